/*
 * Reloads the banners and the goods list when the home page is pulled down.
 */
package com.dortevel.daojia.fragment;

import com.dortevel.daojia.widget.OnHeaderRefreshListener;
import com.dortevel.daojia.widget.PullToRefreshView;

class HeaderRefreshListener implements OnHeaderRefreshListener {
    final HomeFragment fragment;

    HeaderRefreshListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onRefresh(PullToRefreshView view) {
        this.fragment.loadBanners();
        // Reloads all pages loaded so far in one request: after 3 pages it asks for page 1 with
        // size "30" and replaces the list, since editable is false.
        this.fragment.loadGoods(false, 1, String.valueOf(this.fragment.page * Integer.parseInt("10")));
    }
}
