/*
 * Turns ShareActionListener's messages into a short toast. It looks up the platform and action
 * names through the dialog and formats them into the result string chosen by what.
 */
package com.dortevel.daojia.utils;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;

import com.dortevel.daojia.R;

/**
 * Toasts a share result sent by ShareActionListener, e.g. "QQ share completed".
 */
class ShareResultHandler implements Handler.Callback {

	final ShareDialog shareDialog;

	ShareResultHandler(ShareDialog shareDialog) {
		this.shareDialog = shareDialog;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// The order must match the what codes: 1 completed, 2 failed, 3 canceled. what - 1 indexes
		// this array.
		int[] results = { R.string.share_completed, R.string.share_failed, R.string.share_canceled };
		String name = shareDialog.getPlatformName(((Platform) msg.obj).getName());
		String action = shareDialog.getActionName(msg.arg1);
		Toast.makeText(shareDialog.context, shareDialog.context.getString(results[msg.what - 1], name, action),
				Toast.LENGTH_SHORT).show();
		// Returning true marks the message as handled.
		return true;
	}
}
