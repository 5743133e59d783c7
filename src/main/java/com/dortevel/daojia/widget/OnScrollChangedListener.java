/*
 * Callback that receives scroll deltas together with the current scroll offsets.
 */
package com.dortevel.daojia.widget;

public interface OnScrollChangedListener {
	void onScrollChanged(int dx, int dy, int scrollX, int scrollY);
}
