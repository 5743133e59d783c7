// Stand-in for the WeChat SDK's request base class (BaseReq), which can't be had here.
package com.tencent.mm.opensdk.modelbase;

/**
 * Empty here; the WeChat SDK's BaseReq carries transaction and openId fields.
 */
public abstract class BaseReq {
}
