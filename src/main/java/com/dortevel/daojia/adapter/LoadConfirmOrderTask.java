/*
 * Task that asks the order API to buy an earlier order again and, if that succeeds, opens the
 * confirm-order screen with the returned list. load sends the request with the order's id.
 * onFailure shows the response's info text in a centred popup. onSuccess turns the response object
 * into a list of strings for the next screen.
 */
package com.dortevel.daojia.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;

import com.dortevel.daojia.R;
import com.dortevel.daojia.activity.ConfirmOrderActivity;
import com.dortevel.daojia.api.OrderApi;
import com.dortevel.daojia.base.OrderBean;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.utils.ActivityNavigator;
import com.dortevel.daojia.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class LoadConfirmOrderTask extends BaseTask {
    final OrderListAdapter adapter;
    private final OrderBean order;

    LoadConfirmOrderTask(OrderListAdapter orderlistadapter, Context context, String s, boolean flag, OrderBean orderbean) {
        super(context, s, flag);
        adapter = orderlistadapter;
        order = orderbean;
    }

    @Override
    public ResponseBean load() {
        OrderApi orderapi = new OrderApi();
        return orderapi.reBuy(order.getId());
    }

    @Override
    public void onFailure(ResponseBean responsebean) {
        ToastUtils.showPopup(adapter.context, responsebean.getInfo(), Gravity.CENTER, 0, 0, 0);
    }

    @Override
    public void onSuccess(ResponseBean responsebean) {
        try {
            // The response object is parsed through its string form as a JSON array, so
            // ["12","15"] gives the list "12", "15".
            JSONArray jsonarray = new JSONArray(responsebean.getObject().toString());
            ArrayList arraylist = new ArrayList();
            for (int i = 0; i < jsonarray.length(); i++)
                arraylist.add(jsonarray.getString(i));

            Bundle bundle = new Bundle();
            // The strings are passed as an ArrayList under the resource-string data key.
            bundle.putStringArrayList(adapter.context.getString(R.string.intent_key_data), arraylist);
            ActivityNavigator.startActivityWithBundle(adapter.context, ConfirmOrderActivity.class, bundle);
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }
}
