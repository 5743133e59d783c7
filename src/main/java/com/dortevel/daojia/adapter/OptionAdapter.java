/*
 * List adapter for a dialog of choices that draws each option's label and puts a check mark on the
 * selected row. Labels come from a list when mode is 0 and from a string array otherwise. The
 * constructor takes the array and sets mode to 1. selected starts at -1, so rows built right after
 * construction show no mark.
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

public class OptionAdapter extends BaseAdapter {

    public OptionAdapter(Context context1, String as[]) {
        // mode is set to 0 first and then to 1 once the array is stored, so this adapter reads
        // from names.
        mode = 0;
        selected = -1;
        context = context1;
        names = as;
        mode = 1;
    }

    // mode 0 reads from the list, any other mode from the name array
    @Override
    public int getCount() {
        int i;
        if(mode == 0)
            i = items.size();
        else
            i = names.length;
        return i;
    }

    @Override
    public Object getItem(int i) {
        Object obj;
        if(mode == 0)
            obj = items.get(i);
        else
            obj = names[i];
        return obj;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        OptionViewHolder holder;
        // Only a new row inflates and looks up views, and a recycled one takes its holder from the
        // tag.
        if(view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_dialog_listview, viewgroup, false);
            holder = new OptionViewHolder(this);
            holder.label = (TextView)view.findViewById(R.id.item_dialog_listview_txt_name);
            holder.icon = (ImageView)view.findViewById(R.id.item_dialog_listview_img_check);
            view.setTag(holder);
        } else {
            holder = (OptionViewHolder)view.getTag();
        }
        if(mode == 0)
            holder.label.setText((CharSequence)items.get(i));
        else
            holder.label.setText(names[i]);
        // The mark shows on the selected row only. With -1, no row shows
        // it.
        if(selected > -1 && i == selected)
            holder.icon.setVisibility(View.VISIBLE);
        else
            holder.icon.setVisibility(View.GONE);
        return view;
    }

    private ArrayList items;
    private int mode;
    private Context context;
    /**
     * Option labels, read whenever mode is not 0 and stored as given.
     */
    private String names[];
    /**
     * Index of the marked row, or -1 for none.
     */
    private int selected;
}
