package com.sina.weibo.sdk.api.share;

/** Stand-in for the Weibo SDK's BaseResponse: 0 ok, 1 cancelled, 2 failed. */
public class BaseResponse {

	public int errCode;
	public String errMsg;
}
