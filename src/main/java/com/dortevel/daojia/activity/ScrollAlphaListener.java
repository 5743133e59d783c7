/*
 * Reacts to the goods detail scroll position in three bands. Within the first 104dp, the title bar
 * background fades in and the floating tab bar stays hidden. Up to the switch point the title bar
 * is opaque and the floating bar is still hidden. Beyond it the floating bar shows. The back and
 * share icons switch to their dark variants once the fade alpha passes 150.
 */
package com.dortevel.daojia.activity;

import android.view.View;

import com.dortevel.daojia.R;
import com.dortevel.daojia.utils.AppLogger;
import com.dortevel.daojia.utils.DisplayUtils;
import com.dortevel.daojia.widget.ScrollChangeListener;

class ScrollAlphaListener implements ScrollChangeListener {
    final GoodsDetailActivity activity;

    ScrollAlphaListener(final GoodsDetailActivity activity) {
        this.activity = activity;
    }

    public void onScrollChanged(final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
        final int fadeHeight = DisplayUtils.dpToPx(this.activity, 104.0f);
        // The switch point is bottomLayout's height less tabGroup's height.
        final int bottomBarY = this.activity.bottomLayout.getHeight() - this.activity.tabGroup.getHeight();
        AppLogger.logInfo("y:" + scrollY + "   groupY:" + bottomBarY);
        if (scrollY < fadeHeight) {
            // Title bar fades in while scrolling through the first 104dp
            final int alpha = scrollY * 255 / fadeHeight;
            if (alpha > 150) {
                this.activity.backButton.setImageResource(R.drawable.icon_left_back_detail_black);
                this.activity.shareButton.setImageResource(R.drawable.icon_right_share_black);
                this.activity.titleText.setAlpha(alpha);
            }
            else {
                this.activity.backButton.setImageResource(R.drawable.icon_left_back_detail);
                this.activity.shareButton.setImageResource(R.drawable.icon_right_share);
                this.activity.titleText.setAlpha(0.0f);
            }
            this.activity.titleLayout.getBackground().setAlpha(alpha);
            // The floating tab bar stays hidden throughout the fade band.
            this.activity.bottomBar.setVisibility(View.GONE);
        }
        else if (scrollY < bottomBarY) {
            this.activity.bottomBar.setVisibility(View.GONE);
            this.activity.titleLayout.getBackground().setAlpha(255);
        }
        else {
            this.activity.bottomBar.setVisibility(View.VISIBLE);
            this.activity.titleLayout.getBackground().setAlpha(255);
        }
    }
}
