/*
 * Adds no behaviour to Handler; tasks posted to it run on the looper of the thread that built it.
 */
package com.dortevel.daojia.widget.pullview;

import android.os.Handler;

/**
 * Main-thread handler of a PullToRefreshGridView, used to post its delayed layout pass.
 */
class GridHandler extends Handler {
    final PullToRefreshGridView view;

    GridHandler(PullToRefreshGridView view) {
        this.view = view;
    }
}
