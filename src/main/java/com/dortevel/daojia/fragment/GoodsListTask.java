/*
 * Fetches a page of home goods for HomeFragment, merges it into goodsItems or replaces them, and
 * hands the list to goodsAdapter. The editable flag picks the mode. False replaces the list, as on
 * the first load and on pull-down refresh. True appends the new items after removing ids that are
 * already listed, as on pull-up paging. Only the default first request (index 1, size "10") reads
 * the cache; every other request gets null from fetchData.
 */
package com.dortevel.daojia.fragment;

import java.util.ArrayList;

import org.json.JSONException;

import com.dortevel.daojia.api.ShopApi;
import com.dortevel.daojia.base.GoodsItem;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseDataTask;
import com.dortevel.daojia.utils.ToastUtils;

class GoodsListTask extends BaseDataTask {
    final HomeFragment fragment;
    private final int pageIndex;
    private final String pageSize;
    private final boolean editable;

    GoodsListTask(HomeFragment homeFragment, int pageIndex, String pageSize, boolean editable) {
        this.fragment = homeFragment;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.editable = editable;
    }

    @Override
    public ResponseBean load() {
        return new ShopApi().getGoodsList(String.valueOf(this.pageIndex), this.pageSize);
    }

    @Override
    public void onSuccess(ResponseBean result) {
        this.fragment.refreshView.resetFooter();
        // Page 1 always starts from an empty list.
        if (this.pageIndex == 1) {
            this.fragment.goodsItems.clear();
        }
        ArrayList<GoodsItem> tempGoodsItems = (ArrayList) result.getObject();
        if (!this.editable) {
            this.fragment.goodsItems.clear();
            this.fragment.goodsItems.addAll(tempGoodsItems);
        } else if (tempGoodsItems != null && tempGoodsItems.size() > 0 && this.fragment.goodsItems != null) {
            // De-duplication by id: an incoming item whose id matches an existing item is removed
            // from tempGoodsItems before the rest are appended.
            for (int i = 0; i < this.fragment.goodsItems.size(); i++) {
                for (int j = 0; j < tempGoodsItems.size(); j++) {
                    if (((GoodsItem) this.fragment.goodsItems.get(i)).getId().equals(((GoodsItem) tempGoodsItems.get(j)).getId())) {
                        tempGoodsItems.remove(j);
                    }
                }
            }
            this.fragment.goodsItems.addAll(tempGoodsItems);
        }
        this.fragment.goodsAdapter.setItems(this.fragment.goodsItems);
    }

    @Override
    public ResponseBean fetchData() {
        // Only the default first request uses the cache; a refresh asking for page 1 with size
        // "20" gets null here.
        if (this.pageIndex == 1 && this.pageSize.equals("10")) {
            return loadCache("goods", "goods/get_list");
        }
        return null;
    }

    @Override
    public void onFailure(ResponseBean result) {
        this.fragment.refreshView.resetFooter();
        ToastUtils.showToast(this.fragment.getActivity(), result.getInfo());
    }

    @Override
    public void onDataLoaded(ResponseBean result) {
        try {
            // Replaces the list instance with the parsed items, and the adapter is given the new
            // instance on the next line.
            this.fragment.goodsItems = ResponseBean.parseList(result.getObject().toString(), GoodsItem.class);
            this.fragment.goodsAdapter.setItems(this.fragment.goodsItems);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
