/*
 * Runnable whose run only calls requestLayout on the stored view, which schedules a new measure
 * and layout pass rather than doing one at once.
 */
package com.dortevel.daojia.widget.pullview;

/**
 * Lays the PullToRefreshExpandableListView out again once its size has settled.
 */
class ExpandableListLayoutTask implements Runnable {
    final PullToRefreshExpandableListView view;

    ExpandableListLayoutTask(PullToRefreshExpandableListView view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.requestLayout();
    }
}
