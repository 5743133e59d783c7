/*
 * Advances the home banner pager by one page and reposts itself on HomeFragment's handler every
 * 2000 ms, so once posted it keeps running until the callback is removed.
 */
package com.dortevel.daojia.fragment;

class BannerAutoScroll implements Runnable {
    final HomeFragment fragment;

    BannerAutoScroll(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void run() {
        if (this.fragment.bannerViews.size() > 0) {
            // Wraps modulo bannerViews.size(), which counts the edge copies too: with 5 views,
            // index 4 becomes 0.
            this.fragment.bannerPosition = (this.fragment.bannerPosition + 1) % this.fragment.bannerViews.size();
            // bannerPosition is a banner index, one less than its page.
            this.fragment.bannerPager.setCurrentItem(this.fragment.bannerPosition + 1);
        }
        // Reposts even when there are no views, so the loop keeps going.
        this.fragment.handler.postDelayed(this.fragment.autoScrollTask, 2000);
    }
}
