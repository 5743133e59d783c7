package com.dortevel.daojia.widget.pullview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view that starts its frame animation as soon as it is constructed.
 */
public class LoadingView extends ImageView {
    public LoadingView(Context context) {
        super(context);
        this.startLoading(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.startLoading(context);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.startLoading(context);
    }

    /**
     * The drawable must already be an AnimationDrawable when the constructor runs, so it has to
     * come from the attributes.
     */
    private void startLoading(Context context) {
        ((AnimationDrawable)this.getDrawable()).start();
    }
}
