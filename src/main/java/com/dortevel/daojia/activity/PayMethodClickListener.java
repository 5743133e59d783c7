/*
 * Handles the two payment method buttons of PayOrderActivity. When isPayAgain is set, the choice
 * (alipay or weixin) goes onto the starting intent under goodsid_bundle_key and is returned as
 * RESULT_OK. Otherwise payment of the activity's order starts at once with that method. Other
 * views are ignored.
 */
package com.dortevel.daojia.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dortevel.daojia.R;
import com.dortevel.daojia.utils.ActivityNavigator;

class PayMethodClickListener implements View.OnClickListener
{
	final PayOrderActivity activity;

	PayMethodClickListener(PayOrderActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{

		switch (v.getId())
		{
		case R.id.order_detail_payment_method_aly:
			if (activity.isPayAgain)
			{
				Intent intent = activity.getIntent();
				intent.putExtra(
						activity.getString(R.string.goodsid_bundle_key),
						"alipay");
				activity.setResult(Activity.RESULT_OK, intent);
				ActivityNavigator.finishWithAnimation(activity);
			} else
			{

				activity.startPayTask(activity.orderId, "alipay");
			}

			break;
		case R.id.order_detail_payment_method_aly_we:
			if (activity.isPayAgain)
			{
				Intent intent = activity.getIntent();
				intent.putExtra(
						activity.getString(R.string.goodsid_bundle_key),
						"weixin");
				activity.setResult(Activity.RESULT_OK, intent);
				ActivityNavigator.finishWithAnimation(activity);
			} else
			{
				activity.startPayTask(activity.orderId, "weixin");
			}
			break;
		default:
			break;
		}

	}

}
