/*
 * Grid adapter that pairs each label in one list with the drawable resource id at the same index
 * in a second list, and shows both in a share-dialog cell. The label list sets the count, so the
 * icon list must be at least as long.
 */
package com.dortevel.daojia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortevel.daojia.R;

import java.util.ArrayList;
import java.util.List;

public class IconTextAdapter extends BaseAdapter {

    public IconTextAdapter(Context context1, List list, List list1) {
        // These new lists are replaced straight away by the caller's lists, which are kept as
        // given.
        items = new ArrayList();
        icons = new ArrayList();
        items = list;
        icons = list1;
        context = context1;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        IconTextViewHolder holder;
        if(view == null) {
            holder = new IconTextViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.share_dialog_grid_item, viewgroup, false);
            holder.icon = (ImageView)view.findViewById(R.id.share_type);
            holder.label = (TextView)view.findViewById(R.id.share_name);
            view.setTag(holder);
        } else {
            holder = (IconTextViewHolder)view.getTag();
        }
        // Icons must be Integer resource ids, and a shorter icon list throws here.
        holder.icon.setImageResource(((Integer)icons.get(i)).intValue());
        // Visibility is set on every bind, so a recycled cell shows its label too.
        holder.label.setVisibility(View.VISIBLE);
        holder.label.setText((CharSequence)items.get(i));
        return view;
    }

    private List items;
    private List icons;
    private Context context;
}
