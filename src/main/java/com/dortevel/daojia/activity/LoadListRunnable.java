/*
 * Runs a blocking region lookup for AddAddressActivity and hands a non-empty result to the
 * activity's handler. The handler receives the list as Message.obj under the caller's message
 * code.
 */
package com.dortevel.daojia.activity;

import android.os.Message;

import com.dortevel.daojia.api.ApiClient;
import com.dortevel.daojia.api.UserAddressApi;
import com.dortevel.daojia.base.ResponseBean;

import java.util.ArrayList;

/**
 * Fetches the regions under parentId and posts them to the activity handler under the caller's
 * message code.
 */
class LoadListRunnable implements Runnable {
    private final int messageWhat;
    private final String parentId;
    final AddAddressActivity activity;

    LoadListRunnable(final AddAddressActivity activity, final String parentId, final int messageWhat) {
        this.activity = activity;
        this.parentId = parentId;
        this.messageWhat = messageWhat;
    }

    @Override
    public void run() {
        final UserAddressApi addressApi = new UserAddressApi();
        final ResponseBean cityList = addressApi.getCityList(this.parentId);
        // A failed request and an empty list both send nothing, so the activity gets no message in
        // either case and cannot tell them apart.
        if (ApiClient.isSuccess(cityList)) {
            final ArrayList<Object> list = (ArrayList<Object>)cityList.getObject();
            if (list != null && list.size() > 0) {
                final Message message = new Message();
                message.what = this.messageWhat;
                // obj carries the raw list from getObject; the receiver must know its element type
                // from the what code.
                message.obj = cityList.getObject();
                this.activity.handler.sendMessage(message);
            }
        }
    }
}
