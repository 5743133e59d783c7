/*
 * On each page change in the image browser, resets every photo's zoom to 1. It then updates the
 * page indicator. When there are more photos than maxDots, a "current/total" text is shown.
 * Otherwise there is one dot per photo, and only the current photo's dot is enabled.
 */
package com.dortevel.daojia.activity;

import android.support.v4.view.ViewPager;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoPageListener implements ViewPager.OnPageChangeListener {
    final ImageBrowseActivity activity;

    PhotoPageListener(final ImageBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(final int position) {
        for (int i = 0; i < this.activity.photoViews.size(); ++i) {
            // Every page is reset, not just the one left, so returning to any image shows it
            // unzoomed.
            new PhotoViewAttacher(this.activity.photoViews.get(i)).setScale(1.0f);
        }
        if (this.activity.photoViews.size() > this.activity.maxDots) {
            // position is zero-based, so page 0 of 12 photos shows "1/12".
            this.activity.pageCountText.setText((position + 1) + "/" + this.activity.photoViews.size());
        }
        else if (position < this.activity.indicatorLayout.getChildCount()) {
            // Runs only when the position has a matching dot.
            for (int j = 0; j < this.activity.indicatorLayout.getChildCount(); ++j) {
                if (j == position) {
                    this.activity.indicatorLayout.getChildAt(j).setEnabled(true);
                }
                else {
                    this.activity.indicatorLayout.getChildAt(j).setEnabled(false);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }
}
