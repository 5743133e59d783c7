package com.dortevel.daojia.widget;

import com.dortevel.daojia.widget.wheel.OnWheelChangedListener;
import com.dortevel.daojia.widget.wheel.WheelView;

class ProvinceWheelListener implements OnWheelChangedListener {
	final CustomRegionPopupWindow popupWindow;

	ProvinceWheelListener(CustomRegionPopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}
	@Override
	public void onChanged(WheelView wheel, int oldIndex, int newIndex) {
		// newIndex must be a valid index into provinces. Level 1 and the province id are then
		// passed to onRegionChanged.
		this.popupWindow.provinceName = this.popupWindow.provinces
				.get(newIndex).getCityName();
		this.popupWindow.provinceId = this.popupWindow.provinces.get(newIndex)
				.getId();
		CustomRegionPopupWindow.onRegionChanged(popupWindow, 1,
				this.popupWindow.provinceId);
	}
}
