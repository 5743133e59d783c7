/*
 * List adapter for rank titles. Each row is a single label whose background badge and text colour
 * mark the first and second positions. The list is fixed when the adapter is built, and rows are
 * reused through RankViewHolder.
 */
package com.dortevel.daojia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.base.TitleBean;

import java.util.ArrayList;

public class RankListAdapter extends BaseAdapter {

	private Context context = null;
	private ArrayList items;
	public RankListAdapter(Context c, ArrayList i) {
		context = c;
		items = i;
	}
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as its id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TitleBean bean = (TitleBean)items.get(position);
		RankViewHolder holder = null;
		if (convertView == null) {
			holder = new RankViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.rank_list_custom_item, parent, false);
			holder.label = (TextView) convertView.findViewById(R.id.custom_rank_hint);
			convertView.setTag(holder);
		} else {
			holder = (RankViewHolder) convertView.getTag();
		}
		// Position 0 gets first-level styling and position 1 gets second-level styling. Other
		// positions get the layout's plain look, so a recycled top-row view loses its badge.
		if (position == 0) {
			holder.label.setBackgroundResource(R.drawable.rank_level_first_symbol);
			holder.label.setTextColor(context.getResources().getColor(R.color.first_level_color));
		} else {
			if (position == 1) {
				holder.label.setBackgroundResource(R.drawable.rank_level_second_symbol);
				holder.label.setTextColor(context.getResources().getColor(R.color.second_level_color));
			} else {
				// Resource id 0 clears the label's background.
				holder.label.setBackgroundResource(0);
				holder.label.setTextColor(context.getResources().getColor(R.color.gray_7));
			}
		}
		holder.label.setText(bean.getTitle());
		return convertView;
	}

}
