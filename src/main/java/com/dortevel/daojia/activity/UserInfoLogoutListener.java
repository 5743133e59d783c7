/*
 * Starts logout from the sheet, then dismisses the sheet dialog as soon as the logout call
 * returns.
 */
package com.dortevel.daojia.activity;

import android.view.View;

class UserInfoLogoutListener implements View.OnClickListener {
    final UserInfoActivity activity;

    UserInfoLogoutListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logout();
        activity.sheetDialog.dismiss();
    }
}
