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
		// Acts as a toggle: a click while the dialog is showing closes it instead of showing it
		// again.
		if (activity.genderDialog != null && activity.genderDialog.isShowing()) {
			activity.genderDialog.dismiss();
		} else {
			activity.genderDialog.toggleAtGravity(activity.avatarView,
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		}
	}
}
