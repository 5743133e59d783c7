/*
 * Loads the user's default address for the order confirmation screen. When the server returns an
 * empty list, the activity's prompt popup is shown over addressLayout. Otherwise the address is
 * stored on the activity and bound to its views. Errors are shown as a toast.
 */
package com.dortevel.daojia.activity;

import android.content.Context;
import android.view.Gravity;

import com.dortevel.daojia.api.UserAddressApi;
import com.dortevel.daojia.base.AddressBean;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.utils.ToastUtils;

class ConfirmOrderAddressTask extends BaseTask {
    final ConfirmOrderActivity activity;

    ConfirmOrderAddressTask(ConfirmOrderActivity activity, Context context, String loadingMessage, boolean autoCancel) {
        super(context, loadingMessage, autoCancel);
        this.activity = activity;
    }

    @Override
    public ResponseBean load() {
        UserAddressApi userAddressApi = new UserAddressApi();
        // Reads no fields of the activity, so it can run before any address is known.
        return userAddressApi.getDefaultAddress();
    }

    @Override
    public void onSuccess(ResponseBean response) {
        // A "[]" result means there is no default address. The prompt popup shows over the address
        // area, hidden first if it is already showing.
        if (response.getObject().equals("[]")) {
            if (activity.popup != null && activity.popup.isShowing()) {
                activity.popup.dismiss();
            }
            activity.popup.showAtLocation(activity.addressLayout, Gravity.CENTER, 0, 0);
        } else {
            // Otherwise the result is the address. It is stored before binding so that a later
            // submit can read its id.
            activity.address = (AddressBean) response.getObject();
            // A null object leaves activity.address null and the views untouched.
            if (activity.address != null) {
                activity.bindAddress(activity.address);
            }
        }
    }

    @Override
    public void onFailure(ResponseBean response) {
        // Failure changes neither the stored address nor the popup.
        ToastUtils.showToast(activity, response.getInfo());
    }
}
