/*
 * Starts WeChat payment for one order. The method builds a pay request around the server's prepay
 * id and sends it through the WeChat API object created for the app id.
 */
package com.dortevel.daojia.pay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Pays one order through WeChat with the prepay id the server got for it. WeChat answers the
 * app's pay entry activity, which broadcasts the result.
 */
public class WxPay {
	public static final String APP_ID = "wx0000000000000000";

	public static void pay(Activity activity, String prepayId) {
		IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID);
		// The app is registered before sendReq so that WeChat accepts requests from this app id.
		api.registerApp(APP_ID);
		PayReq req = new PayReq();
		req.appId = APP_ID;
		req.prepayId = prepayId;
		// This is the fixed package value used for app payment requests.
		req.packageValue = "Sign=WXPay";
		api.sendReq(req);
	}
}
