/*
 * Displays a url's image in an ImageView through the shared Universal Image Loader instance. One
 * placeholder covers loading, an empty url and a failure, and the image is cached in memory and on
 * disk. The loader must be configured before first use.
 */
package com.dortevel.daojia.utils.image;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * Shows a network image through the app's image loader, with a default image while it loads,
 * when the url is empty and when it fails.
 */
public class ImageDisplayUtils {

	public static void displayImage(String url, ImageView imageView, int defaultImage) {
		// The plain variant uses power-of-two sampling.
		displayImageWithListener(url, imageView, defaultImage, ImageScaleType.IN_SAMPLE_POWER_OF_2);
	}

	public static void displayImageWithListener(String url, ImageView imageView, int defaultImage, ImageScaleType scaleType) {
		// Options are rebuilt on each call, so each call can pass its own placeholder and scale
		// type.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(defaultImage)
				.showImageForEmptyUri(defaultImage)
				.showImageOnFail(defaultImage)
				.imageScaleType(scaleType)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
		ImageLoader.getInstance().displayImage(url, imageView, options);
	}
}
