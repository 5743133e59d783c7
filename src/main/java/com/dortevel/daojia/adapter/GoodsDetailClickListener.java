/*
 * Opens the goods detail screen for one read-only row, passing the item's goods id under the
 * resource-string id key.
 */
package com.dortevel.daojia.adapter;

import android.os.Bundle;
import android.view.View;

import com.dortevel.daojia.R;
import com.dortevel.daojia.activity.GoodsDetailActivity;
import com.dortevel.daojia.base.CartGoodsBean;
import com.dortevel.daojia.utils.ActivityNavigator;

class GoodsDetailClickListener implements android.view.View.OnClickListener {
    final SimpleGoodsAdapter adapter;
    private final CartGoodsBean item;

    GoodsDetailClickListener(SimpleGoodsAdapter simplegoodsadapter, CartGoodsBean cartgoodsbean) {
        adapter = simplegoodsadapter;
        item = cartgoodsbean;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // The goods id, not the item's own id, selects the product to show.
        bundle.putString(adapter.context.getString(R.string.intent_key_id), item.getGoodsId());
        ActivityNavigator.startActivityWithBundle(adapter.context, GoodsDetailActivity.class, bundle);
    }
}
