/*
 * Removes one order through OrderApi on behalf of OrderDetailActivity. The server's message is
 * shown in a centered popup either way. Only on success does the detail screen close, because it
 * was showing the removed order.
 */
package com.dortevel.daojia.activity;

import android.content.Context;
import android.view.Gravity;

import com.dortevel.daojia.api.OrderApi;
import com.dortevel.daojia.base.OrderBean;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.utils.ActivityNavigator;
import com.dortevel.daojia.utils.ToastUtils;

class OrderDeleteTask extends BaseTask {

	final OrderDetailActivity activity;

	private final OrderBean order;

	OrderDeleteTask(OrderDetailActivity activity, final Context context, final String text,
			final boolean canCancel, final OrderBean order) {

		super(context, text, canCancel);
		this.activity = activity;
		this.order = order;
	}

	@Override
	public ResponseBean load() {
		OrderApi cApi = new OrderApi();
		return cApi.removeOrder(order.getId());
	}

	@Override
	public void onSuccess(ResponseBean response) {
		ToastUtils.showPopup(activity, response.getInfo(), Gravity.CENTER, 0, 0,
				0);
		ActivityNavigator.finishWithAnimation(activity);
	}

	@Override
	public void onFailure(ResponseBean response) {
		ToastUtils.showPopup(activity, response.getInfo(), Gravity.CENTER, 0, 0,
				0);
	}

}
