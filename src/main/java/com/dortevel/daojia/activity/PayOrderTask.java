/*
 * Asks OrderApi for payment data for one order and pay type, keeps the returned OrderInfo in
 * activity.payment and starts the matching payment client. For "alipay" it runs AlipayManager with
 * the activity's uiHandler; for "weixin" it calls WxPay with the prepay id. Any other pay type, or
 * a null result, starts no payment at all.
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

class PayOrderTask extends BaseTask {

	final PayOrderActivity activity;

	private final String orderNo;

	private final String payType;

	PayOrderTask(PayOrderActivity activity, Context context,
			String processText, boolean autoCancel, String orderNo,
			String payType) {
		super(context, processText, autoCancel);
		this.activity = activity;
		this.orderNo = orderNo;
		this.payType = payType;
	}

	@Override
	public ResponseBean load() {
		OrderApi mOrderApi = new OrderApi();
		return mOrderApi.payOrder(orderNo, payType);
	}

	@Override
	public void onSuccess(ResponseBean response) {
		activity.payment = (OrderInfo) response.getObject();

		// 支付宝支付
		if (payType.equals("alipay")) {
			if (activity.payment != null) {
				AlipayManager alipayManager = new AlipayManager();
				alipayManager.pay(activity, activity.payment,
						activity.uiHandler);
			}
		}
		// 微信支付
		else if (payType.equals("weixin")) {
			if (activity.payment != null) {
				WxPay.pay(activity, activity.payment.getPrepayId());
			}
		}
	}

	@Override
	public void onFailure(ResponseBean response) {
		// Failures show the server's message in a centred popup instead of a toast.
		ToastUtils.showPopup(activity, response.getInfo(), Gravity.CENTER, 0, 0,
				0);
	}

}
