/*
 * Maps an image url to its file in the image loader's disk cache. The method works whether or not
 * the image has been downloaded yet.
 */
package com.dortevel.daojia.utils;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

/**
 * Where the image loader's disk cache keeps (or will keep) the image of a url.
 */
public class ImagePathUtils {

	public static String getCachedFilePath(String url) {
		DiskCache diskCache = ImageLoader.getInstance().getDiskCache();
		// This is non-null only when the url is already cached.
		File file = diskCache.get(url);
		if (file == null) {
			// Not cached yet: the LRU disk cache (set up in TApplication) keeps it as <md5 of url>.0
			file = new File(diskCache.getDirectory(), new Md5FileNameGenerator().generate(url) + ".0");
		}
		// The path is returned whether or not the file exists yet.
		return file.getAbsolutePath();
	}
}
