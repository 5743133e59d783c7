/*
 * Receives the picture-load result on the handler's thread and applies it to the crop screen.
 */
package com.dortevel.daojia.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.dortevel.daojia.utils.ToastUtils;

class ClipPictureHandler extends Handler {
    final ClipPictureActivity activity;

    ClipPictureHandler(ClipPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The loading dialog closes for every message, whatever its what value.
        activity.loadingDialog.dismiss();
        String text;
        switch (msg.what) {
            case 0:
                Bitmap b = (Bitmap) msg.obj;
                activity.sourceBitmap = b;
                activity.pictureView.setImageBitmap(b);
                // The view's current matrix is copied into imageMatrix before fitImageToView and
                // centerImage run.
                activity.imageMatrix.set(activity.pictureView.getImageMatrix());
                activity.fitImageToView();
                activity.centerImage(true, true);
                break;
            case 1:
                // A message with what 1 carries an error text, which is shown as a toast.
                text = (String) msg.obj;
                ToastUtils.showToast(activity, text);
                break;
        }
    }
}
