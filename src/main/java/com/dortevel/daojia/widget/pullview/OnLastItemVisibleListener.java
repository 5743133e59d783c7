package com.dortevel.daojia.widget.pullview;

/**
 * Called when the last item of the list comes on screen.
 */
public interface OnLastItemVisibleListener {
    void onLastItemVisible();
}
