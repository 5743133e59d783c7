package com.dortevel.daojia.adapter;

import android.widget.TextView;

import com.dortevel.daojia.widget.AutoSizeListView;

/**
 * Holder for the views of one order row. productList is the row's nested list view.
 */
class OrderViewHolder {
    final OrderListAdapter adapter;

    OrderViewHolder(OrderListAdapter orderlistadapter) {
        adapter = orderlistadapter;
    }

    public TextView title;
    public TextView status;
    public TextView count;
    public TextView price;
    public TextView total;
    public AutoSizeListView productList;
}
