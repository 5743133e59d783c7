/*
 * Asks the server to prepare payment of the activity's order with its chosen payType, then hands
 * the returned OrderInfo to the matching payment class. AlipayManager also gets activity.handler
 * to post the outcome to, while WxPay receives only the prepay id. Any other payType, or a null
 * OrderInfo, ends quietly after success.
 */
package com.dortevel.daojia.activity;

import android.content.Context;
import android.view.Gravity;

import com.dortevel.daojia.api.OrderApi;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.pay.AlipayManager;
import com.dortevel.daojia.pay.OrderInfo;
import com.dortevel.daojia.pay.WxPay;
import com.dortevel.daojia.utils.ToastUtils;

class OrderPayTask extends BaseTask {

	final OrderDetailActivity activity;

	OrderPayTask(OrderDetailActivity activity, final Context context, final String text,
			final boolean canCancel) {
		super(context, text, canCancel);
		this.activity = activity;
	}

	@Override
	public ResponseBean load() {
		OrderApi pay = new OrderApi();
		return pay.payOrder(activity.orderId, activity.payType);
	}

	@Override
	public void onSuccess(ResponseBean response) {

		final OrderInfo orderInfo = (OrderInfo) response.getObject();
		// These are the same two strings that PayMethodClickListener offers as payment methods.
		if (activity.payType.equals("alipay") && orderInfo != null) {

			AlipayManager pay = new AlipayManager();
			pay.pay(activity, orderInfo, activity.handler);

		} else if (activity.payType.equals("weixin") && orderInfo != null) {

			WxPay.pay(activity, orderInfo.getPrepayId());

		}

	}

	@Override
	public void onFailure(ResponseBean response) {
		ToastUtils.showPopup(activity, response.getInfo(), Gravity.CENTER, 0, 0,
				0);
	}

}
