package com.dortevel.daojia.adapter;

import android.view.View;

import com.dortevel.daojia.base.OrderBean;

/**
 * Handles taps on the secondary button by checking the order status at click time.
 */
class OrderSecondaryClickListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	private final OrderBean order;
	private final OrderViewHolder holder;
	OrderSecondaryClickListener(OrderListAdapter a, OrderBean o, OrderViewHolder h) {
		adapter = a;
		order = o;
		holder = h;
	}
	@Override
	public void onClick(View arg0) {
		// Status 0, 20 and 40 call buyAgain, 10 opens the pay page and 30 calls confirmReceive.
		// Any other status hides both buttons in this row.
		switch (order.getStatus()) {
		case 0:
			adapter.buyAgain(order);
			break;
		case 10:
			adapter.openPayPage(order);
			break;
		case 20:
			adapter.buyAgain(order);
			break;
		case 30:
			adapter.confirmReceive(order);
			break;
		case 40:
			adapter.buyAgain(order);
			break;
		default:
			holder.primaryButton.setVisibility(View.GONE);
			holder.secondaryButton.setVisibility(View.GONE);
		}
	}
	
}
