/*
 * Click handler for the region popup buttons: confirm passes the popup's current province, city
 * and district ids and names to its address listener and then dismisses; reset and close only
 * dismiss.
 */
package com.dortevel.daojia.widget;

import android.view.View;

import com.dortevel.daojia.R;

class RegionPopupClickListener implements View.OnClickListener {
	final CustomRegionPopupWindow popupWindow;

	RegionPopupClickListener(CustomRegionPopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bottom_popupwindow_over:
			// The values are the ones the wheel listeners stored last, and addressSelectedListener
			// must be set or this call throws.
			this.popupWindow.addressSelectedListener.onAddressSelected(
					this.popupWindow.provinceId, this.popupWindow.provinceName,
					this.popupWindow.cityId, this.popupWindow.cityName,
					this.popupWindow.districtId, this.popupWindow.districtName);
			this.popupWindow.dismiss();
			break;
		case R.id.bottom_popupwindow_reset:
		case R.id.bottom_popupwindow_close:
			this.popupWindow.dismiss();
			break;
		default:
			break;
		}
	}
}
