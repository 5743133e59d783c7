/*
 * Handles the add button on a goods row. A user without a token is sent to LoginActivity;
 * otherwise the goods item is passed to the adapter's addToCart.
 */
package com.dortevel.daojia.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.activity.LoginActivity;
import com.dortevel.daojia.base.GoodsItem;
import com.dortevel.daojia.utils.ActivityNavigator;

class AddToCartClickListener implements View.OnClickListener {

    final HomeGoodsAdapter adapter;
    private final GoodsItem goods;

    AddToCartClickListener(HomeGoodsAdapter adapter, GoodsItem goods) {
        super();
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View view) {
        // TextUtils.isEmpty treats a null token like an empty one, so both open the login screen.
        // TApplication.currentUser itself must be non-null.
        String uid = TApplication.currentUser.getUserToken();
        if (TextUtils.isEmpty(uid)) {
            ActivityNavigator.startActivity(adapter.context,
                    LoginActivity.class);
        } else {
            adapter.addToCart(goods);
        }
    }
}
