/*
 * Builds Alipay's order string from the server's OrderInfo and runs the blocking PayTask call on a
 * new background thread. The caller's Handler receives either the SDK's raw result or the
 * exception text, on the handler's own thread.
 */
package com.dortevel.daojia.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * Pays one order through Alipay. The SDK call blocks, so it runs on its own thread; the result
 * string goes to the handler as message 1, an error text as message 2.
 */
public class AlipayManager {

	public void pay(final Activity activity, final OrderInfo orderInfo, final Handler handler) {
		// Each value is quoted and the pairs are joined with &, e.g.
		// out_trade_no="A1"&subject="Clean"&body="2h"&total_fee="0.01".
		final String orderString = "out_trade_no=\"" + orderInfo.getOrderNo() + "\"&subject=\"" + orderInfo.getSubject()
				+ "\"&body=\"" + orderInfo.getBody() + "\"&total_fee=\"" + orderInfo.getTotalFee() + "\"";
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The message is obtained before the try so that the success path and the failure
				// path fill and send the same message.
				Message msg = handler.obtainMessage();
				try {
					msg.obj = new PayTask(activity).pay(orderString, true);
					msg.what = 1;
				} catch (Exception e) {
					msg.obj = e.getMessage();
					msg.what = 2;
				}
				// This is always reached, so the handler gets exactly one message per pay call.
				handler.sendMessage(msg);
			}
		}).start();
	}
}
