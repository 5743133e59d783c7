/*
 * Arguments come in new-then-old order: x and y, then oldX and oldY.
 */
package com.dortevel.daojia.widget;

/**
 * Callback that receives the new and old scroll position after a scroll change.
 */
public interface ScrollChangeListener {
    void onScrollChanged(int x, int y, int oldX, int oldY);
}
