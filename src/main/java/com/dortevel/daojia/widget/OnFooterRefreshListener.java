/*
 * Refresh callback that receives the PullToRefreshView the request came from.
 */
package com.dortevel.daojia.widget;

public interface OnFooterRefreshListener {
    void onRefresh(PullToRefreshView view);
}
