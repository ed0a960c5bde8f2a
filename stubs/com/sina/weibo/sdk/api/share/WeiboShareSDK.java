package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Stand-in for the Weibo SDK's WeiboShareSDK and the IWeiboShareAPI it makes. Sharing is not
 * rebuilt: it behaves as a device without Weibo, refusing the plain request and answering the
 * listener of the authorised one with onWeiboException at once.
 */
public class WeiboShareSDK {

	public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
		return new IWeiboShareAPI() {

			@Override
			public boolean registerApp() {
				return true;
			}

			@Override
			public boolean sendRequest(Activity activity, BaseRequest request) {
				return false;
			}

			@Override
			public boolean sendRequest(Activity activity, BaseRequest request, AuthInfo authInfo,
					String token, WeiboAuthListener listener) {
				listener.onWeiboException(new WeiboException("Weibo is not installed"));
				return false;
			}
		};
	}
}
