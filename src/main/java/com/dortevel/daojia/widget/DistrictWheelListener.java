/*
 * Wheel callback for the district column: it records the selected district's name and id in the
 * popup, and unlike the province and city listeners it does not call onRegionChanged.
 */
package com.dortevel.daojia.widget;

import com.dortevel.daojia.widget.wheel.OnWheelChangedListener;
import com.dortevel.daojia.widget.wheel.WheelView;

class DistrictWheelListener implements OnWheelChangedListener {
	final CustomRegionPopupWindow popupWindow;

	DistrictWheelListener(CustomRegionPopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}
	@Override
	public void onChanged(WheelView wheel, int oldIndex, int newIndex) {
		// District entries are read through the same getCityName accessor as cities.
		this.popupWindow.districtName = this.popupWindow.districts.get(newIndex)
				.getCityName();
		this.popupWindow.districtId = this.popupWindow.districts.get(newIndex)
				.getId();
	}
}
