/*
 * Loads the picture to crop. It compresses the file at cropSize's picture path and decodes the
 * result into a bitmap. It then reports to activity.handler: what 0 carries the bitmap, and what 1
 * carries an error text.
 */
package com.dortevel.daojia.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;

import com.dortevel.daojia.utils.image.ImageCompressor;

class ClipPictureLoadRunnable implements Runnable {
    final ClipPictureActivity activity;

    ClipPictureLoadRunnable(ClipPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Each path below sends this message exactly once, so a run that completes produces
        // exactly one reply.
        Message msg = new Message();
        Bitmap b = null;
        // do loading
        if (activity.mode != null && activity.mode.equals("1")) {
            ImageCompressor compressor = new ImageCompressor();
            String path = compressor.compressImage(activity.cropSize.getPicturePath(), false, 100, 1.0f);
            b = BitmapFactory.decodeFile(path);
        } else {
            ImageCompressor compressor = new ImageCompressor();
            String path = compressor.compressImage(activity.cropSize.getPicturePath(), false, 100, 1.0f);
            b = BitmapFactory.decodeFile(path);
        }
        // check result
        if (b != null) {
            msg.what = 0;
            msg.obj = b;
            activity.handler.sendMessage(msg);
        } else {
            msg.what = 1;
            msg.obj = "load image error";
            activity.handler.sendMessage(msg);
        }
    }
}
