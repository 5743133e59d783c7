/*
 * Item-click handler that opens OrderDetailActivity for the order it was built with, passing the
 * order id in a Bundle through the list adapter's context.
 */
package com.dortevel.daojia.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.activity.OrderDetailActivity;
import com.dortevel.daojia.base.OrderBean;
import com.dortevel.daojia.utils.ActivityNavigator;

/**
 * Row tap handler tied to one order; the position and id passed to onItemClick are ignored.
 */
class OrderGoodsClickListener implements AdapterView.OnItemClickListener {
    final OrderListAdapter adapter;
    private final OrderBean order;

    /**
     * One listener per order; attaching it to another order's grid would open this order instead.
     */
    OrderGoodsClickListener(OrderListAdapter orderlistadapter, OrderBean orderbean) {
        adapter = orderlistadapter;
        order = orderbean;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        Bundle bundle = new Bundle();
        // The order id is stored under a key read from string resources, so the detail screen must
        // read it under the same resource.
        bundle.putString(adapter.context.getString(R.string.intent_key_id), order.getId());
        // adapter.context is what starts the activity, so the adapter must hold a context that can
        // start screens.
        ActivityNavigator.startActivityWithBundle(adapter.context, OrderDetailActivity.class, bundle);
    }
}
