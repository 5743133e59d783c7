/*
 * Callback that receives the current and previous vertical positions with their maximum values.
 */
package com.dortevel.daojia.widget;

public interface OnScrollStateListener {

    public void onScrollChanged(int y, int oldY, int maxY, int oldMaxY);

}
