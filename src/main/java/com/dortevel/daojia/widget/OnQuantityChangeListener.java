/*
 * Callback receiving a quantity as text together with the ImageView it relates to.
 */
package com.dortevel.daojia.widget;

import android.widget.ImageView;

public interface OnQuantityChangeListener {
    void onQuantityChanged(ImageView button, String quantity);
}
