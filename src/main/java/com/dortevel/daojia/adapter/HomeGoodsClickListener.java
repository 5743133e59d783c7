/*
 * Click handler for one goods row: it puts the goods id in a Bundle and starts GoodsDetailActivity
 * through the adapter's context.
 */
package com.dortevel.daojia.adapter;

import android.os.Bundle;
import android.view.View;

import com.dortevel.daojia.R;
import com.dortevel.daojia.activity.GoodsDetailActivity;
import com.dortevel.daojia.base.GoodsItem;
import com.dortevel.daojia.utils.ActivityNavigator;

/**
 * Opens the goods detail screen for one row.
 */
class HomeGoodsClickListener implements View.OnClickListener {

    final HomeGoodsAdapter adapter;
    private final GoodsItem goods;

    /**
     * goods is captured when the listener is built, so each listener opens the item it was created
     * for, even after its row is recycled.
     */
    HomeGoodsClickListener(HomeGoodsAdapter adapter, GoodsItem goods) {
        super();
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View view) {
        Bundle data = new Bundle();
        // GoodsDetailActivity must read the id under this same R.string.key_id key.
        data.putString(adapter.context.getString(R.string.key_id), goods.getId());
        ActivityNavigator.startActivityWithBundle(adapter.context,
                GoodsDetailActivity.class, data);
    }
}
