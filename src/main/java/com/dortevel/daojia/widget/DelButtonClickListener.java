/*
 * Passes the owning DelButtonLayout's current count to its count listener on each click;
 * countListener is called without a null check.
 */
package com.dortevel.daojia.widget;

import android.view.View;

class DelButtonClickListener implements View.OnClickListener {
    final DelButtonLayout owner;

    DelButtonClickListener(DelButtonLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.countListener.onCountChanged(this.owner.count);
    }
}
