/*
 * One step of the goods image banner's auto-scroll, which re-posts itself on the activity handler
 * every 2 seconds.
 */
package com.dortevel.daojia.activity;

class AutoScrollRunnable implements Runnable {
    final GoodsDetailActivity activity;

    AutoScrollRunnable(final GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.imageViews.size() > 0) {
            // Advances the real image index with wrap-around; with 3 images, index 2 becomes 0.
            // The banner item is index + 1 because page 0 is a wrap-around copy.
            this.activity.currentImageIndex = (1 + this.activity.currentImageIndex) % this.activity.imageViews.size();
            this.activity.banner.setCurrentItem(this.activity.currentImageIndex + 1);
        }
        // Re-posts even with no images, so the loop runs until something removes the callback, as
        // GalleryTouchListener does on touch-down.
        this.activity.handler.postDelayed(this.activity.autoScrollRunnable, 2000L);
    }
}
