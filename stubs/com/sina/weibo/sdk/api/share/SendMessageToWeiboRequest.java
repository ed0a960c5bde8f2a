package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMessage;

/** Stand-in for the Weibo SDK's SendMessageToWeiboRequest (a share request). */
public class SendMessageToWeiboRequest extends BaseRequest {

	public WeiboMessage message;
}
