/*
 * Closes the user info sheet dialog on click, and does nothing when the dialog is missing or
 * already hidden.
 */
package com.dortevel.daojia.activity;

import android.view.View;

class UserInfoDialogDismissListener implements View.OnClickListener {
    final UserInfoActivity activity;

    UserInfoDialogDismissListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.sheetDialog != null && activity.sheetDialog.isShowing()) {
            activity.sheetDialog.dismiss();
        }
    }
}
