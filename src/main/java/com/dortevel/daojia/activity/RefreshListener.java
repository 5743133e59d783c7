/*
 * Pull-to-refresh on the goods detail screen reloads the goods for the stored id; with no goods id
 * nothing is loaded.
 */
package com.dortevel.daojia.activity;

import android.text.TextUtils;

import com.dortevel.daojia.widget.OnHeaderRefreshListener;
import com.dortevel.daojia.widget.PullToRefreshView;

class RefreshListener implements OnHeaderRefreshListener {
    final GoodsDetailActivity activity;

    RefreshListener(final GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(final PullToRefreshView pullToRefreshView) {
        if (!TextUtils.isEmpty(this.activity.goodsId)) {
            this.activity.loadGoods(this.activity.goodsId);
        }
    }
}
