/*
 * Confirms receipt of the order shown on the detail screen. On success it edits the OrderBean in
 * place and calls showOrder to redraw, then shows the server's message.
 */
package com.dortevel.daojia.activity;

import android.content.Context;
import android.view.Gravity;

import com.dortevel.daojia.R;
import com.dortevel.daojia.api.OrderApi;
import com.dortevel.daojia.base.OrderBean;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.utils.ToastUtils;

class OrderReceiveTask extends BaseTask {

	final OrderDetailActivity activity;

	private final OrderBean order;

	OrderReceiveTask(OrderDetailActivity activity, final Context context, final String text,
			final boolean canCancel, final OrderBean order) {

		super(context, text, canCancel);
		this.activity = activity;
		this.order = order;
	}

	@Override
	public ResponseBean load() {
		OrderApi cApi = new OrderApi();
		return cApi.confirmReceive(order.getId());
	}

	@Override
	public void onSuccess(ResponseBean response) {

		// The order is updated locally to status 40 and redrawn instead of being reloaded from the
		// server.
		order.setStatus(40);
		// The status text comes from the string resources, not from the server reply.
		order.setStatusTxt(activity.getString(R.string.cancelled));
		// order is the object the activity passed in, so the new status is seen by anything else
		// holding that object.
		activity.showOrder(order);

		ToastUtils.showPopup(activity, response.getInfo(), Gravity.CENTER, 0, 0,
				0);
	}

	@Override
	public void onFailure(ResponseBean response) {
		// On failure the order is left unchanged.
		ToastUtils.showPopup(activity, response.getInfo(), Gravity.CENTER, 0, 0,
				0);
	}

}
