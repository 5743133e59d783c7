/*
 * Touch listener that shows errorText and clears the password hint on every touch event.
 */
package com.dortevel.daojia.activity;

import android.view.MotionEvent;
import android.view.View;

class PasswordFocusListener implements View.OnTouchListener {

    private final ForgetPasswordActivity activity;

    PasswordFocusListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        activity.errorText.setVisibility(View.VISIBLE);
        activity.passwordEdit.setHint("");
        // Returning false leaves the event to the view's own handling.
        return false;
    }
}
