/*
 * Overrides nothing, and the no-argument Handler constructor binds it to the creating thread's
 * looper, where posted tasks run.
 */
package com.dortevel.daojia.widget.pullview;

import android.os.Handler;

/**
 * Main-thread handler of a PullToRefreshExpandableListView, used to post its delayed layout pass.
 */
class ExpandableListHandler extends Handler {
    final PullToRefreshExpandableListView view;

    ExpandableListHandler(PullToRefreshExpandableListView view) {
        this.view = view;
    }
}
