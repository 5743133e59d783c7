/*
 * Opens the detail screen for a cart row when its name is tapped, through the adapter's
 * openGoodsDetail with the item's goods id.
 */
package com.dortevel.daojia.adapter;

import android.view.View;

import com.dortevel.daojia.base.CartGoodsBean;

class GoodsTitleClickListener implements android.view.View.OnClickListener {
    final GoodsListAdapter adapter;
    private final CartGoodsBean item;

    GoodsTitleClickListener(GoodsListAdapter goodslistadapter, CartGoodsBean cartgoodsbean) {
        adapter = goodslistadapter;
        item = cartgoodsbean;
    }

    @Override
    public void onClick(View view) {
        adapter.openGoodsDetail(item.getGoodsId());
    }
}
