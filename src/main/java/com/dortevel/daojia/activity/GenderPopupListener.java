/*
 * Toggles the gender dialog on the user info screen: a click while it is showing dismisses it,
 * otherwise it is shown anchored to the gender view at bottom centre.
 */
package com.dortevel.daojia.activity;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

class GenderPopupListener implements OnClickListener {

	final UserInfoActivity activity;

	GenderPopupListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.genderDialog != null && activity.genderDialog.isShowing()) {
			activity.genderDialog.dismiss();
		} else {
			activity.genderDialog.toggleAtGravity(activity.genderView,
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		}
	}
}
