package com.dortevel.daojia.activity;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

class AvatarPopupListener implements OnClickListener {

	final UserInfoActivity activity;

	AvatarPopupListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Acts as a toggle: closes the dialog if it is showing, otherwise shows it at bottom
		// centre.
		if (activity.photoDialog != null && activity.photoDialog.isShowing()) {
			activity.photoDialog.dismiss();
		} else {
			activity.photoDialog.toggleAtGravity(activity.genderView,
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		}
	}
}
