/*
 * Shows the save-image outcome posted by SaveImageRunnable. Code 10 carries the success text with
 * the saved path and 11 the failure text; both are toasted from obj, and other codes are ignored.
 * The no-argument Handler constructor binds it to the looper of the thread that creates it.
 */
package com.dortevel.daojia.activity;

import android.os.Handler;
import android.os.Message;

import com.dortevel.daojia.utils.ToastUtils;

class ToastHandler extends Handler {
    final ImageBrowseActivity activity;

    ToastHandler(final ImageBrowseActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(final Message message) {
        switch (message.what) {
            case 10: {
                ToastUtils.showToast(this.activity, message.obj.toString());
                break;
            }
            case 11: {
                ToastUtils.showToast(this.activity, message.obj.toString());
                break;
            }
        }
    }
}
