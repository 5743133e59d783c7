/*
 * Background task that deletes the address being edited on AddAddressActivity. load returns the
 * server's ResponseBean, and onSuccess or onFailure shows its info text on the activity.
 */
package com.dortevel.daojia.activity;

import android.content.Context;
import android.view.Gravity;

import com.dortevel.daojia.api.UserAddressApi;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.utils.ActivityNavigator;
import com.dortevel.daojia.utils.ToastUtils;

class AddAddressDeleteTask extends BaseTask {
    final AddAddressActivity activity;

    /**
     * The context, loading message and autoCancel go only to BaseTask; activity is kept for the
     * address id and for the navigation and messages in the callbacks.
     */
    AddAddressDeleteTask(AddAddressActivity activity, Context context, String loadingMessage, boolean autoCancel) {
        super(context, loadingMessage, autoCancel);
        this.activity = activity;
    }

    @Override
    public ResponseBean load() {
        // A fresh UserAddressApi is built on each load.
        UserAddressApi userAddressApi = new UserAddressApi();
        // Sends the id of activity.address, so that address must be set before this task runs.
        return userAddressApi.deleteAddress(activity.address.getId());
    }

    @Override
    public void onSuccess(ResponseBean response) {
        ToastUtils.showPopup(activity, response.getInfo(), Gravity.CENTER, 0, 0, 0);
        // On success the popup shows and ShippingAddressActivity reopens while this screen
        // finishes. On failure the screen stays open with a toast.
        ActivityNavigator.startActivityClearTopAndFinish(activity, ShippingAddressActivity.class);
    }

    @Override
    public void onFailure(ResponseBean response) {
        ToastUtils.showToast(activity, response.getInfo());
    }
}
