/*
 * Touch listener for the reset-password screen that makes agreementText visible and clears
 * codeEdit's hint.
 */
package com.dortevel.daojia.activity;

import android.view.MotionEvent;
import android.view.View;

class CodeFocusListener implements View.OnTouchListener {

    private final ForgetPasswordActivity activity;

    CodeFocusListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs for every touch event, down, move and up alike, so the same two changes are reapplied
     * repeatedly.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Shows agreementText and blanks the code hint.
        activity.agreementText.setVisibility(View.VISIBLE);
        activity.codeEdit.setHint("");
        // Returning false keeps the default touch handling.
        return false;
    }
}
