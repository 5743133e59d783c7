/*
 * Fades the home header in as the scroll view moves over the banner. Once the page is scrolled
 * past the banner, it sets the title text and makes the header opaque.
 */
package com.dortevel.daojia.fragment;

import com.dortevel.daojia.R;
import com.dortevel.daojia.utils.AppLogger;
import com.dortevel.daojia.widget.ScrollChangeListener;

class ScrollTitleListener implements ScrollChangeListener {
    final HomeFragment fragment;

    ScrollTitleListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        int distance = this.fragment.bannerPager.getHeight();
        if (t < distance) {
            // Alpha grows linearly to at most 200 across the banner height: with a 400 px banner,
            // t = 100 gives (100 / 400) * 200 = 50.
            int progress = (int) (((float) t / distance) * 200.0f);
            AppLogger.logInfo("progress:" + progress);
            this.fragment.headerLayout.getBackground().setAlpha(progress);
            this.fragment.titleText.setAlpha(progress);
            return;
        }
        // At or past the banner height the header background is fully opaque at 255.
        this.fragment.titleText.setText(this.fragment.getActivity().getString(R.string.activity_home_select_rice));
        this.fragment.headerLayout.getBackground().setAlpha(255);
    }
}
