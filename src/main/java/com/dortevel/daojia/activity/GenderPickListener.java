/*
 * Click handler shared by the buttons and the background of the gender choice dialog on the
 * profile screen. A gender button sets activity.sex and calls updateUserInfo before closing the
 * dialog.
 */
package com.dortevel.daojia.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.dortevel.daojia.R;

/**
 * Handles clicks inside a choice dialog on the profile screen.
 */
class GenderPickListener implements OnClickListener {

	final UserInfoActivity activity;

	GenderPickListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Views not matched below fall to default and are ignored.
		int vid = view.getId();
		switch (vid) {
		case R.id.photo_choose_cancel:
		case R.id.root_container:
			// Cancel and background taps only close the dialog.
			if (activity.genderDialog != null && activity.genderDialog.isShowing()) {
				activity.genderDialog.dismiss();
			}
			break;
		// 女
		case R.id.gender_female:
			// "1" here and "0" below match how UserInfoUpdateTask reads sex: "0" male, "1" female.
			// The value is set before updateUserInfo is called.
			activity.sex = "1";
			activity.updateUserInfo();
			activity.genderDialog.dismiss();
			break;
		// 男
		case R.id.gender_male:
			activity.sex = "0";
			activity.updateUserInfo();
			activity.genderDialog.dismiss();
			break;
		default:
			break;
		}
	}
}
