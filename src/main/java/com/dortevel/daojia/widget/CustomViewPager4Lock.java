/*
 * A ViewPager whose paging follows the view's enabled flag: while disabled, both touch entry
 * points answer false, so no swipe is intercepted or handled.
 */
package com.dortevel.daojia.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that can be locked: while disabled (setEnabled(false)) it ignores swipes.
 */
public class CustomViewPager4Lock extends ViewPager {

	public CustomViewPager4Lock(Context context) {
		super(context);
	}

	public CustomViewPager4Lock(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The short-circuit keeps the superclass from seeing the event at all while disabled, so
		// it never starts tracking a drag.
		return isEnabled() && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return isEnabled() && super.onTouchEvent(ev);
	}
}
