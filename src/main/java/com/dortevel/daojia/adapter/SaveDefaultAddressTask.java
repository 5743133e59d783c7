/*
 * Saves one address through UserAddressApi.editAddress for CheckableListAdapter. The AddressBean
 * is sent as it stands, so its fields must be set before the task starts.
 */
package com.dortevel.daojia.adapter;

import android.view.Gravity;

import com.dortevel.daojia.api.UserAddressApi;
import com.dortevel.daojia.base.AddressBean;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.utils.ToastUtils;

/**
 * Background task for one address. On success the list is redrawn from its current items and the
 * server's message is shown.
 */
class SaveDefaultAddressTask extends BaseTask {
    final CheckableListAdapter adapter;
    private final AddressBean address;

    /**
     * No context or loading message is given, so the BaseTask no-argument constructor is used
     * implicitly.
     */
    SaveDefaultAddressTask(CheckableListAdapter checkablelistadapter, AddressBean addressbean) {
        adapter = checkablelistadapter;
        address = addressbean;
    }

    @Override
    public ResponseBean load() {
        UserAddressApi useraddressapi = new UserAddressApi();
        return useraddressapi.editAddress(address);
    }

    @Override
    public void onFailure(ResponseBean responsebean) {
        // Failure shows a toast, while success shows a popup.
        ToastUtils.showToast(adapter.context, responsebean.getInfo());
    }

    @Override
    public void onSuccess(ResponseBean responsebean) {
        // The items are not changed here; the list is only redrawn before the popup.
        adapter.setItems(adapter.items);
        ToastUtils.showPopup(adapter.context, responsebean.getInfo(), Gravity.CENTER, 0, 0, 0);
    }
}
