/*
 * Click handler for a TitleView's back icon: it hides the soft keyboard through the title view,
 * then closes the hosting screen with a custom exit animation.
 */
package com.dortevel.daojia.widget;

import android.app.Activity;
import android.view.View;

import com.dortevel.daojia.R;

class IconBackClickListener implements View.OnClickListener {
    final TitleView titleView;

    IconBackClickListener(TitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onClick(View view) {
        // Hides the keyboard, then finishes with a custom transition. The context must be an
        // Activity or the cast throws.
        this.titleView.toggleSoftInput(false);
        ((Activity)this.titleView.context).finish();
        ((Activity)this.titleView.context).overridePendingTransition(R.anim.exit_enter, R.anim.exit_exit);
    }
}
