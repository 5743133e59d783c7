/*
 * Click handler for the TitleView left button: it hides the soft keyboard, then finishes the
 * hosting Activity with a right-slide transition.
 */
package com.dortevel.daojia.widget;

import android.app.Activity;
import android.view.View;

import com.dortevel.daojia.R;

class BackClickListener implements View.OnClickListener {
    final TitleView titleView;

    BackClickListener(TitleView titleView) {
        this.titleView = titleView;
    }
    @Override
    public void onClick(View view) {
        titleView.toggleSoftInput(false);
        ((Activity) titleView.context).finish();
        ((Activity) titleView.context).overridePendingTransition(
                R.anim.push_right_in, R.anim.push_right_out);
    }
}
