/*
 * Click handler on the shipping address screen that opens the add-address page; it only starts
 * AddAddressActivity through ActivityNavigator and leaves the address list open beneath it.
 */
package com.dortevel.daojia.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.dortevel.daojia.utils.ActivityNavigator;

class AddAddressOpenListener implements OnClickListener {
	final ShippingAddressActivity activity;

	AddAddressOpenListener(ShippingAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 显示地址添加页面
		ActivityNavigator.startActivity(activity, AddAddressActivity.class);
	}
}
