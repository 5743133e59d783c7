/*
 * Caches the views of one order row: the title, the amount and status text, two action buttons and
 * the nested product list.
 */
package com.dortevel.daojia.adapter;

import android.widget.TextView;

import com.dortevel.daojia.widget.AutoSizeListView;

class OrderViewHolder {
    final OrderListAdapter adapter;

    OrderViewHolder(OrderListAdapter orderlistadapter) {
        adapter = orderlistadapter;
    }

    public TextView title;
    public TextView secondaryButton;
    public TextView amountText;
    public TextView statusText;
    public TextView primaryButton;
    public AutoSizeListView productList;
}
