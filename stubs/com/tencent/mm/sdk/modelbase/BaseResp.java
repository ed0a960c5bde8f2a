package com.tencent.mm.sdk.modelbase;

/** Stand-in for the WeChat SDK's BaseResp: the answer handed to the app's result screen. */
public class BaseResp {

	/** 0 success, -1 error, -2 cancelled by the user. */
	public int errCode;
}
