/*
 * Static helpers that show a system toast of short or long length, or the app's CustomToast at a
 * gravity and offset.
 */
package com.dortevel.daojia.utils;

import android.content.Context;
import android.widget.Toast;

import com.dortevel.daojia.widget.CustomToast;

/**
 * Short and long toasts, and the app's own popup toast (CustomToast) at a given gravity.
 */
public class ToastUtils {

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showLongToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

	/**
	 * reserved is passed to CustomToast unchanged, and the toast shows immediately after its text
	 * is set.
	 */
	public static void showPopup(Context context, String text, int gravity, int xOffset, int yOffset, int reserved) {
		CustomToast toast = new CustomToast(context, gravity, xOffset, yOffset, reserved);
		toast.setMessage(text);
		toast.show();
	}
}
