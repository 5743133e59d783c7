/*
 * Watches the sale return form and recolours the submit button: whit_line while the reason, phone
 * or description is empty, bg_address_orange once all three hold text.
 */
package com.dortevel.daojia.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.dortevel.daojia.R;

class SaleReturnInputWatcher implements TextWatcher {

	final SaleReturnActivity activity;

	SaleReturnInputWatcher(SaleReturnActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable arg0) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// All three values come from the activity rather than from s, so one watcher can serve
		// every field.
		String reason = activity.reasonText.getText().toString();
		String phone = activity.phoneEdit.getText().toString();
		String desc = activity.remarkEdit.getText().toString();

		if (TextUtils.isEmpty(reason) || TextUtils.isEmpty(phone)
				|| TextUtils.isEmpty(desc)) {
			// Only the background changes; the button stays clickable, and checkInput decides on
			// submit.
			activity.submitButton.setBackgroundResource(R.color.whit_line);
		} else {
			activity.submitButton.setBackgroundResource(R.color.bg_address_orange);
		}
	}

}
