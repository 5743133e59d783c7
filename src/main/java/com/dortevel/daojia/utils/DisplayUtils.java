/*
 * Converts dp and sp to pixels with the context's display metrics, and reads the screen width in
 * pixels.
 */
package com.dortevel.daojia.utils;

import android.content.Context;

/**
 * Screen size and unit conversions.
 */
public class DisplayUtils {

	public static int dpToPx(Context context, float dp) {
		// Adding 0.5 before the cast rounds to the nearest pixel. For example, 10 dp at density
		// 2.75 gives 27.5, plus 0.5, then 28.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dipToPx(Context context, float dip) {
		// Same conversion as dpToPx under another name.
		return dpToPx(context, dip);
	}

	public static int spToPx(Context context, float sp) {
		return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
