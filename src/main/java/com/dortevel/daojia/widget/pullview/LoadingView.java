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
     * Only an AnimationDrawable set from the attributes is started; without one the view just
     * shows what it is given later.
     */
    private void startLoading(Context context) {
        if (this.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable)this.getDrawable()).start();
        }
    }
}
