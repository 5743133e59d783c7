/*
 * Refresh callback that is passed the PullToRefreshView the request came from.
 */
package com.dortevel.daojia.widget;

public interface OnHeaderRefreshListener {
    void onRefresh(PullToRefreshView view);
}
