package com.dortevel.daojia.widget;

/**
 * Callback that receives the four edge coordinates after a layout change.
 */
public interface OnLayoutChangeListener {
    void onLayoutChanged(int left, int top, int right, int bottom);
}
