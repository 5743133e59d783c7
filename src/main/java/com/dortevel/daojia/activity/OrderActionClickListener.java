/*
 * Click handler that opens the delete popup of OrderDetailActivity for the order given at
 * construction. The popup is anchored to the activity's first action button, whichever view was
 * clicked.
 */
package com.dortevel.daojia.activity;

import android.view.View;

import com.dortevel.daojia.base.OrderBean;

class OrderActionClickListener implements View.OnClickListener {

	final OrderDetailActivity activity;

	private final OrderBean order;

	OrderActionClickListener(OrderDetailActivity activity, final OrderBean order) {
		this.activity = activity;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		activity.showDeletePopup(activity.actionButton1, order);
	}

}
