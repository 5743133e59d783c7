package com.dortevel.daojia.activity;

import com.dortevel.daojia.api.UserAddressApi;
import com.dortevel.daojia.base.AddressBean;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.utils.ToastUtils;

/**
 * Fetches one saved address by id and fills the screen with it.
 */
class AddressDetailLoadTask extends BaseTask {

    private final String addressId;

    final AddAddressActivity activity;

    AddressDetailLoadTask(AddAddressActivity activity, String id) {
        this.activity = activity;
        this.addressId = id;
    }

    @Override
    public ResponseBean load() {
        UserAddressApi userAddressApi = new UserAddressApi();
        return userAddressApi.getAddressInfo(addressId);
    }

    @Override
    public void onSuccess(ResponseBean response) {
        // The address is set before fillAddress so it is available there. On failure only a toast
        // shows and fillAddress is not called.
        activity.address = (AddressBean) response.getObject();
        activity.fillAddress();
    }

    @Override
    public void onFailure(ResponseBean response) {
        ToastUtils.showToast(activity, response.getInfo());
    }
}
