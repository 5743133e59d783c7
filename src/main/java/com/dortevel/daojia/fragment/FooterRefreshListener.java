/*
 * Loads the next page of home goods when the list is pulled up.
 */
package com.dortevel.daojia.fragment;

import com.dortevel.daojia.widget.OnFooterRefreshListener;
import com.dortevel.daojia.widget.PullToRefreshView;

class FooterRefreshListener implements OnFooterRefreshListener {
    final HomeFragment fragment;

    FooterRefreshListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onRefresh(PullToRefreshView view) {
        // page is raised before the request, for example from 1 to 2, and editable true makes
        // GoodsListTask append the new items after dropping ids already listed.
        this.fragment.page++;
        this.fragment.loadGoods(true, this.fragment.page, "10");
    }
}
