/*
 * Opens the order detail page for the paid order from the payment success screen, passing
 * activity.orderId under the order_detail_extra string key.
 */
package com.dortevel.daojia.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.dortevel.daojia.R;
import com.dortevel.daojia.utils.ActivityNavigator;

class PaySuccessOrderListener implements OnClickListener {
	final PaySuccessActivity activity;

	PaySuccessOrderListener(PaySuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 跳转到订单详情页面
		Bundle bundle = new Bundle();
		bundle.putString(activity.getString(R.string.order_detail_extra),
				activity.orderId);
		// The clear-top helper is used here, whereas the home button uses the variant that also
		// finishes.
		ActivityNavigator.startActivityClearTop(activity,
				OrderDetailActivity.class, bundle);
	}
}
