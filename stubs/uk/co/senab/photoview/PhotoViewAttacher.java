// Stand-in for PhotoView's uk.co.senab.photoview.PhotoViewAttacher (not served): holds the zoom
// of one ImageView, changed by a pinch or by setScale, kept between 1 and 3 times.
package uk.co.senab.photoview;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Scales the whole view with setScaleX and setScaleY, where the library applies an image matrix
 * and also handles dragging and double-tap zoom.
 */
public class PhotoViewAttacher implements View.OnTouchListener {
    private static final float MIN_SCALE = 1.0f;
    private static final float MAX_SCALE = 3.0f;

    private final ImageView imageView;
    private final ScaleGestureDetector scaleDetector;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        this.scaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        setScale(PhotoViewAttacher.this.imageView.getScaleX() * detector.getScaleFactor());
                        return true;
                    }
                });
        imageView.setOnTouchListener(this);
    }

    public void setScale(float scale) {
        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        imageView.setScaleX(scale);
        imageView.setScaleY(scale);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return true;
    }
}
