package com.dortevel.daojia.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.dortevel.daojia.utils.ActivityNavigator;

/**
 * Pauses banner auto-scroll while a finger is down and treats a short press and release as a tap
 * that opens the image browser.
 */
class GalleryTouchListener implements View.OnTouchListener {
    final GoodsDetailActivity activity;

    GalleryTouchListener(final GoodsDetailActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Updated on every event, so on release these hold the release point.
        this.activity.touchLastX = motionEvent.getX();
        this.activity.touchLastY = motionEvent.getY();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // ACTION_DOWN stops auto-scroll so the banner does not move under the finger.
                this.activity.handler.removeCallbacks(this.activity.autoScrollRunnable);
                this.activity.touchDownX = motionEvent.getX();
                this.activity.touchDownY = motionEvent.getY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                // A release close to the press point counts as a tap and opens the image browser
                if (Math.abs(this.activity.touchLastX - this.activity.touchDownX) < 10.0f && Math.abs(this.activity.touchLastY - this.activity.touchDownY) < 10.0f) {
                    // With two or more images banner page 0 is a wrap-around copy, so the real image
                    // index is one less; a single image has no copies.
                    final int position = this.activity.imageUrls.size() > 1 ? this.activity.banner.getCurrentItem() - 1 : 0;
                    final Bundle bundle = new Bundle();
                    bundle.putStringArrayList("datas", this.activity.imageUrls);
                    bundle.putInt("position", position);
                    ActivityNavigator.startActivityForResult(this.activity, ImageBrowseActivity.class, bundle, 13);
                }
                // On ACTION_UP auto-scroll resumes after 1000 ms, whether or not it was a tap.
                this.activity.handler.postDelayed(this.activity.autoScrollRunnable, 1000L);
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // ACTION_CANCEL (e.g. the parent scroll view took the drag) resumes auto-scroll too.
                this.activity.handler.postDelayed(this.activity.autoScrollRunnable, 1000L);
                break;
            }
            default:
                break;
        }
        // Returns false so the banner still gets the events it needs for swiping.
        return false;
    }
}
