/*
 * On any touch of the code field, shows the countdown text and clears the field's hint; returning
 * false lets the field still handle the touch itself.
 */
package com.dortevel.daojia.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class RegisterCodeFocusListener implements OnTouchListener {

	final RegisterActivity activity;

	RegisterCodeFocusListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.countdownText.setVisibility(View.VISIBLE);
		activity.codeEdit.setHint("");
		return false;
	}

}
