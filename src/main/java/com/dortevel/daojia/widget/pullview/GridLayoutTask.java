/*
 * Runnable that only calls requestLayout on its grid, asking for a fresh measure and layout pass
 * on the next frame.
 */
package com.dortevel.daojia.widget.pullview;

/**
 * Lays the PullToRefreshGridView out again once its size has settled.
 */
class GridLayoutTask implements Runnable {
    final PullToRefreshGridView view;

    GridLayoutTask(PullToRefreshGridView view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.requestLayout();
    }
}
