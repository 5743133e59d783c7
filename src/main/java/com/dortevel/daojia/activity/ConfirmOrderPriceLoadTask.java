/*
 * Fetches the cart total for the given items in the background. On success it stores the summary
 * on the activity and binds it to the screen; on failure it only shows the server message as a
 * toast.
 */
package com.dortevel.daojia.activity;

import android.content.Context;

import java.util.ArrayList;

import com.dortevel.daojia.api.ShopApi;
import com.dortevel.daojia.base.CartSummaryBean;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.utils.ToastUtils;

class ConfirmOrderPriceLoadTask extends BaseTask {
    private final ArrayList cartItems;

    final ConfirmOrderActivity activity;

    ConfirmOrderPriceLoadTask(ConfirmOrderActivity activity, Context context, String loadingMessage, boolean autoCancel,
            ArrayList items) {
        super(context, loadingMessage, autoCancel);
        this.activity = activity;
        this.cartItems = items;
    }

    @Override
    public ResponseBean load() {
        ShopApi shopApi = new ShopApi();
        return shopApi.getCartTotal(cartItems, true);
    }

    @Override
    public void onSuccess(ResponseBean response) {
        activity.order = (CartSummaryBean) response.getObject();
        // A null summary is still stored in order, but bindOrder is skipped, so the screen keeps
        // its earlier content.
        if (activity.order != null) {
            activity.bindOrder(activity.order);
        }
    }

    @Override
    public void onFailure(ResponseBean response) {
        ToastUtils.showToast(activity, response.getInfo());
    }
}
