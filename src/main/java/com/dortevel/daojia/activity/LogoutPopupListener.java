/*
 * Click handler on the profile screen that opens or closes activity.sheetDialog each time it
 * fires, placing the sheet against logoutView when opening.
 */
package com.dortevel.daojia.activity;

import android.view.View;
import android.view.View.OnClickListener;

class LogoutPopupListener implements OnClickListener {
	final UserInfoActivity activity;

	LogoutPopupListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Acts as a toggle: closes the sheet if it is showing, otherwise shows it against
		// logoutView.
		if (activity.sheetDialog != null && activity.sheetDialog.isShowing()) {
			activity.sheetDialog.dismiss();
		} else {
			activity.sheetDialog.toggleAtCenter(activity.logoutView);
		}
	}
}
