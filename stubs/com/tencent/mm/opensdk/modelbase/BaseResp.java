// Stand-in for the WeChat SDK's response base class (BaseResp), which can't be had here: the
// result code WeChat answers (0 ok, -1 error, -2 cancelled by the user).
package com.tencent.mm.opensdk.modelbase;

/**
 * Only errCode here; the SDK's BaseResp also carries errStr and transaction.
 */
public class BaseResp {
	public int errCode;
}
