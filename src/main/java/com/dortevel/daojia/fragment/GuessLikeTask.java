/*
 * Loads the recommended goods for CartFragment and hands them to recommendAdapter. onSuccess uses
 * the network list directly, and onDataLoaded parses a response into GoodsItem objects. The cache
 * key is the current user's token under "goods/get_guess_like_list", so currentUser must be set
 * when fetchData runs.
 */
package com.dortevel.daojia.fragment;

import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.api.ShopApi;
import com.dortevel.daojia.base.GoodsItem;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseDataTask;
import com.dortevel.daojia.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONException;

class GuessLikeTask extends BaseDataTask {
    final CartFragment fragment;

    GuessLikeTask(CartFragment cartFragment) {
        this.fragment = cartFragment;
    }

    @Override
    public ResponseBean load() {
        return new ShopApi().getGuessLikeList();
    }

    @Override
    public void onSuccess(ResponseBean result) {
        // The reference is replaced rather than filled, so the adapter is given the new instance
        // right away.
        this.fragment.recommendItems = (ArrayList) result.getObject();
        this.fragment.recommendAdapter.setItems(this.fragment.recommendItems);
    }

    @Override
    public ResponseBean fetchData() {
        return loadCache(TApplication.currentUser.getUserToken(), "goods/get_guess_like_list");
    }

    @Override
    public void onFailure(ResponseBean result) {
        ToastUtils.showToast(this.fragment.getActivity(), result.getInfo());
    }

    @Override
    public void onDataLoaded(ResponseBean result) {
        try {
            this.fragment.recommendItems = ResponseBean.parseList(result.getObject().toString(), GoodsItem.class);
            this.fragment.recommendAdapter.setItems(this.fragment.recommendItems);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
