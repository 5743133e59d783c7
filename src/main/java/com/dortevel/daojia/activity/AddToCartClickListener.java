/*
 * Handles the add-to-cart button on the goods detail screen. A signed-in user whose token is
 * non-empty gets the current quantity added while staying on the page; anyone else is sent to the
 * login screen.
 */
package com.dortevel.daojia.activity;

import android.text.TextUtils;
import android.view.View;

import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.utils.ActivityNavigator;

class AddToCartClickListener implements View.OnClickListener {
    final GoodsDetailActivity activity;

    AddToCartClickListener(final GoodsDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View view) {
        if (TApplication.currentUser != null && !TextUtils.isEmpty(TApplication.currentUser.getUserToken())) {
            // Passing false makes AddToCartTask confirm with a popup instead of leaving the detail
            // screen.
            this.activity.addToCart(this.activity.defaultQuantity, false);
        }
        else {
            ActivityNavigator.startActivity(this.activity, LoginActivity.class);
        }
    }
}
