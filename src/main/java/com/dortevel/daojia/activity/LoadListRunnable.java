package com.dortevel.daojia.activity;

import android.os.Message;

import com.dortevel.daojia.api.ApiClient;
import com.dortevel.daojia.api.UserAddressApi;
import com.dortevel.daojia.base.ResponseBean;

import java.util.ArrayList;

/**
 * Fetches a city list from requestUrl and posts it to the activity handler under the caller's
 * message code.
 */
class LoadListRunnable implements Runnable {
    private final int messageWhat;
    private final String requestUrl;
    final AddAddressActivity activity;

    LoadListRunnable(final AddAddressActivity activity, final String requestUrl, final int messageWhat) {
        this.activity = activity;
        this.requestUrl = requestUrl;
        this.messageWhat = messageWhat;
    }

    @Override
    public void run() {
        final UserAddressApi addressApi = new UserAddressApi();
        final ResponseBean cityList = addressApi.getCityList(this.requestUrl);
        // Nothing is posted on failure, a null list or an empty list, so the handler only receives
        // non-empty lists.
        if (ApiClient.isSuccess(cityList)) {
            final ArrayList<Object> list = (ArrayList<Object>)cityList.getObject();
            if (list != null && list.size() > 0) {
                final Message message = new Message();
                message.what = this.messageWhat;
                // Sends the same list object that was checked above.
                message.obj = cityList.getObject();
                this.activity.handler.sendMessage(message);
            }
        }
    }
}
