/*
 * Toggles the avatar photo dialog: a click while it is showing dismisses it, otherwise it is shown
 * anchored to the avatar view at the bottom, centred horizontally.
 */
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
		if (activity.photoDialog != null && activity.photoDialog.isShowing()) {
			activity.photoDialog.dismiss();
		} else {
			activity.photoDialog.toggleAtGravity(activity.avatarView,
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		}
	}
}
