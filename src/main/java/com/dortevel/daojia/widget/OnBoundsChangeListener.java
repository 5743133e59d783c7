/*
 * Callback that receives new left, top, right and bottom bounds.
 */
package com.dortevel.daojia.widget;

public interface OnBoundsChangeListener {
    void onBoundsChanged(int left, int top, int right, int bottom);
}
