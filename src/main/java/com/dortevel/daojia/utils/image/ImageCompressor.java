/*
 * Downscales a picture file and saves two JPEGs under the source's file name: a compressed copy in
 * imageDir and a thumbnail in thumbnailDir. The image is first decoded with a power-of-two sample
 * size so that its longer side is at most MAX_SIDE. It is then re-encoded, dropping quality until
 * it meets the optional size limit. The thumbnail is scaled from the same decoded bitmap. The
 * source is deleted only after both writes succeed.
 */
package com.dortevel.daojia.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dortevel.daojia.constants.StoragePaths;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a smaller JPEG copy of a picture to StoragePaths.imageDir and a thumbnail to
 * StoragePaths.thumbnailDir, both under the source's file name.
 */
public class ImageCompressor {

	private static final int MAX_SIDE = 1280;
	private static final int THUMBNAIL_SIDE = 200;

	/**
	 * Returns the path of the compressed copy, or null when the source can't be decoded or
	 * written. maxSizeMb limits the copy's size by lowering the quality (0: no limit).
	 */
	public String compressImage(String srcPath, boolean deleteSource, int quality, float maxSizeMb) {
		if (srcPath == null) {
			return null;
		}
		// Decode with a power-of-two sample size so that the longer side is at most MAX_SIDE.
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This pass reads only the dimensions and allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(srcPath, options);
		int sample = 1;
		// For a 4000x3000 picture, 4000 and 2000 exceed 1280, so sample ends at 4 and the image
		// decodes at 1000x750.
		while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
			sample *= 2;
		}
		// Fresh options clear inJustDecodeBounds so that this decode returns pixels.
		options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
		if (bitmap == null) {
			return null;
		}
		String fileName = new File(srcPath).getName();
		// The directory and the name are joined directly, with no separator added here.
		String imagePath = StoragePaths.imageDir + fileName;
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
			// The limit is in bytes, so 0.5 MB is 524288. Quality stops at 10, so a copy can still
			// exceed the limit.
			while (maxSizeMb > 0 && out.size() > maxSizeMb * 1024 * 1024 && quality > 10) {
				out.reset();
				quality -= 10;
				bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
			}
			write(imagePath, out.toByteArray());

			// Scales the longer side to 200. For example, 1000x750 gives 0.2, so the thumbnail is
			// 200x150; Math.max keeps each side at least 1 pixel.
			float scale = (float) THUMBNAIL_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
			Bitmap thumbnail = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
					Math.max(1, (int) (bitmap.getHeight() * scale)), true);
			out.reset();
			// The thumbnail uses the last quality reached by the loop above.
			thumbnail.compress(Bitmap.CompressFormat.JPEG, quality, out);
			write(StoragePaths.thumbnailDir + fileName, out.toByteArray());
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		// The source is not deleted when it is the copy's own path, which would remove the result.
		if (deleteSource && !srcPath.equals(imagePath)) {
			new File(srcPath).delete();
		}
		return imagePath;
	}

	private void write(String path, byte[] data) throws IOException {
		// Missing directories are created before writing.
		new File(path).getParentFile().mkdirs();
		FileOutputStream fos = new FileOutputStream(path);
		try {
			fos.write(data);
		} finally {
			// The stream is closed even when the write throws.
			fos.close();
		}
	}
}
