/*
 * Same order as View.onSizeChanged: new width and height, then old ones.
 */
package com.dortevel.daojia.widget.pullview;

/**
 * Receives the new and old size of a PullToRefreshGridView.
 */
public interface GridSizeChangeListener {
    void onSizeChanged(int w, int h, int oldw, int oldh);
}
