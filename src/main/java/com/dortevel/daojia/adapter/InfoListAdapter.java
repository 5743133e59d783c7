/*
 * List adapter for asset records. Each row shows the record's content and time, and its amount
 * with an icon on the left that marks income or outgo according to isIncome. setItems swaps in a
 * new list and redraws, and row views are reused through InfoViewHolder.
 */
package com.dortevel.daojia.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.base.AssetsRecordBean;

import java.util.ArrayList;

public class InfoListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList items;
	public InfoListAdapter(Context c, ArrayList data) {
		context = c;
		items = data;
	}
	
	public void setItems(ArrayList data) {
		items = data;
		super.notifyDataSetChanged();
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
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InfoViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.assets_list_custom_item, parent, false);
			holder = new InfoViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.custom_rank_hint);
			holder.descView = (TextView) convertView.findViewById(R.id.custom_record_desc);
			holder.statusView = (TextView) convertView.findViewById(R.id.custom_in_or_out);
			convertView.setTag(holder);
		} else {
			holder = (InfoViewHolder) convertView.getTag();
		}
		AssetsRecordBean item = (AssetsRecordBean)items.get(position);
		holder.nameView.setText(item.getContent());
		holder.descView.setText(item.getTime());
		holder.statusView.setText(item.getAssets());
		// Both branches set the left drawable, so a recycled row never keeps the icon from its
		// previous record.
		if (item.isIncome()) {
			holder.statusView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.assets_in), null, null, null);
		} else {
			holder.statusView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.assets_out), null, null, null);
		}
		// Centres the amount text vertically against its icon; this runs on every bind.
		holder.statusView.setGravity(Gravity.CENTER_VERTICAL);
		return convertView;
	}

}
