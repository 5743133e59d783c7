package com.dortevel.daojia.activity;

import android.os.CountDownTimer;

/**
 * Keeps the send-code button disabled and showing the seconds left, then re-enables it and
 * restores its text when time runs out.
 */
class CodeCountDownTimer extends CountDownTimer {
    final ForgetPasswordActivity activity;

    public CodeCountDownTimer(final ForgetPasswordActivity activity, final long n, final long n2) {
        super(n, n2);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // The reset runs only while the activity still holds a timer reference, and the reference
        // is cleared first.
        if (this.activity.countDownTimer != null) {
            this.activity.countDownTimer = null;
            this.activity.sendCodeText.setClickable(true);
            this.activity.sendCodeText.setBackgroundResource(2130837521);
            this.activity.sendCodeText.setText((CharSequence)this.activity.getString(2131296303));
        }
    }

    @Override
    public void onTick(final long n) {
        if (this.activity.sendCodeText != null) {
            this.activity.sendCodeText.setClickable(false);
            this.activity.sendCodeText.setBackgroundResource(2130837522);
            // Seconds are truncated: 59999 ms left shows as 59.
            this.activity.sendCodeText.setText((CharSequence)String.format(this.activity.getString(2131296298), new Object[] { n / 1000L }));
        }
    }
}
