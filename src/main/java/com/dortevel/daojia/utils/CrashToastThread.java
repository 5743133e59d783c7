/*
 * Shows the crash toast on its own thread: it prepares a looper so that a toast can be posted,
 * chooses a message that names the relaunch activity when one is set, and then loops until the
 * process is killed.
 */
package com.dortevel.daojia.utils;

import android.os.Looper;
import android.text.TextUtils;

import com.dortevel.daojia.R;
import com.dortevel.daojia.TApplication;

class CrashToastThread extends Thread {

    final CrashHandler handler;

    CrashToastThread(CrashHandler crashHandler) {
        handler = crashHandler;
    }

    @Override
    public void run() {
        Looper.prepare();
        if (!TextUtils.isEmpty(CrashHandler.targetActivity)) {
            String targetActivity = TApplication.appContext.getPackageName() + ".activity." + CrashHandler.targetActivity;
            ToastUtils.showToast(TApplication.appContext, targetActivity + "\n" + TApplication.appContext.getString(R.string.exception_happened_at_activity));
        } else {
            ToastUtils.showToast(TApplication.appContext, TApplication.appContext.getString(R.string.exception_happened));
        }
        Looper.loop();
    }
}
