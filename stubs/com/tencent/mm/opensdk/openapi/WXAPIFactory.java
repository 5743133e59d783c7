// Stand-in for the WeChat SDK's WXAPIFactory, which can't be had here. A pay request plays WeChat's
// side: it answers the app's pay entry activity (<package>.wxapi.WXPayEntryActivity) with errCode
// -2, cancelled by the user, so no payment is made. Only a test's own setPaid(true) makes it pay:
// it reports the prepay id as paid to the shop's server through payprovider.PayNotify, as
// WeChat's notify would, and answers errCode 0.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import payprovider.PayNotify;

public class WXAPIFactory {
	private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
	private static volatile boolean paid;

	/** For tests: true makes the following payments succeed, false (the default) cancels them. */
	public static void setPaid(boolean value) {
		paid = value;
	}

	public static IWXAPI createWXAPI(final Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				return true;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				int errCode = !paid ? -2 : PayNotify.paid("prepay_id", ((PayReq) req).prepayId, "weixin") ? 0 : -1;
				// The answer goes straight to the entry activity without WeChat being opened,
				// while the SDK's sendReq hands the request to the WeChat app, which answers
				// later.
				Intent intent = new Intent();
				intent.setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
				intent.putExtra(EXTRA_ERR_CODE, errCode);
				context.startActivity(intent);
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
					return false;
				}
				BaseResp resp = new BaseResp();
				resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
