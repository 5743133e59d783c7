package com.dortevel.daojia.adapter;

import android.content.Context;
import android.view.Gravity;

import com.dortevel.daojia.R;
import com.dortevel.daojia.api.OrderApi;
import com.dortevel.daojia.base.OrderBean;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.utils.ToastUtils;

/**
 * Background task for one order. On success it updates that order in place in the adapter's list.
 */
class CancelOrderTask extends BaseTask {
    final OrderListAdapter adapter;
    private final OrderBean order;

    CancelOrderTask(OrderListAdapter orderlistadapter, Context context, String s, boolean flag, OrderBean orderbean) {
        super(context, s, flag);
        adapter = orderlistadapter;
        order = orderbean;
    }

    @Override
    public ResponseBean load() {
        OrderApi orderapi = new OrderApi();
        return orderapi.cancelOrder(order.getId());
    }

    @Override
    public void onFailure(ResponseBean responsebean) {
        ToastUtils.showPopup(adapter.context, responsebean.getInfo(), Gravity.CENTER, 0, 0, 0);
    }

    @Override
    public void onSuccess(ResponseBean responsebean) {
        ToastUtils.showPopup(adapter.context, responsebean.getInfo(), Gravity.CENTER, 0, 0, 0);
        // position of this order in the list, replaced below with the updated entry
        int k = -1;
        // With duplicate ids the last match wins. With no match (the list was reloaded without
        // it), k stays -1 and no row is replaced.
        for (int i = 0; i < adapter.items.size(); i++)
            if (((OrderBean)adapter.items.get(i)).getId().equals(order.getId()))
                k = i;

        // Status 0 and its label are set on the local bean; nothing is reloaded from the server.
        order.setStatus(0);
        order.setStatusTxt(adapter.context.getString(R.string.cancelled));
        // Removing and then adding at the same index keeps the row in its position; setItems then
        // redraws the list.
        if (k >= 0) {
            adapter.items.remove(k);
            adapter.items.add(k, order);
        }
        adapter.setItems(adapter.items);
    }
}
