/*
 * The fields are filled once when SimpleGoodsAdapter inflates a row and reused each time that row
 * is recycled.
 */
package com.dortevel.daojia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one read-only goods row.
 */
class SimpleGoodsViewHolder {
    final SimpleGoodsAdapter adapter;

    SimpleGoodsViewHolder(SimpleGoodsAdapter simplegoodsadapter) {
        adapter = simplegoodsadapter;
    }

    public ImageView image;
    public TextView name;
    public TextView price;
    public TextView quantity;
    public TextView unit;
}
