/*
 * Argument order matches View.onSizeChanged: the new width and height first, then the old pair.
 */
package com.dortevel.daojia.widget.pullview;

/**
 * Receives the new and old size of a PullToRefreshExpandableListView.
 */
public interface ExpandableSizeChangeListener {
    void onSizeChanged(int w, int h, int oldw, int oldh);
}
