/*
 * Countdown driving the send-code control on the reset-password screen. It writes sendCodeText on
 * each tick, and it treats activity.countDownTimer as the sign that the countdown is still wanted.
 */
package com.dortevel.daojia.activity;

import android.os.CountDownTimer;

import com.dortevel.daojia.R;

/**
 * Keeps the send-code button disabled and showing the seconds left, then re-enables it and
 * restores its text when time runs out.
 */
class ForgetPasswordCodeCountDownTimer extends CountDownTimer {
    final ForgetPasswordActivity activity;

    /**
     * millisInFuture and countDownInterval go straight to CountDownTimer; a 60000 and 1000 pair,
     * for example, ticks about once a second for a minute.
     */
    public ForgetPasswordCodeCountDownTimer(final ForgetPasswordActivity activity, final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // The reset runs only while the activity still holds a timer reference, and the reference
        // is cleared first.
        if (this.activity.countDownTimer != null) {
            this.activity.countDownTimer = null;
            this.activity.sendCodeText.setClickable(true);
            this.activity.sendCodeText.setBackgroundResource(R.drawable.bg_get_auth_code);
            this.activity.sendCodeText.setText(this.activity.getString(R.string.activity_register_reset_code));
        }
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        // Every tick reapplies the disabled state and background, not only the first one, so the
        // control stays locked even if it is changed elsewhere between ticks.
        if (this.activity.sendCodeText != null) {
            this.activity.sendCodeText.setClickable(false);
            this.activity.sendCodeText.setBackgroundResource(R.drawable.bg_get_auth_code_ing);
            // Seconds are truncated: 59999 ms left shows as 59.
            this.activity.sendCodeText.setText(String.format(this.activity.getString(R.string.activity_register_wait_60s), millisUntilFinished / 1000L));
        }
    }
}
