// Stand-in for the WeChat SDK's pay request (PayReq): the fields the app fills.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Three fields here; the SDK's PayReq also has partnerId, nonceStr, timeStamp and sign.
 */
public class PayReq extends BaseReq {
	public String appId;
	public String prepayId;
	public String packageValue;
}
