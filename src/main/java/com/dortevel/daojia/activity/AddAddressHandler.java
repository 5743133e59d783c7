/*
 * Applies region lists that arrive as messages to the region popup of AddAddressActivity. It reads
 * and writes that activity's cities, districts and districtId fields directly. A city list resets
 * the district wheel and the district selection, then asks loadRegionAsync for the districts of
 * the first city. A district list fills the district wheel and selects its first entry.
 */
package com.dortevel.daojia.activity;

import android.os.Handler;
import android.os.Message;

import com.dortevel.daojia.base.RegionBean;
import com.dortevel.daojia.widget.wheel.WheelAdapter;

import java.util.ArrayList;

/**
 * Updates the region popup from lists loaded off the UI thread. Message 1 carries the cities,
 * message 2 the districts.
 */
class AddAddressHandler extends Handler {

    final AddAddressActivity activity;

    AddAddressHandler(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 1:
                // The previous city list is cleared in place before the field is pointed at the
                // new one.
                if (activity.cities != null) {
                    activity.cities.clear();
                }
                activity.cities = (ArrayList) msg.obj;
                activity.regionPopup.setCities(activity.cities);
                activity.regionPopup.cityWheel.setAdapter(false, 0, null, new WheelAdapter(activity.cities));
                // The district wheel is emptied until districts for the first city arrive.
                activity.regionPopup.districtWheel.setAdapter(false, 0, null, new WheelAdapter(new ArrayList<RegionBean>()));
                // The first city is selected, so the list must hold at least one entry; get(0)
                // throws on an empty list.
                activity.regionPopup.setSelectedCity(activity.cities.get(0).getId(),activity.cities.get(0).getCityName());
                activity.regionPopup.setSelectedDistrict("","");

                activity.districts = new ArrayList<RegionBean>();
                activity.regionPopup.setDistricts(activity.districts);
                activity.districtId = "";
                activity.loadRegionAsync(2,activity.cities.get(0).getId());
                break;
            case 2:
                activity.districts = (ArrayList) msg.obj;
                activity.regionPopup.setDistricts(activity.districts);
                activity.regionPopup.districtWheel.setAdapter(false, 0, null, new WheelAdapter(activity.districts));
                // This also needs a non-empty district list.
                activity.regionPopup.setSelectedDistrict(activity.districts.get(0).getId(),activity.districts.get(0).getCityName());
                break;
            default:
                break;
        }
    }
}
