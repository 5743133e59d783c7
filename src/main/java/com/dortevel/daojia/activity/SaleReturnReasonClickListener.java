/*
 * Click handler on the sale-return screen; every click ends in activity.showReasonPopup whatever
 * the popup's state was, so a second tap never just closes it.
 */
package com.dortevel.daojia.activity;

import android.view.View;
import android.view.View.OnClickListener;

class SaleReturnReasonClickListener implements OnClickListener {
	final SaleReturnActivity activity;

	SaleReturnReasonClickListener(SaleReturnActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Any open popup is dismissed first, so showReasonPopup starts from a closed popup.
		if (activity.reasonPopup != null && activity.reasonPopup.isShowing()) {
			activity.reasonPopup.dismiss();
		}
		activity.showReasonPopup();
	}
}
