/*
 * ScrollView that passes every scroll position change to an optional ScrollChangeListener, e.g. so
 * a screen can fade its title bar as the content scrolls.
 */
package com.dortevel.daojia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports each scroll change (new and old x/y) to a ScrollChangeListener.
 */
public class CustomScrollView extends ScrollView {
	private ScrollChangeListener scrollListener;

	public CustomScrollView(Context context) {
		super(context);
	}

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnScrollChangeListener(ScrollChangeListener listener) {
		this.scrollListener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The ScrollView's own handling runs before the listener is told.
		super.onScrollChanged(l, t, oldl, oldt);
		// No listener is set until setOnScrollChangeListener is called, so scrolling before then
		// is not reported.
		if (scrollListener != null) {
			scrollListener.onScrollChanged(l, t, oldl, oldt);
		}
	}
}
