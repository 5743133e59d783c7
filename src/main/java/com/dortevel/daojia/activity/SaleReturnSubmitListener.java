/*
 * Submit button of the sale return form; it leaves both the input check and the submission to the
 * activity.
 */
package com.dortevel.daojia.activity;

import android.view.View;
import android.view.View.OnClickListener;

class SaleReturnSubmitListener implements OnClickListener {

	final SaleReturnActivity activity;

	SaleReturnSubmitListener(SaleReturnActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// submitReturn runs only when checkInput returns true.
		if (activity.checkInput()) {
			activity.submitReturn();
		}
	}
}
