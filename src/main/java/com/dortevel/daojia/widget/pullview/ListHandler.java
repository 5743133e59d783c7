/*
 * Adds no behaviour to Handler; tasks posted to it run on the looper of the thread that built it.
 */
package com.dortevel.daojia.widget.pullview;

import android.os.Handler;

/**
 * Main-thread handler of a PullToRefreshListView, used to post its delayed layout pass.
 */
class ListHandler extends Handler {
    final PullToRefreshListView view;

    ListHandler(PullToRefreshListView view) {
        this.view = view;
    }
}
