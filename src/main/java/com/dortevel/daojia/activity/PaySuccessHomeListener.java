/*
 * Sends the user from the payment success screen back to MainActivity through ActivityNavigator's
 * clear-top-and-finish helper.
 */
package com.dortevel.daojia.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.dortevel.daojia.utils.ActivityNavigator;

class PaySuccessHomeListener implements OnClickListener {
	final PaySuccessActivity activity;

	PaySuccessHomeListener(PaySuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.startActivityClearTopAndFinish(activity,
				MainActivity.class);
	}

}
