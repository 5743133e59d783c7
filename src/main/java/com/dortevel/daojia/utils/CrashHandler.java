/*
 * Replaces default crash handling: a crash is logged, a toast is shown from a helper thread, a
 * named activity may be relaunched in a new task, and then the app exits and its process is
 * killed. If handling itself throws, the previously installed default handler still receives the
 * exception.
 */
package com.dortevel.daojia.utils;

import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;

import com.dortevel.daojia.TApplication;

import java.lang.Thread.UncaughtExceptionHandler;

public class CrashHandler implements UncaughtExceptionHandler {

    static String targetActivity;
    private static CrashHandler instance;
    private UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
        // Captures whichever default handler is installed when the singleton is first built, so it
        // must be created before it is set as the default.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    public static CrashHandler getInstance(String targetActivityName) {
        // Every call overwrites the target activity, even when the instance already exists.
        targetActivity = targetActivityName;
        if(instance == null)
            instance = new CrashHandler();
        return instance;
    }

    private boolean handleException(Throwable throwable) throws ClassNotFoundException, InterruptedException {
        if(throwable == null)
            return false;
        AppLogger.logThrowable(throwable);
        throwable.printStackTrace();
        (new CrashToastThread(this)).start();
        // Gives the toast thread a second to show its message before the process is killed.
        Thread.sleep(1000L);
        if(!TextUtils.isEmpty(targetActivity))
        {
            // A name that resolves to no class throws ClassNotFoundException, which
            // uncaughtException catches and passes to the previous handler.
            Intent intentToStart = new Intent(TApplication.appContext, Class.forName(TApplication.appContext.getPackageName() + ".activity." + targetActivity));
            intentToStart.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            TApplication.appContext.startActivity(intentToStart);
            AppManager.getInstance().exitApp(TApplication.appContext);
            Process.killProcess(Process.myPid());
        } else
        {
            AppManager.getInstance().exitApp(TApplication.appContext);
            Process.killProcess(Process.myPid());
        }
        return true;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
        	if (!handleException(throwable) && defaultHandler != null) {
        		defaultHandler.uncaughtException(thread, throwable);
        	}
        }catch (Exception e) {
            e.printStackTrace();
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, throwable);
            }
        }
    }
}
