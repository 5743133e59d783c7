/*
 * When run, opens the main screen and finishes the welcome activity.
 */
package com.dortevel.daojia.activity;

import com.dortevel.daojia.utils.ActivityNavigator;

class WelcomeRedirectRunnable implements Runnable {
    final WelcomeActivity activity;

    WelcomeRedirectRunnable(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityNavigator.startActivityAndFinish(activity, MainActivity.class);
    }
}
