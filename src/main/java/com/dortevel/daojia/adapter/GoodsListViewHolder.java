/*
 * Plain holder of one cart row's views plus a back reference to the adapter it was built for. The
 * view fields start null and are assigned from outside.
 */
package com.dortevel.daojia.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortevel.daojia.widget.QuantityEditText;

/**
 * Views of one cart row. overlay is the tap target for removal in editable mode.
 */
class GoodsListViewHolder {

    GoodsListViewHolder(GoodsListAdapter goodslistadapter) {
        adapter = goodslistadapter;
    }

    public CheckBox checkBox;
    public ImageView image;
    public RelativeLayout overlay;
    public TextView price;
    public QuantityEditText quantity;
    final GoodsListAdapter adapter;
    public TextView name;
}
