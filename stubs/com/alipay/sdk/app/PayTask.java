// Stand-in for Alipay's SDK (com.alipay.sdk.app.PayTask), which can't be had here: no payment is
// made, so every payment answers as cancelled by the user (6001). Only a test's own setPaid(true)
// makes it play Alipay: it reports the order of the order string's out_trade_no as paid to the
// shop's server through payprovider.PayNotify, as Alipay's notify would, and answers 9000.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import payprovider.PayNotify;

public class PayTask {
	private static volatile boolean paid;

	/** For tests: true makes the following payments succeed, false (the default) cancels them. */
	public static void setPaid(boolean value) {
		paid = value;
	}

	/**
	 * The activity is ignored here, while Alipay's PayTask shows its payment pages over it.
	 */
	public PayTask(Activity activity) {
	}

	public String pay(String orderInfo, boolean showLoading) {
		if (!paid) {
			return "resultStatus={6001};memo={cancelled};result={}";
		}
		Matcher orderNo = Pattern.compile("out_trade_no=\"([^\"]*)\"").matcher(orderInfo);
		if (!orderNo.find() || !PayNotify.paid("order_no", orderNo.group(1), "alipay")) {
			return "resultStatus={4000};memo={payment failed};result={}";
		}
		return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
	}
}
