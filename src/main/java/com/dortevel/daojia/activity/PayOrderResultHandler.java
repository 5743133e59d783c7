/*
 * Receives payment results for PayOrderActivity. A what of 1 is parsed with PayResult. The success
 * status opens PaySuccessActivity with the order id and the payment's total fee, then closes this
 * screen. 6001 shows the pay_cancelled text, and any other status shows the memo. A what of 2
 * shows its object as text, and other codes are ignored.
 */
package com.dortevel.daojia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;

import com.dortevel.daojia.R;
import com.dortevel.daojia.pay.crypto.PayResult;
import com.dortevel.daojia.utils.ActivityNavigator;
import com.dortevel.daojia.utils.ToastUtils;

/**
 * 支付结果
 *
 */
class PayOrderResultHandler extends Handler {

	final PayOrderActivity activity;

	PayOrderResultHandler(PayOrderActivity activity) {
		this.activity = activity;
	}

	@Override
    public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {

			String resultInfo = (String) msg.obj;
			PayResult ds = new PayResult(resultInfo);
			String resultStatus = ds.resultStatus;
			// 判断resultStatus 为9000则代表支付成功
			if (resultStatus.equals("9000")) {

				Bundle bundle = new Bundle();
				bundle.putString(
						activity.getString(R.string.orderid_bundle_key),
						activity.orderId);
				// Unlike OrderPayResultHandler, this takes the amount from the activity's payment
				// object rather than from an order.
				bundle.putString(
						activity.getString(R.string.paysuccess_bundle_key),
						activity.payment.getTotalFee());
				ActivityNavigator.startActivityWithBundleAndFinish(
						activity, PaySuccessActivity.class, bundle);

			} else {
				if (ds.resultStatus.equals("6001")) {
					ToastUtils.showPopup(activity, activity.getString(R.string.pay_cancelled), Gravity.CENTER, 0, 0, 0);
				} else {
					ToastUtils.showPopup(activity, ds.memo, Gravity.CENTER, 0, 0, 0);
				}
			}
			break;
		}
		case 2:
			ToastUtils.showPopup(activity, msg.obj.toString(), Gravity.CENTER, 0, 0, 0);
		default:
			break;
		}
	}

}
