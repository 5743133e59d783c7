/*
 * Closes the goods detail screen through ActivityNavigator's animated finish when the back button
 * is clicked.
 */
package com.dortevel.daojia.activity;

import android.view.View;

import com.dortevel.daojia.utils.ActivityNavigator;

class BackClickListener implements View.OnClickListener {
    final GoodsDetailActivity activity;

    BackClickListener(final GoodsDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View view) {
        ActivityNavigator.finishWithAnimation(this.activity);
    }
}
