/*
 * From the return success screen, goes back to MainActivity through ActivityNavigator's
 * clear-top-and-finish helper, the same route as the payment success home button.
 */
package com.dortevel.daojia.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.dortevel.daojia.utils.ActivityNavigator;

class SaleReturnHomeListener implements OnClickListener {
	final SaleReturnSuccessActivity activity;

	SaleReturnHomeListener(SaleReturnSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.startActivityClearTopAndFinish(activity,
				MainActivity.class);
	}
}
