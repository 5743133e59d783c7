/*
 * Runnable that fetches a region list for a query through UserAddressApi and posts it to the popup
 * window's handler under the given message code, but only when the call succeeds and the list has
 * entries.
 */
package com.dortevel.daojia.widget;

import android.os.Message;

import com.dortevel.daojia.api.ApiClient;
import com.dortevel.daojia.api.UserAddressApi;
import com.dortevel.daojia.base.ResponseBean;

import java.util.ArrayList;

class RegionLoadTask implements Runnable {
    final CustomRegionPopupWindow window;
    private final String query;
    private final int what;

    RegionLoadTask(CustomRegionPopupWindow window, String query, int what) {
        this.window = window;
        this.query = query;
        this.what = what;
    }

    @Override
    public void run() {
        UserAddressApi api = new UserAddressApi();
        ResponseBean response = api.getCityList(this.query);

        if(ApiClient.isSuccess(response)) {
            ArrayList list = (ArrayList)response.getObject();
            // A null or empty list sends nothing, so the handler receives no message for this
            // query.
            if(list != null && list.size() > 0) {
                Message message = new Message();
                message.what = this.what;
                message.obj = response.getObject();
                this.window.handler.sendMessage(message);
            }
        }

    }
}
