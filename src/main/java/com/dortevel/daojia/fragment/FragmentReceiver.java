/*
 * Forwards every broadcast it receives to its BaseFragment's handleReceive, so the fragment
 * decides what each action does; the IntentFilter it is registered with limits which actions
 * arrive.
 */
package com.dortevel.daojia.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FragmentReceiver extends BroadcastReceiver {
    final BaseFragment fragment;

    FragmentReceiver(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.fragment.handleReceive(context, intent);
    }
}
