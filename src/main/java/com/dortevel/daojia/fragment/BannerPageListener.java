/*
 * Keeps the banner pager's looping effect, its indicator dots and title in step. For several
 * banners, showBanners gives the pager one extra page at each end, page 0 and page
 * banners.size()+1. Landing on either makes this listener jump without animation to the matching
 * real page and update dotPosition and bannerPosition. Middle pages map to banner index
 * position-1.
 */
package com.dortevel.daojia.fragment;

import android.support.v4.view.ViewPager;

class BannerPageListener implements ViewPager.OnPageChangeListener {
    final HomeFragment fragment;

    BannerPageListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onPageSelected(int position) {
        if (!this.fragment.banners.isEmpty() && this.fragment.banners.size() > 0) {
            int size;
            // Page 0 holds the copy of the last banner: with 3 banners, select dot 2 and jump to
            // page 3.
            if (position == 0) {
                size = this.fragment.banners.size();
                this.fragment.indicatorLayout.getChildAt(0).setEnabled(false);
                this.fragment.indicatorLayout.getChildAt(this.fragment.banners.size() - 1).setEnabled(true);
                this.fragment.bannerTitleText.setText(this.fragment.bannerTitles.get(this.fragment.banners.size() - 1));
                this.fragment.dotPosition = this.fragment.banners.size() - 1;
                this.fragment.bannerPosition = this.fragment.banners.size() - 1;
                // With smoothScroll false the jump is not animated; the page change is reported to
                // this listener again and handled by the last branch.
                this.fragment.bannerPager.setCurrentItem(size, false);
            } else if (position == this.fragment.banners.size() + 1) {
                this.fragment.indicatorLayout.getChildAt(0).setEnabled(false);
                this.fragment.indicatorLayout.getChildAt(0).setEnabled(true);
                this.fragment.bannerTitleText.setText(this.fragment.bannerTitles.get(this.fragment.banners.size() - 1));
                this.fragment.dotPosition = this.fragment.banners.size() - 1;
                this.fragment.bannerPosition = 0;
                this.fragment.bannerPager.setCurrentItem(1, false);
            } else {
                // Real page p shows banner p-1; the dot enabled before is switched off before the
                // new one is switched on.
                this.fragment.bannerTitleText.setText(this.fragment.bannerTitles.get(position - 1));
                this.fragment.indicatorLayout.getChildAt(this.fragment.dotPosition).setEnabled(false);
                this.fragment.indicatorLayout.getChildAt(position - 1).setEnabled(true);
                this.fragment.dotPosition = position - 1;
                this.fragment.bannerPosition = position - 1;
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
