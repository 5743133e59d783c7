/*
 * Asks the server for the price and item count of the checked cart entries and writes them into
 * CartFragment's total label and submit button. It extends BaseTask, whose constructor takes the
 * context, a message and a cancelable flag. checkList is passed to getCartTotal as given.
 */
package com.dortevel.daojia.fragment;

import android.content.Context;

import com.dortevel.daojia.R;
import com.dortevel.daojia.api.ShopApi;
import com.dortevel.daojia.base.CartSummaryBean;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.utils.ToastUtils;

import java.util.ArrayList;

class CartSummaryTask extends BaseTask {
    final CartFragment fragment;
    private final ArrayList checkList;

    CartSummaryTask(CartFragment cartFragment, Context context, String message, boolean cancelable, ArrayList checkList) {
        super(context, message, cancelable);
        this.fragment = cartFragment;
        this.checkList = checkList;
    }

    @Override
    public ResponseBean load() {
        return new ShopApi().getCartTotal(this.checkList, false);
    }

    @Override
    public void onSuccess(ResponseBean result) {
        CartSummaryBean summary = (CartSummaryBean) result.getObject();
        // Each resource string is a format with one placeholder, filled with the summary's price
        // or total.
        String priceStr = String.format(this.fragment.getActivity().getString(R.string.cart_totalPrice), summary.getPrice());
        String totalStr = String.format(this.fragment.getActivity().getString(R.string.cart_submitBtn), summary.getTotal());
        this.fragment.totalPriceText.setText(priceStr);
        this.fragment.submitButton.setText(totalStr);
    }

    @Override
    public void onFailure(ResponseBean result) {
        // On failure the labels keep their old values and only the server's message is shown.
        ToastUtils.showToast(this.fragment.getActivity(), result.getInfo());
    }
}
