/*
 * Saves the address being edited on AddAddressActivity and, on success, returns to the address
 * list. It follows the same shape as the delete task: one request in load, a popup and navigation
 * on success, a toast on failure.
 */
package com.dortevel.daojia.activity;

import android.content.Context;
import android.view.Gravity;

import com.dortevel.daojia.api.UserAddressApi;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.utils.ActivityNavigator;
import com.dortevel.daojia.utils.ToastUtils;

/**
 * Sends the activity's draft address to the server for saving.
 */
class AddAddressEditTask extends BaseTask {

	final AddAddressActivity activity;

	/**
	 * processText is the loading message and goes to BaseTask with autoCancel; the activity
	 * reference is kept for draftAddress and the callbacks.
	 */
	AddAddressEditTask(AddAddressActivity activity, Context context,
			String processText, boolean autoCancel) {
		super(context, processText, autoCancel);
		this.activity = activity;
	}

	@Override
	public ResponseBean load() {
		UserAddressApi mUserAddressApi = new UserAddressApi();
		// draftAddress is read when the task runs, not when it is created.
		return mUserAddressApi.editAddress(activity.draftAddress);
	}

	@Override
	public void onSuccess(ResponseBean response) {
		ToastUtils.showPopup(activity, response.getInfo(), Gravity.CENTER, 0,
				0, 0);

		// After success, returns to the address list, clearing the screens above it and finishing
		// this one.
		ActivityNavigator.startActivityClearTopAndFinish(activity,
				ShippingAddressActivity.class);
	}

	@Override
	public void onFailure(ResponseBean response) {
		// Failure leaves the screen open, so the draft can be corrected and saved again.
		ToastUtils.showToast(activity, response.getInfo());
	}
}
