/*
 * Saves the address drafted in AddAddressActivity through UserAddressApi, then either hands it
 * back to the screen that asked for it or moves on to the address list. The task holds the
 * activity so that load can read draftAddress and the callbacks can read fromOrder and close the
 * screen.
 */
package com.dortevel.daojia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;

import com.dortevel.daojia.R;
import com.dortevel.daojia.api.UserAddressApi;
import com.dortevel.daojia.base.AddressBean;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.utils.ActivityNavigator;
import com.dortevel.daojia.utils.ToastUtils;

class AddAddressTask extends BaseTask {

	final AddAddressActivity activity;

	AddAddressTask(AddAddressActivity activity, final Context context, final String text,
			final boolean canCancel) {
		super(context, text, canCancel);
		this.activity = activity;
	}

	@Override
	public ResponseBean load() {
		UserAddressApi aApi = new UserAddressApi();
		return aApi.addAddress(activity.draftAddress);
	}

	@Override
	public void onSuccess(ResponseBean response) {

		// When the screen was opened from an order, the saved address from the response goes onto
		// the starting intent under selected_address_key and is returned as RESULT_OK. Otherwise
		// the user sees the server's message and is taken to ShippingAddressActivity.
		if (activity.fromOrder) {

			Intent intent = activity.getIntent();
			intent.putExtra(activity.getString(R.string.selected_address_key),
					(AddressBean) response.getObject());
			activity.setResult(Activity.RESULT_OK, intent);
			ActivityNavigator.finishWithAnimation(activity);
		} else {

			ToastUtils.showPopup(activity, response.getInfo(), Gravity.CENTER,
					0, 0, 0);
			ActivityNavigator.startActivityClearTopAndFinish(activity,
					ShippingAddressActivity.class);
		}

	}

	@Override
	public void onFailure(ResponseBean response) {
		ToastUtils.showToast(activity, response.getInfo());
	}

}
