package com.dortevel.daojia.widget.pullview;

/**
 * Called by PullToRefreshBase when a pull is released past the threshold.
 */
public interface OnRefreshListener {
    void onPullDownToRefresh();

    void onPullUpToRefresh();
}
