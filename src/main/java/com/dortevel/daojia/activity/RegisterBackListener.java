/*
 * Back button on the registration screen; it closes the screen through ActivityNavigator's
 * animated finish.
 */
package com.dortevel.daojia.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.dortevel.daojia.utils.ActivityNavigator;

class RegisterBackListener implements OnClickListener {
	final RegisterActivity activity;

	RegisterBackListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.finishWithAnimation(activity);
	}
}
