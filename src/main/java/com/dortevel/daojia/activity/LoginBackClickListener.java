/*
 * Back button handler for the login screen; each click passes the stored LoginActivity to
 * ActivityNavigator.finishWithAnimation.
 */
package com.dortevel.daojia.activity;

import android.view.View;

import com.dortevel.daojia.utils.ActivityNavigator;

/**
 * Finishes the login screen through the navigator's animated finish.
 */
class LoginBackClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginBackClickListener(final LoginActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View view) {
        ActivityNavigator.finishWithAnimation(this.activity);
    }
}
