/*
 * Loads the signed-in user's cart for CartFragment and switches between the empty view and the
 * list. onSuccess takes the network result, refills cartItems in place, clears the selection and
 * resets the total and submit labels to "0.00" and "0". onDataLoaded parses a response's JSON
 * instead. The cache key is the current user's token under "cart/get_list", so fetchData needs
 * TApplication.currentUser to be set.
 */
package com.dortevel.daojia.fragment;

import android.view.View;

import com.dortevel.daojia.R;
import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.api.ShopApi;
import com.dortevel.daojia.base.CartGoodsBean;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseDataTask;
import com.dortevel.daojia.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONException;

class CartListTask extends BaseDataTask {
    final CartFragment fragment;

    CartListTask(CartFragment cartFragment) {
        this.fragment = cartFragment;
    }

    @Override
    public ResponseBean load() {
        return new ShopApi().getCartList();
    }

    @Override
    public void onSuccess(ResponseBean result) {
        // Finishes the pull-down refresh before the views change.
        this.fragment.refreshView.resetHeader();
        ArrayList<CartGoodsBean> cartList = (ArrayList) result.getObject();
        if (cartList != null && cartList.size() > 0) {
            this.fragment.emptyView.setVisibility(View.GONE);
            this.fragment.contentLayout.setVisibility(View.VISIBLE);
            this.fragment.listView.setVisibility(View.VISIBLE);
            // Filled in place, so anything already holding cartItems sees the new rows.
            this.fragment.cartItems.clear();
            this.fragment.cartItems.addAll(cartList);
            // The selection is cleared with the reload, which is why the labels below restart at
            // zero.
            this.fragment.selectedIds.clear();
            this.fragment.cartAdapter.updateGoods(this.fragment.cartItems, false);
            this.fragment.totalPriceText.setText(String.format(this.fragment.getActivity().getString(R.string.cart_totalPrice), "0.00"));
            this.fragment.submitButton.setText(String.format(this.fragment.getActivity().getString(R.string.cart_submitBtn), "0"));
            return;
        }
        // A null or empty result shows the empty view and hides both the list and the content
        // panel.
        this.fragment.emptyView.setVisibility(View.VISIBLE);
        this.fragment.listView.setVisibility(View.GONE);
        this.fragment.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public ResponseBean fetchData() {
        return loadCache(TApplication.currentUser.getUserToken(), "cart/get_list");
    }

    @Override
    public void onFailure(ResponseBean result) {
        ToastUtils.showToast(this.fragment.getActivity(), result.getInfo());
    }

    @Override
    public void onDataLoaded(ResponseBean result) {
        try {
            // The cached path replaces the list instance and leaves listView as it was when
            // items exist. A JSONException is only logged.
            this.fragment.cartItems = ResponseBean.parseList(result.getObject().toString(), CartGoodsBean.class);
            if (this.fragment.cartItems == null || this.fragment.cartItems.size() <= 0) {
                this.fragment.emptyView.setVisibility(View.VISIBLE);
                this.fragment.listView.setVisibility(View.GONE);
                this.fragment.contentLayout.setVisibility(View.GONE);
                return;
            }
            this.fragment.emptyView.setVisibility(View.GONE);
            this.fragment.contentLayout.setVisibility(View.VISIBLE);
            this.fragment.cartAdapter.updateGoods(this.fragment.cartItems, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
