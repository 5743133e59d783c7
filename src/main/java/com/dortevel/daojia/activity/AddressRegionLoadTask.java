/*
 * Loads one level of the region hierarchy in the background and stores it on the address activity:
 * level 0 fills provinces, 1 fills cities and 2 fills districts. Outside edit mode, each level
 * takes its first entry, records that id and asks loadRegion for the next level. A single level-0
 * load therefore chains on to cities and then districts. In edit mode only the list is replaced
 * and the stored ids stay as they are.
 */
package com.dortevel.daojia.activity;

import android.content.Context;

import java.util.ArrayList;

import com.dortevel.daojia.api.UserAddressApi;
import com.dortevel.daojia.base.RegionBean;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.utils.ToastUtils;

class AddressRegionLoadTask extends BaseTask {
    private final String regionId;
    private final int level;

    final AddAddressActivity activity;

    AddressRegionLoadTask(AddAddressActivity activity, Context context, String loadingMessage, boolean autoCancel,
            String regionId, int level) {
        super(context, loadingMessage, autoCancel);
        this.activity = activity;
        this.regionId = regionId;
        this.level = level;
    }

    @Override
    public ResponseBean load() {
        UserAddressApi userAddressApi = new UserAddressApi();
        return userAddressApi.getCityList(regionId);
    }

    @Override
    public void onSuccess(ResponseBean response) {
        // For a level outside 0 to 2, no list or id on the activity changes.
        ArrayList<RegionBean> regions = (ArrayList<RegionBean>) response.getObject();
        if (level == 0) {
            if (activity.provinces != null) {
                activity.provinces.clear();
            }
            activity.provinces = regions;
            if (!activity.editMode) {
                // Example: provinces [A, B] outside edit mode request level 1 with A's id and set
                // provinceId to A's id. An empty list makes get(0) throw
                // IndexOutOfBoundsException.
                activity.loadRegion(1, activity.provinces.get(0).getId());
                activity.provinceId = activity.provinces.get(0).getId();
            }
        } else if (level == 1) {
            if (activity.cities != null) {
                activity.cities.clear();
            }
            activity.cities = regions;
            if (!activity.editMode) {
                activity.loadRegion(2, activity.cities.get(0).getId());
                activity.cityId = activity.cities.get(0).getId();
            }
        } else if (level == 2) {
            if (activity.districts != null) {
                activity.districts.clear();
            }
            activity.districts = regions;
            // Outside edit mode the first district is taken; edit mode keeps the stored one. No
            // further load starts.
            if (!activity.editMode) {
                activity.districtId = activity.districts.get(0).getId();
            }
        }
    }

    @Override
    public void onFailure(ResponseBean response) {
        // On failure only a toast shows, and no list or id changes.
        ToastUtils.showToast(activity, response.getInfo());
    }
}
