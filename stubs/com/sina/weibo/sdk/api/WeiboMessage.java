package com.sina.weibo.sdk.api;

/** Stand-in for the Weibo SDK's WeiboMessage (what a share carries). */
public class WeiboMessage {

	public BaseMediaObject mediaObject;
}
