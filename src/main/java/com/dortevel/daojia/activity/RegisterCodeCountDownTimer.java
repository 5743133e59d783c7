/*
 * Countdown for the registration screen's send-code button. Each tick disables the button and
 * shows the seconds left, and finishing restores the clickable orange button with its original
 * text. activity.timer is the shared flag for whether the countdown still applies.
 */
package com.dortevel.daojia.activity;

import android.os.CountDownTimer;

import com.dortevel.daojia.R;

class RegisterCodeCountDownTimer extends CountDownTimer {

	final RegisterActivity activity;

	public RegisterCodeCountDownTimer(RegisterActivity activity,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		// Runs only while the activity still holds a timer, so a timer already cleared does not
		// reset the button.
		if (activity.timer != null) {
			activity.timer = null;

			activity.sendCodeButton.setClickable(true);
			activity.sendCodeButton.setBackgroundResource(R.drawable.orange_selector);
			activity.sendCodeButton.setText(activity
					.getString(R.string.register_send_code));
		}
	}

	/**
	 * The button state is reapplied on every tick rather than once at the start.
	 */
	@Override
	public void onTick(long millisUntilFinished) {
		if (activity.sendCodeButton != null) {
			activity.sendCodeButton.setClickable(false);
			activity.sendCodeButton.setBackgroundResource(R.drawable.btn_orange_disabled);
			// Remaining time is shown in whole seconds, truncated: 45800 ms left displays 45.
			activity.sendCodeButton.setText(String.format(
					activity.getString(R.string.register_send_code_again),
					millisUntilFinished / 1000));
		}
	}
}
