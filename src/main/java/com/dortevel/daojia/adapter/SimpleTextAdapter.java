/*
 * List adapter that shows each CategoryBean's name in a row_simple_text row. It caches the row's
 * TextView in a TextHolder stored as the view's tag.
 */
package com.dortevel.daojia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.base.CategoryBean;

import java.util.ArrayList;

public class SimpleTextAdapter extends BaseAdapter {

    /**
     * Stored by reference; each element must be a CategoryBean for the cast in getView.
     */
    private ArrayList items;
    private Context context;

    public SimpleTextAdapter(Context context, ArrayList items) {
        super();
        this.context = context;
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    public View getView(int position, View view, ViewGroup parent) {
        TextHolder holder;
        // A new row is inflated against parent without being attached, and its holder goes into
        // the tag. A recycled row reuses that holder, so findViewById runs once per row view.
        if (view == null) {
            holder = new TextHolder(this);
            view = LayoutInflater.from(context).inflate(
                    R.layout.row_simple_text, parent, false);
            holder.nameText = (TextView) view.findViewById(R.id.text_name);
            view.setTag(holder);
        } else {
            holder = (TextHolder) view.getTag();
        }
        CategoryBean item = (CategoryBean) items.get(position);
        holder.nameText.setText(item.getName());
        return view;
    }
}
