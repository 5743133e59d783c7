/*
 * Toggles the region picker. A tap closes an open popup; otherwise it builds a new popup from the
 * activity's province, city and district lists, the current ids and the handler.
 */
package com.dortevel.daojia.activity;

import android.view.Gravity;
import android.view.View;

import com.dortevel.daojia.widget.CustomRegionPopupWindow;

class AddAddressRegionClickListener implements View.OnClickListener {
    final AddAddressActivity activity;

    AddAddressRegionClickListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.regionPopup != null && activity.regionPopup.isShowing()) {
            activity.regionPopup.dismiss();
        } else {
            // The title divider is hidden just before the new popup appears at the bottom of the
            // region text.
            activity.titleView.setDividerVisible(false);
            activity.regionPopup = new CustomRegionPopupWindow(activity, activity.provinces, activity.cities, activity.districts,
                    activity.provinceId, activity.cityId, activity.districtId, activity.handler);
            // A new RegionPickedListener is attached to each new popup, so the popup's picks are
            // written back to this activity.
            activity.regionPopup.setOnAddressSelectedListener(new RegionPickedListener(this));
            activity.regionPopup.showAtLocation(activity.regionText, Gravity.BOTTOM, 0, 0);
        }
    }
}
