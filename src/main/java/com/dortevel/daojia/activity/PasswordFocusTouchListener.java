/*
 * On any touch of the password field, shows the forgot-password text and clears the hint, as a
 * click does in LoginClickListener. Returning false lets the field still handle the touch
 * normally.
 */
package com.dortevel.daojia.activity;

import android.view.MotionEvent;
import android.view.View;

class PasswordFocusTouchListener implements View.OnTouchListener {
    final LoginActivity activity;

    PasswordFocusTouchListener(final LoginActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        this.activity.forgotPasswordText.setVisibility(View.VISIBLE);
        this.activity.passwordInput.setHint("");
        return false;
    }
}
