/*
 * Click listener that closes the forget-password screen through
 * ActivityNavigator.finishWithAnimation rather than a plain finish call.
 */
package com.dortevel.daojia.activity;

import android.view.View;

import com.dortevel.daojia.utils.ActivityNavigator;

class ForgetPasswordBackListener implements View.OnClickListener {

    private final ForgetPasswordActivity activity;

    ForgetPasswordBackListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        ActivityNavigator.finishWithAnimation(activity);
    }
}
