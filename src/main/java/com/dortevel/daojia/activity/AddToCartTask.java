/*
 * Runs the add-to-cart request for the goods currently shown in GoodsDetailActivity. The loading
 * message and autoCancel flag go unchanged to BaseTask, which runs load and routes the returned
 * ResponseBean to onSuccess or onFailure. The goods id is read from the activity when the request
 * runs, and the quantity string is fixed at construction.
 */
package com.dortevel.daojia.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;

import com.dortevel.daojia.R;
import com.dortevel.daojia.api.ShopApi;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.utils.ActivityNavigator;
import com.dortevel.daojia.utils.ToastUtils;

/**
 * Adds the current goods in the chosen quantity to the cart; goToCart decides whether success opens
 * the main screen or only confirms with a popup.
 */
class AddToCartTask extends BaseTask {
    private final boolean goToCart;
    private final String quantity;
    final GoodsDetailActivity activity;

    AddToCartTask(final GoodsDetailActivity activity, final Context context, final String loadingMessage, final boolean autoCancel, final String quantity, final boolean goToCart) {
        super(context, loadingMessage, autoCancel);
        this.activity = activity;
        this.quantity = quantity;
        this.goToCart = goToCart;
    }

    @Override
    public ResponseBean load() {
        // goodsInfo must already be loaded on the activity, or this dereferences null.
        return new ShopApi().addToCart(this.activity.goodsInfo.getGoodsId(), this.quantity);
    }

    @Override
    public void onFailure(final ResponseBean responseBean) {
        // The server's info text is shown in a centred popup with no offsets.
        ToastUtils.showPopup(this.activity, responseBean.getInfo(), Gravity.CENTER, 0, 0, 0);
    }

    @Override
    public void onSuccess(final ResponseBean responseBean) {
        if (this.goToCart) {
            final Bundle bundle = new Bundle();
            // Index 1 is the value MainTabCheckedListener passes to switchTab for the shopping
            // cart tab, so MainActivity gets the cart position under this key.
            bundle.putInt(this.activity.getString(R.string.intent_key_position), 1);
            // The detail screen is finished as MainActivity opens.
            ActivityNavigator.startActivityWithBundleAndFinish(this.activity, MainActivity.class, bundle);
        } else {
            ToastUtils.showPopup(this.activity, this.activity.getString(R.string.activity_add_cart_success), Gravity.CENTER, 0, 0, 0);
        }
    }
}
