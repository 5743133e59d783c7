/*
 * Shrinks a bitmap by re-encoding it as JPEG at falling quality until it fits a size in KB, then
 * decodes the result back into a bitmap.
 */
package com.dortevel.daojia.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap helpers for the profile picture.
 */
public class BitmapUtils {

	/**
	 * Re-encodes the bitmap as JPEG, lowering the quality by 10 until it fits maxSize KB, and
	 * decodes the result. A null bitmap gives null.
	 */
	public static Bitmap compressBitmap(Bitmap bitmap, int maxSize) {
		if (bitmap == null) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int quality = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		// Integer division rounds the size down, so 1023 bytes counts as 0 KB. The quality floor
		// of 10 can leave the result above maxSize. For example, 300 KB at quality 100 with a
		// limit of 100 steps through 90, 80 and so on until it fits.
		while (out.size() / 1024 > maxSize && quality > 10) {
			// The stream is reset so each attempt measures only its own encoding.
			out.reset();
			quality -= 10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		}
		byte[] data = out.toByteArray();
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}
}
