/*
 * Draws the dimming mask over the picture being clipped. The clip box is centred, its width fits
 * within four fifths of the view's shorter side and its height, and its shape comes from the
 * PageParams ratio. onDraw paints four translucent bands around the box plus a white outline.
 * getClipWidth and getClipHeight tell the caller where the clip box lies so it can crop the
 * matching area.
 */
package com.dortevel.daojia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dortevel.daojia.base.PageParams;

/**
 * Mask over the picture being clipped: dims everything but the clip box centred in the view.
 * The box's aspect ratio is the width to height of the PageParams given.
 */
public class ClipView extends View {

	private final Paint maskPaint = new Paint();
	private final Paint borderPaint = new Paint();
	/**
	 * The ratio defaults to 1:1, a square, until a valid PageParams is set.
	 */
	private int ratioWidth = 1;
	private int ratioHeight = 1;

	public ClipView(Context context) {
		this(context, null);
	}

	public ClipView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// This is translucent black in ARGB, so the picture stays visible under the mask.
		maskPaint.setColor(0xaa000000);
		borderPaint.setColor(0xffffffff);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(2);
	}

	public void setClipPictureBean(PageParams bean) {
		// Non-positive sizes keep the previous ratio.
		if (bean.getWidth() > 0 && bean.getHeight() > 0) {
			ratioWidth = bean.getWidth();
			ratioHeight = bean.getHeight();
		}
		// Redraws the mask with the new box.
		invalidate();
	}

	public int getScreenWidth() {
		// Returns the view's width, not the device screen's.
		return getWidth();
	}

	public int getScreenHeight() {
		return getHeight();
	}

	/**
	 * Four fifths of the view's shorter side, narrowed if the ratio would make the box too high.
	 */
	public int getClipWidth() {
		// For a 1080x1920 view at 1:1, the width is 864. At 1:3, 864 would need a height of 2592,
		// so the width becomes 1920 * 1 / 3 = 640. Integer division rounds down.
		int width = Math.min(getWidth(), getHeight()) * 4 / 5;
		if (width * ratioHeight / ratioWidth > getHeight()) {
			width = getHeight() * ratioWidth / ratioHeight;
		}
		return width;
	}

	public int getClipHeight() {
		return getClipWidth() * ratioHeight / ratioWidth;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		// The box is centred, with any odd pixel of slack going to the right and bottom.
		int left = (width - getClipWidth()) / 2;
		int top = (height - getClipHeight()) / 2;
		int right = left + getClipWidth();
		int bottom = top + getClipHeight();
		// The top and bottom bands span the full width. The left and right bands fill only the
		// box's height, so no area is dimmed twice.
		canvas.drawRect(0, 0, width, top, maskPaint);
		canvas.drawRect(0, bottom, width, height, maskPaint);
		canvas.drawRect(0, top, left, bottom, maskPaint);
		canvas.drawRect(right, top, width, bottom, maskPaint);
		// The border is a 2-pixel stroke around the clear box.
		canvas.drawRect(left, top, right, bottom, borderPaint);
	}
}
