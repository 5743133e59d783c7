/*
 * Confirms receipt of one order from the order list. On success the order is dropped from the
 * adapter's items and the list is redrawn; failure leaves the list alone.
 */
package com.dortevel.daojia.adapter;

import android.content.Context;
import android.view.Gravity;

import com.dortevel.daojia.api.OrderApi;
import com.dortevel.daojia.base.OrderBean;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.utils.ToastUtils;

/**
 * Sends OrderApi.confirmReceive for the order id. The server's info text is shown whether the
 * request succeeds or fails.
 */
class ConfirmReceiveTask extends BaseTask {

	final OrderListAdapter adapter;
	private final OrderBean order;
	/**
	 * info and flag go to BaseTask; a is kept for its context and items.
	 */
	ConfirmReceiveTask(OrderListAdapter a, Context context, String info, boolean flag, OrderBean o) {
		super(context, info, flag);
		adapter = a;
		order = o;
	}

	@Override
	public ResponseBean load() {
		OrderApi api = new OrderApi();
		return api.confirmReceive(order.getId());
	}

	@Override
	public void onSuccess(ResponseBean response) {
		ToastUtils.showPopup(adapter.context, response.getInfo(), Gravity.CENTER, 0, 0, 0);
		// Removes and redraws only while the order is still listed. A completion that arrives
		// after the order is gone changes nothing.
		if (adapter.items.contains(order)) {
			// contains and remove use OrderBean.equals, so unless OrderBean overrides it they
			// match this exact object.
			adapter.items.remove(order);
			// The same list object is passed back to trigger the redraw.
			adapter.setItems(adapter.items);
		}
	}

	@Override
	public void onFailure(ResponseBean response) {
		ToastUtils.showPopup(adapter.context, response.getInfo(), Gravity.CENTER, 0, 0, 0);
	}

}
