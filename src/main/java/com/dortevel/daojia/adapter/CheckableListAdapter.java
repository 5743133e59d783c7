/*
 * Adapter for a list of addresses. Each row shows the receiver's name, phone and address, plus a
 * checkbox that marks the default address. When hideCheckbox is false, checkbox changes go to a
 * DefaultAddressCheckListener for that row's item, and saveDefaultAddress queues a
 * SaveDefaultAddressTask on TaskExecutor. Tapping a row goes to an EditAddressClickListener for
 * its item.
 */
package com.dortevel.daojia.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.base.AddressBean;
import com.dortevel.daojia.executor.TaskExecutor;

import java.util.ArrayList;

public class CheckableListAdapter extends BaseAdapter {

	Context context;
	ArrayList items;
	/**
	 * When true, non-default rows hide their checkbox and no row gets a change listener, so the
	 * default cannot be changed from this list.
	 */
	boolean hideCheckbox;
	Handler handler;
	public CheckableListAdapter(Context c, ArrayList i, boolean d, Handler h) {
		context = c;
		items = i;
		hideCheckbox = d;
		handler = h;
	}
	
	void saveDefaultAddress(AddressBean item) {
		// The save runs on TaskExecutor with the adapter and the address item.
		TaskExecutor.executeTask(new SaveDefaultAddressTask(this, item));
	}
	
	/**
	 * Keeps the caller's list by reference, without copying it, and redraws.
	 */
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
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.confirm_order_list_item, parent, false);
			holder = new AddressViewHolder(this);
			holder.name = (TextView) convertView.findViewById(R.id.receiver_name);
			holder.phone = (TextView) convertView.findViewById(R.id.receiver_phone);
			holder.detail = (TextView) convertView.findViewById(R.id.receiver_address);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.set_default_address_checkbox);
			convertView.setTag(holder);
		} else {
			holder = (AddressViewHolder)convertView.getTag();
		}
		AddressBean item = (AddressBean)items.get(position);
		holder.name.setText(item.getReceiverName());
		holder.phone.setText(item.getReceiverMobile());
		holder.detail.setText(item.getReceiverAddress());
		// getIsDefault must not be null; the value "1" marks the default address. A recycled row
		// drops its old item's listener first, so setting its state saves nothing.
		holder.checkBox.setOnCheckedChangeListener(null);
		if (item.getIsDefault().equals("1")) {
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.checkBox.setChecked(true);
		} else {
			// Rows are set to GONE only in hideCheckbox mode. With hideCheckbox false, no row is
			// ever set to GONE, so an unchecked box keeps its layout visibility.
			if (hideCheckbox) {
				holder.checkBox.setVisibility(View.GONE);
			} else {
				holder.checkBox.setChecked(false);
			}
		}
		// The listener is attached only after setChecked, so the state applied during binding does
		// not trigger a save.
		if (!hideCheckbox) {
			holder.checkBox.setOnCheckedChangeListener(new DefaultAddressCheckListener(this, item));
		}
		// A new listener is built on every bind, so a recycled row edits the item it currently
		// shows.
		convertView.setOnClickListener(new EditAddressClickListener(this, item));
		return convertView;
		
	}


}
