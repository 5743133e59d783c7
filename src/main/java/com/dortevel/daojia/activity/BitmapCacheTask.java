/*
 * Makes sure the image of the first ad in the list is in the local image cache. The cache path is
 * stored in the activity's preferences under ad_image_path before any download starts. The image
 * is then downloaded when the file is missing or does not decode to a bitmap.
 */
package com.dortevel.daojia.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dortevel.daojia.R;
import com.dortevel.daojia.base.Ad;
import com.dortevel.daojia.utils.HttpHelper;
import com.dortevel.daojia.utils.ImagePathUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

class BitmapCacheTask implements Runnable {

	final AppStartTask task;

	private final ArrayList items;

	BitmapCacheTask(AppStartTask task, ArrayList items) {

		this.task = task;
		this.items = items;
	}

	@Override
	public void run() {
		try {

			// Only the first item is read, so items must hold at least one Ad; only IOException is
			// caught in this method.
			String cacheImgPath = ImagePathUtils
					.getCachedFilePath(((Ad) items.get(0)).getImageUrl());

			task.activity.prefs.edit()
					.putString(task.activity.getString(R.string.ad_image_path),
							cacheImgPath).commit();

			if (new File(cacheImgPath).exists()) {

				// a cached file that cannot be decoded is downloaded again
				Bitmap bm = BitmapFactory.decodeFile(cacheImgPath);
				if (bm == null) {
					new File(cacheImgPath).delete();
					HttpHelper hh = new HttpHelper();
					hh.downloadFile(((Ad) items.get(0)).getImageUrl(), cacheImgPath);
				}
			} else {

				HttpHelper hh = new HttpHelper();
				hh.downloadFile(((Ad) items.get(0)).getImageUrl(), cacheImgPath);
			}
		} catch (IOException e) {

			e.printStackTrace();
		}
	}
}
