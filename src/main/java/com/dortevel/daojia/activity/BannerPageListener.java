/*
 * Keeps the goods image banner's dot indicator and the activity's pageIndex and currentImageIndex
 * in step with the selected page. The banner has two extra wrap-around pages, 0 and size + 1.
 * Selecting either one jumps without animation to the matching real page, so swiping past an end
 * loops round. The two index fields are written together here, and AutoScrollRunnable reads
 * currentImageIndex.
 */
package com.dortevel.daojia.activity;

import android.support.v4.view.ViewPager;

class BannerPageListener implements ViewPager.OnPageChangeListener {
    final GoodsDetailActivity activity;

    BannerPageListener(final GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(final int position) {
        // With no images the dots and indexes are left untouched.
        if (!this.activity.goodsInfo.getImages().isEmpty() && this.activity.goodsInfo.getImages().size() > 0) {
            // Pages 0 and size + 1 are wrap-around copies; jump to the real page without animation
            if (position == 0) {
                // Page 0 copies the last image. With 4 images, dot 3 is lit, both indexes become
                // 3, and the banner jumps to page 4.
                final int size = this.activity.goodsInfo.getImages().size();
                this.activity.dotsLayout.getChildAt(0).setEnabled(false);
                this.activity.dotsLayout.getChildAt(this.activity.goodsInfo.getImages().size() - 1).setEnabled(true);
                this.activity.pageIndex = this.activity.goodsInfo.getImages().size() - 1;
                this.activity.currentImageIndex = this.activity.goodsInfo.getImages().size() - 1;
                this.activity.banner.setCurrentItem(size, false);
            }
            else if (position == 1 + this.activity.goodsInfo.getImages().size()) {
                // Page size + 1 copies the first image. With 4 images, page 5 lights dot 0, resets
                // both indexes to 0, and jumps to page 1.
                this.activity.dotsLayout.getChildAt(this.activity.goodsInfo.getImages().size() - 1).setEnabled(false);
                this.activity.dotsLayout.getChildAt(0).setEnabled(true);
                this.activity.pageIndex = 0;
                this.activity.currentImageIndex = 0;
                // A change made with setCurrentItem fires onPageSelected again for the real page,
                // which then runs the general branch.
                this.activity.banner.setCurrentItem(1, false);
            }
            else {
                // The dot of the previously selected page is switched off before the new one is
                // lit.
                this.activity.dotsLayout.getChildAt(this.activity.pageIndex).setEnabled(false);
                // A real page position maps to dot and image index position - 1.
                this.activity.dotsLayout.getChildAt(position - 1).setEnabled(true);
                this.activity.pageIndex = position - 1;
                this.activity.currentImageIndex = position - 1;
            }
        }
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        // Redraws the banner container on each scroll step; this is skipped while the container is
        // null.
        if (this.activity.bannerContainer != null) {
            this.activity.bannerContainer.invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }
}
