/*
 * Handler for the primary button of an order row. By status, it opens the cancel popup (10 and
 * 20), calls buyAgain (30) or opens the delete popup (40). Popups are anchored on the row's
 * primary button.
 */
package com.dortevel.daojia.adapter;

import android.view.View;

import com.dortevel.daojia.base.OrderBean;

class OrderPrimaryClickListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	private final OrderBean order;
	private final OrderViewHolder holder;
	OrderPrimaryClickListener(OrderListAdapter a, OrderBean o, OrderViewHolder h) {
		adapter = a;
		order = o;
		holder = h;
	}
	@Override
	public void onClick(View arg0) {
		// Status 10 and status 20 both open the cancel popup. Status 0 and unknown statuses do
		// nothing.
		switch (order.getStatus()) {
		case 10:
			adapter.showCancelPopup(holder.primaryButton, order);
			break;
		case 20:
			adapter.showCancelPopup(holder.primaryButton, order);
			break;
		case 30:
			adapter.buyAgain(order);
			break;
		case 40:
			adapter.showDeletePopup(holder.primaryButton, order);
			break;
		}
	}
	
}
