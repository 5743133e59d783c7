/*
 * Opened for the SDK's callback: onCreate hands the launching intent to an IWXAPI made with
 * WxPay.APP_ID. Its handleIntent then calls onReq or onResp here. Requests are ignored, and a
 * response is forwarded at once before the screen closes.
 */
package com.dortevel.daojia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dortevel.daojia.R;
import com.dortevel.daojia.constants.BroadcastActions;
import com.dortevel.daojia.pay.WxPay;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat answers a payment here; the result goes to the pay screen as the actionPaySuccess
 * broadcast with extra paySuccess = WeChat's errCode (0 paid, -1 error, -2 cancelled).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WXAPIFactory.createWXAPI(this, WxPay.APP_ID).handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Intent intent = new Intent(BroadcastActions.actionPaySuccess);
		// The extra's key is read from a string resource, so a receiver has to look it up the same
		// way.
		intent.putExtra(getString(R.string.paySuccess), resp.errCode);
		sendBroadcast(intent);
		// The activity sets no content of its own, so it finishes straight after broadcasting.
		finish();
	}
}
