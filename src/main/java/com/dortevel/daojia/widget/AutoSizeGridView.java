/*
 * GridView that asks for all the height its cells need, so a grid inside a scrolling parent shows
 * every row instead of scrolling inside itself.
 */
package com.dortevel.daojia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that grows to show all its cells, for grids nested in a scrolling screen or row.
 */
public class AutoSizeGridView extends GridView {

	public AutoSizeGridView(Context context) {
		super(context);
	}

	public AutoSizeGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoSizeGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold. Combined with
		// AT_MOST, it makes the grid measure its full content height, whatever height the parent
		// offers.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
