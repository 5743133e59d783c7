/*
 * From the return success screen, opens the order detail page for activity.orderId, passed under
 * the order_detail_extra string key, through ActivityNavigator's clear-top helper.
 */
package com.dortevel.daojia.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.dortevel.daojia.R;
import com.dortevel.daojia.utils.ActivityNavigator;

class SaleReturnOrderDetailListener implements OnClickListener {

	final SaleReturnSuccessActivity activity;

	SaleReturnOrderDetailListener(SaleReturnSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 跳转到订单详情页面
		Bundle bundle = new Bundle();
		bundle.putString(activity.getString(R.string.order_detail_extra),
				activity.orderId);
		ActivityNavigator.startActivityClearTop(activity,
				OrderDetailActivity.class, bundle);
	}

}
