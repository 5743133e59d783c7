/*
 * Sends activity.returnRequest to OrderApi as a return application. On success it opens
 * SaleReturnSuccessActivity with the order id under order_detail_extra and finishes this screen.
 * On failure the server's message appears in a centred popup and the form stays open.
 */
package com.dortevel.daojia.activity;

import android.os.Bundle;
import android.view.Gravity;

import com.dortevel.daojia.R;
import com.dortevel.daojia.api.OrderApi;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.utils.ActivityNavigator;
import com.dortevel.daojia.utils.ToastUtils;

class SaleReturnSubmitTask extends BaseTask {

	final SaleReturnActivity activity;

	SaleReturnSubmitTask(SaleReturnActivity activity) {
		this.activity = activity;
	}

	@Override
	public ResponseBean load() {
		OrderApi orderApi = new OrderApi();
		// returnRequest is read when the task runs, so the activity must fill it before starting
		// the task.
		return orderApi.applyReturn(activity.returnRequest);
	}

	@Override
	public void onSuccess(ResponseBean response) {
		// 退货申请提交成功,设置跳转的页面
		Bundle bundle = new Bundle();
		bundle.putString(activity.getString(R.string.order_detail_extra),
				activity.orderId);
		ActivityNavigator.startActivityWithBundleAndFinish(activity,
				SaleReturnSuccessActivity.class, bundle);
	}

	@Override
	public void onFailure(ResponseBean response) {
		// 退货申请提交失败
		ToastUtils.showPopup(activity, response.getInfo(), Gravity.CENTER, 0,
				0, 0);
	}

}
