/*
 * Receives a region pick from the popup. It writes the three names, separated by spaces, into the
 * region text and stores the three ids on the activity.
 */
package com.dortevel.daojia.activity;

import com.dortevel.daojia.widget.OnAddressSelectedListener;

class RegionPickedListener implements OnAddressSelectedListener {
    final AddAddressRegionClickListener parent;

    RegionPickedListener(AddAddressRegionClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAddressSelected(String provinceId, String provinceName, String cityId, String cityName, String countyId, String countyName) {
        parent.activity.regionText.setText(provinceName + " " + cityName + " " + countyName);
        parent.activity.provinceId = provinceId;
        parent.activity.cityId = cityId;
        // The county id is stored in districtId.
        parent.activity.districtId = countyId;
    }
}
