package com.tencent.mm.sdk.modelbase;

/** Stand-in for the WeChat SDK's BaseReq: the common type of the requests the app sends. */
public abstract class BaseReq {

	public String transaction;
}
