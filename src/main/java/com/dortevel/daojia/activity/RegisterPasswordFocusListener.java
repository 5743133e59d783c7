/*
 * On any touch of the password field, shows loginText and clears its hint; returning false lets
 * the field still receive and handle the touch as usual.
 */
package com.dortevel.daojia.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class RegisterPasswordFocusListener implements OnTouchListener {

	final RegisterActivity activity;

	RegisterPasswordFocusListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.loginText.setVisibility(View.VISIBLE);
		activity.passwordEdit.setHint("");
		return false;
	}

}
