/*
 * Leaves the order confirmation screen with the navigator's finish animation, closing its popup
 * first if one is showing.
 */
package com.dortevel.daojia.activity;

import android.view.View;

import com.dortevel.daojia.utils.ActivityNavigator;

class ConfirmOrderBackClickListener implements View.OnClickListener {
    final ConfirmOrderActivity activity;

    ConfirmOrderBackClickListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The null check lets the back button work even when no popup was ever created.
        if (activity.popup != null && activity.popup.isShowing()) {
            activity.popup.dismiss();
        }
        ActivityNavigator.finishWithAnimation(activity);
    }
}
