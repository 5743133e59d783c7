/*
 * Handles the buy-now button. A signed-in user with a non-empty token gets the current quantity
 * added to the cart and is then taken to the cart; anyone else goes to the login screen.
 */
package com.dortevel.daojia.activity;

import android.text.TextUtils;
import android.view.View;

import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.utils.ActivityNavigator;

class BuyNowClickListener implements View.OnClickListener {
    final GoodsDetailActivity activity;

    BuyNowClickListener(final GoodsDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View view) {
        if (TApplication.currentUser != null && !TextUtils.isEmpty(TApplication.currentUser.getUserToken())) {
            // Passing true makes AddToCartTask open MainActivity on the cart tab after success.
            this.activity.addToCart(this.activity.defaultQuantity, true);
        }
        else {
            ActivityNavigator.startActivity(this.activity, LoginActivity.class);
        }
    }
}
