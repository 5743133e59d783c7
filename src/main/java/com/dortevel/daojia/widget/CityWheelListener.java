/*
 * Wheel callback for the city column of CustomRegionPopupWindow: on each selection change it
 * copies the chosen city's name and id into the popup and passes level 2 with that id to
 * onRegionChanged.
 */
package com.dortevel.daojia.widget;

import com.dortevel.daojia.widget.wheel.OnWheelChangedListener;
import com.dortevel.daojia.widget.wheel.WheelView;

class CityWheelListener implements OnWheelChangedListener {
	final CustomRegionPopupWindow popupWindow;

	CityWheelListener(CustomRegionPopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}
	@Override
	public void onChanged(WheelView wheel, int oldIndex, int newIndex) {
		// newIndex must be a valid index into cities, or get throws.
		this.popupWindow.cityName = this.popupWindow.cities.get(newIndex)
				.getCityName();
		this.popupWindow.cityId = this.popupWindow.cities.get(newIndex).getId();
		CustomRegionPopupWindow.onRegionChanged(popupWindow, 2,
				this.popupWindow.cityId);
	}
}
