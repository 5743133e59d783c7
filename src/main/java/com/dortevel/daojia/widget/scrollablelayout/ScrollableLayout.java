/*
 * A vertical LinearLayout whose isAtTop is true at scroll offset zero and also at negative
 * offsets.
 */
package com.dortevel.daojia.widget.scrollablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical layout that PullToRefreshView accepts as its content; a header pull starts only while
 * it is scrolled to its top.
 */
public class ScrollableLayout extends LinearLayout {

    public ScrollableLayout(Context context) {
        super(context);
        // Both constructors force vertical orientation, overriding any orientation given in XML
        // attributes.
        setOrientation(VERTICAL);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isAtTop() {
        return getScrollY() <= 0;
    }
}
