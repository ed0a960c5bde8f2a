package com.sina.weibo.sdk.api.share;

/** Stand-in for the Weibo SDK's IWeiboHandler (its Response callback only). */
public interface IWeiboHandler {

	interface Response {

		void onResponse(BaseResponse baseResp);
	}
}
