/*
 * Loads the goods detail for GoodsDetailActivity from two sources. fetchData reads a cached bean
 * for this goods id and onDataLoaded binds it. load asks the server, and onSuccess binds the fresh
 * result. Both binding paths store the GoodsItem in the activity's goodsInfo and then call
 * bindGoods. Both network callbacks reset the pull-to-refresh header.
 */
package com.dortevel.daojia.activity;

import com.dortevel.daojia.api.ShopApi;
import com.dortevel.daojia.base.GoodsItem;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseDataTask;
import com.dortevel.daojia.utils.ToastUtils;

class LoadGoodsTask extends BaseDataTask {
    private final String goodsId;
    final GoodsDetailActivity activity;

    LoadGoodsTask(final GoodsDetailActivity activity, final String goodsId) {
        this.activity = activity;
        this.goodsId = goodsId;
    }

    @Override
    public ResponseBean load() {
        return new ShopApi().getGoodsDetail(this.goodsId);
    }

    @Override
    public void onFailure(final ResponseBean responseBean) {
        // A failed pull-to-refresh ends its refresh state too.
        this.activity.refreshView.resetHeader();
        // The server's info text is shown as a toast.
        ToastUtils.showToast(this.activity, responseBean.getInfo());
    }

    @Override
    public void onSuccess(final ResponseBean responseBean) {
        this.activity.refreshView.resetHeader();
        // goodsInfo is replaced before bindGoods, so listeners that read activity.goodsInfo, such
        // as the banner and add-to-cart code, see the same object.
        this.activity.goodsInfo = (GoodsItem)responseBean.getObject();
        this.activity.bindGoods(this.activity.goodsInfo);
    }

    @Override
    public ResponseBean fetchData() {
        // The key appends the goods id, so each goods item has its own cached entry.
        return this.loadCachedBean("goodsDetail" + this.goodsId, "goods/get_info", GoodsItem.class);
    }

    @Override
    public void onDataLoaded(final ResponseBean responseBean) {
        this.activity.goodsInfo = (GoodsItem)responseBean.getObject();
        this.activity.bindGoods(this.activity.goodsInfo);
    }
}
