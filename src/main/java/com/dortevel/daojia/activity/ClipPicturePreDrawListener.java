/*
 * Waits for the first pre-draw pass, when the clip view has been measured. It then records the
 * view's size, hands it the crop data and starts loading the picture.
 */
package com.dortevel.daojia.activity;

import android.view.ViewTreeObserver;

class ClipPicturePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final ClipPictureActivity activity;

    ClipPicturePreDrawListener(ClipPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        if (!activity.isLoaded) {
            activity.viewHeight = activity.clipView.getMeasuredHeight();
            activity.viewWidth = activity.clipView.getMeasuredWidth();
            // Without crop data the sizes are still recorded, but loadPicture is skipped.
            if (activity.cropSize != null) {
                activity.clipView.setClipPictureBean(activity.cropSize);
                activity.loadPicture();
            }
            // isLoaded makes this block run only once. Returning true lets drawing continue.
            activity.isLoaded = true;
        }
        return true;
    }
}
