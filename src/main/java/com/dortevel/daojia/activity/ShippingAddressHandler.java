/*
 * Receives the address picked in the shipping address list as a message object and returns it to
 * the screen that launched the list.
 */
package com.dortevel.daojia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dortevel.daojia.R;
import com.dortevel.daojia.base.AddressBean;
import com.dortevel.daojia.utils.ActivityNavigator;

class ShippingAddressHandler extends Handler {
	final ShippingAddressActivity activity;

	ShippingAddressHandler(ShippingAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// 选择地址信息
		AddressBean address = (AddressBean) msg.obj;
		// A message without an address is ignored; otherwise the address goes back in the
		// launching intent with RESULT_OK before the screen closes.
		if (address != null) {
			Intent intent = activity.getIntent();
			intent.putExtra(
					activity.getString(R.string.shipping_address_extra),
					address);
			activity.setResult(Activity.RESULT_OK, intent);
			ActivityNavigator.finishWithAnimation(activity);
		}
	}

}
