/*
 * Handles a pick in the reason popup of the sale return screen: closes the popup, shows the picked
 * entry's name in reasonText and stores its id in activity.itemId.
 */
package com.dortevel.daojia.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class ExpressItemClickListener implements OnItemClickListener {
	final SaleReturnActivity activity;

	ExpressItemClickListener(SaleReturnActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.reasonPopup.dismiss();
		activity.reasonText
				.setText(activity.reasonList.get(position).getName());
		activity.itemId = activity.reasonList.get(position).getId();
	}
}
