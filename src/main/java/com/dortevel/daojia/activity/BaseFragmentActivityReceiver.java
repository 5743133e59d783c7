/*
 * Forwards every received broadcast, with its context and intent unchanged, to the owning
 * BaseFragmentActivity's onBroadcast.
 */
package com.dortevel.daojia.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BaseFragmentActivityReceiver extends BroadcastReceiver {
    final BaseFragmentActivity activity;

    BaseFragmentActivityReceiver(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.onBroadcast(context, intent);
    }
}
