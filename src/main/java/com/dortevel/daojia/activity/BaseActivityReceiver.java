/*
 * Forwards every received broadcast, with its context and intent, to the owning BaseActivity's
 * onBroadcast.
 */
package com.dortevel.daojia.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BaseActivityReceiver extends BroadcastReceiver {
    final BaseActivity activity;

    BaseActivityReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.onBroadcast(context, intent);
    }
}
