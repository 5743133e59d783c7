/*
 * Row click listener that opens OrderDetailActivity for one order. The order id goes in a Bundle
 * under the product_id string resource key, the same key OrderListAdapter uses for the pay page.
 */
package com.dortevel.daojia.adapter;

import android.os.Bundle;
import android.view.View;

import com.dortevel.daojia.R;
import com.dortevel.daojia.activity.OrderDetailActivity;
import com.dortevel.daojia.base.OrderBean;
import com.dortevel.daojia.utils.ActivityNavigator;

/**
 * 订单被点击时
 */
class OrderItemClickListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	private final OrderBean order;
	OrderItemClickListener(OrderListAdapter a, OrderBean o) {
		adapter = a;
		order = o;
	}
	@Override
	public void onClick(View arg0) {
		Bundle data = new Bundle();
		data.putString(adapter.context.getString(R.string.product_id), order.getId());
		ActivityNavigator.startActivityWithBundle(adapter.context, OrderDetailActivity.class, data);
	}
	
}
