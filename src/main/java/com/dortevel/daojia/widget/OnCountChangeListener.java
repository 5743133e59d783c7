/*
 * Callback that receives a new integer count from a widget.
 */
package com.dortevel.daojia.widget;

public interface OnCountChangeListener {
    void onCountChanged(int count);
}
