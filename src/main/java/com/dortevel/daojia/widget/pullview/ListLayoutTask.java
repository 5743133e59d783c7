/*
 * Runnable that only calls requestLayout on its list, asking for a fresh measure and layout pass
 * on the next frame.
 */
package com.dortevel.daojia.widget.pullview;

/**
 * Lays the PullToRefreshListView out again once its size has settled.
 */
class ListLayoutTask implements Runnable {
    final PullToRefreshListView view;

    ListLayoutTask(PullToRefreshListView view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.requestLayout();
    }
}
