/*
 * Same order as View.onSizeChanged: new width and height, then old ones.
 */
package com.dortevel.daojia.widget.pullview;

/**
 * Receives the new and old size of a PullToRefreshListView.
 */
public interface ListSizeChangeListener {
    void onSizeChanged(int w, int h, int oldw, int oldh);
}
