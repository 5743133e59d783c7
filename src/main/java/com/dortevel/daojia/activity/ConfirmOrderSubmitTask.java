/*
 * Submits the order in the background with the chosen address, the balance flag as text and the
 * items, then shows the server message in a centred popup. A reply whose object is "[]" stops
 * there. Otherwise the object is parsed as JSON, and its id opens the payment screen while this
 * screen finishes. On failure, submitting is set back to false.
 */
package com.dortevel.daojia.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.dortevel.daojia.R;
import com.dortevel.daojia.api.OrderApi;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.utils.ActivityNavigator;
import com.dortevel.daojia.utils.ToastUtils;

class ConfirmOrderSubmitTask extends BaseTask {
    private final String addressId;
    private final int agreeCouponUse;
    private final ArrayList items;

    final ConfirmOrderActivity activity;

    ConfirmOrderSubmitTask(ConfirmOrderActivity activity, Context context, String loadingMessage, boolean autoCancel,
            String addressId, int agreeCouponUse, ArrayList items) {
        super(context, loadingMessage, autoCancel);
        this.activity = activity;
        this.addressId = addressId;
        this.agreeCouponUse = agreeCouponUse;
        this.items = items;
    }

    @Override
    public ResponseBean load() {
        // submitting is set on tap (submitOrder) and again here; it is reset only in onFailure.
        activity.submitting = true;
        OrderApi orderApi = new OrderApi();
        // agreeCouponUse is sent as its decimal text, for example "1" or "0".
        return orderApi.createOrder(addressId, agreeCouponUse + "", items);
    }

    @Override
    public void onSuccess(ResponseBean response) {
        ToastUtils.showPopup(activity, response.getInfo(), Gravity.CENTER, 0, 0, 0);
        // The popup is shown before this check. A "[]" reply therefore still shows its message,
        // but the screen stays open and submitting stays true.
        if (response.getObject().equals("[]")) {
            return;
        }
        try {
            JSONObject object = new JSONObject(response.getObject().toString());
            String id = object.getString("id");
            Bundle bundle = new Bundle();
            bundle.putString(activity.getString(R.string.key_id), id);
            ActivityNavigator.startActivityWithBundleAndFinish(activity, PayOrderActivity.class, bundle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(ResponseBean response) {
        activity.submitting = false;
        ToastUtils.showPopup(activity, response.getInfo(), Gravity.CENTER, 0, 0, 0);
    }
}
