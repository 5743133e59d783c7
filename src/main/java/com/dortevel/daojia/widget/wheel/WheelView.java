/*
 * Draws a fixed five-row window around currentItem straight onto the canvas, taking text from a
 * WheelAdapter. There is no fling or partial offset, only whole-row jumps. Touch moves go through
 * setCurrentItem, which wraps or clamps the index and calls every listener at once. Until
 * setAdapter is called the rows stay empty and only the two divider lines are drawn.
 */
package com.dortevel.daojia.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Vertical picker showing five items with the current one in the middle. Dragging moves the
 * current item one row per item height and tells the changing listeners.
 */
public class WheelView extends View {
	private static final int VISIBLE_ITEMS = 5;

	private WheelAdapter adapter;
	private int currentItem;
	private boolean cyclic;
	private String label;
	private final ArrayList<OnWheelChangedListener> listeners = new ArrayList<OnWheelChangedListener>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * One row in pixels: 36 dp, so 72 px at density 2. Row spacing and the drag step both use it.
	 */
	private final int itemHeight;
	/**
	 * Finger y at the last whole-row step, not at the last event, so leftover drag carries over.
	 */
	private float lastY;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		itemHeight = (int) (36 * density);
		paint.setTextSize(15 * density);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * Shows the adapter's items from currentItem on; label, when not null, follows the current item.
	 */
	public void setAdapter(boolean cyclic, int currentItem, String label, WheelAdapter adapter) {
		this.cyclic = cyclic;
		this.currentItem = currentItem;
		this.label = label;
		this.adapter = adapter;
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		listeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		// With no adapter or no items the call does nothing, and no listener is told.
		int count = adapter == null ? 0 : adapter.getItemsCount();
		if (count == 0) {
			return;
		}
		if (cyclic) {
			// The double modulo keeps negative indexes in range: with 5 items, -1 becomes (-1 % 5
			// + 5) % 5 = 4.
			index = (index % count + count) % count;
		} else {
			// A non-cyclic wheel stops at its ends: index 7 with 5 items becomes 4.
			index = Math.max(0, Math.min(index, count - 1));
		}
		// Listeners fire only on a real change, so further drags past an end report nothing.
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			invalidate();
			for (OnWheelChangedListener listener : listeners) {
				listener.onChanged(this, old, index);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Height is always five rows whatever the parent offers: 360 px when itemHeight is 72.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), itemHeight * VISIBLE_ITEMS);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = adapter == null ? 0 : adapter.getItemsCount();
		float x = getWidth() / 2f;
		for (int row = 0; row < VISIBLE_ITEMS; row++) {
			// Row 2 is the middle row, so rows 0 to 4 show currentItem-2 through currentItem+2.
			int index = currentItem + row - VISIBLE_ITEMS / 2;
			if (cyclic && count > 0) {
				index = (index % count + count) % count;
			}
			// In a non-cyclic wheel, rows before the first item or after the last stay blank.
			if (index < 0 || index >= count) {
				continue;
			}
			String text = adapter.getItem(index);
			boolean current = index == currentItem;
			if (current && label != null) {
				text = text + label;
			}
			paint.setColor(current ? Color.BLACK : Color.GRAY);
			// Baseline that centres the text in its row: ascent is negative, so (itemHeight -
			// ascent - descent) / 2 puts the glyph box midway.
			float y = itemHeight * row + (itemHeight - paint.ascent() - paint.descent()) / 2;
			canvas.drawText(text, x, y, paint);
		}
		// lines above and below the current item
		paint.setColor(Color.LTGRAY);
		// The dividers sit on the top and bottom edges of the middle row, at y 144 and 216 when
		// itemHeight is 72.
		int top = itemHeight * (VISIBLE_ITEMS / 2);
		canvas.drawLine(0, top, getWidth(), top, paint);
		canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// The cast truncates toward zero, so only whole rows count, and dragging up gives
			// positive rows and later items. With itemHeight 72, lastY 300 and y 150, 150 / 72
			// gives 2 rows.
			int rows = (int) ((lastY - event.getY()) / itemHeight);
			if (rows != 0) {
				// Only the distance used up is removed: after the example lastY is 156, so the 6
				// px left over counts toward the next move.
				lastY -= rows * itemHeight;
				setCurrentItem(currentItem + rows);
			}
			break;
		default:
			break;
		}
		// Answering true for every action, down included, keeps the following move and up events
		// coming to this view.
		return true;
	}
}
