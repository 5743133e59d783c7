/*
 * Receives ShareSDK platform callbacks and forwards each one as a Message. The message goes to a
 * main-looper Handler built around the dialog's resultCallback, so the result toast runs on the UI
 * thread whichever thread the SDK calls from. The what codes 1 to 3 match the order of
 * ShareResultHandler's result strings.
 */
package com.dortevel.daojia.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Receives a platform's share result on the SDK's thread and hands it to the dialog's
 * resultCallback on the main thread: what 1 done, 2 failed, 3 cancelled; arg1 the action, obj the
 * platform.
 */
class ShareActionListener implements PlatformActionListener {

	final ShareDialog shareDialog;

	ShareActionListener(ShareDialog shareDialog) {
		this.shareDialog = shareDialog;
	}

	private void send(int what, Platform platform, int action) {
		Message msg = Message.obtain();
		msg.what = what;
		msg.arg1 = action;
		msg.obj = platform;
		// A new main-looper handler is built for each result, so this works from any thread.
		new Handler(Looper.getMainLooper(), shareDialog.resultCallback).sendMessage(msg);
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		// Code 1 selects index 0, "completed", in ShareResultHandler.
		send(1, platform, action);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		t.printStackTrace();
		// Code 2 selects index 1, "failed", after the stack trace is logged.
		send(2, platform, action);
	}

	@Override
	public void onCancel(Platform platform, int action) {
		// Code 3 selects index 2, "canceled".
		send(3, platform, action);
	}
}
