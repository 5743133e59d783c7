package com.dortevel.daojia.activity;

import android.widget.RadioGroup;

/**
 * Maps main tab radio ids to tab positions 0, 1 and 2; other ids are ignored.
 */
class MainTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final MainActivity activity;

    MainTabCheckedListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(final RadioGroup radioGroup, final int n) {
        switch (n) {
            case 2131427557: {
                this.activity.switchTab(2);
                break;
            }
            case 2131427555: {
                this.activity.switchTab(0);
                break;
            }
            case 2131427556: {
                this.activity.switchTab(1);
                break;
            }
        }
    }
}
