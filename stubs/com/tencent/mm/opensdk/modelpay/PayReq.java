package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat SDK's pay request: the fields the app fills.
 */
public class PayReq extends BaseReq {
	public String appId;
	public String prepayId;
	public String packageValue;
}
