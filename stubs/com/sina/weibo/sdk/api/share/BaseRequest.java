package com.sina.weibo.sdk.api.share;

/** Stand-in for the Weibo SDK's BaseRequest: the common type of the requests the app sends. */
public abstract class BaseRequest {

	public String transaction;
}
