// Stand-in for PhotoView's uk.co.senab.photoview.PhotoView (not served): an ImageView that a
// PhotoViewAttacher lets the user zoom with two fingers.
package uk.co.senab.photoview;

import android.content.Context;
import android.widget.ImageView;

/**
 * Only a Context constructor here; the library's PhotoView also takes an AttributeSet, so it can
 * be inflated from XML.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
        new PhotoViewAttacher(this);
    }
}
