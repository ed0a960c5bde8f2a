/*
 * Persists a logged-in session through SharePrefUtil: the typed credentials, two login flags, and
 * the session id, uuid, avatar, nickname, device token and background image taken from
 * GetUserBean.
 */
package com.lq.luckeys.support.app;

import com.lq.luckeys.bean.GetUserBean;
import com.lq.luckeys.util.SharePrefUtil;

public class LoginManager {

	/**
	 * 登陆成功保存参数
	 * 
	 * @param userBean
	 */
	public static void loginSuccess(final GetUserBean userBean, String userName, String userPsw) {
		//保存用户名和密码
		SharePrefUtil.putString("username", userName);
		SharePrefUtil.putString("userpsw", userPsw);
		//保存登陆成功到本地
		SharePrefUtil.putBoolean("islogin", true);
		SharePrefUtil.putBoolean("isloginSuccess", true);
		SharePrefUtil.putString("sessionId", userBean.getSessionId());
		SharePrefUtil.putString("userUuid", userBean.getUserUuid());
		SharePrefUtil.putString("userHeader", userBean.getUserHead());
		// Reset to an empty string on every login, so a local avatar path saved during a previous
		// session is dropped.
		SharePrefUtil.putString("userHeaderLocal", "");
		SharePrefUtil.putString("nickname", userBean.getNickName());
		//保存设备Token
		SharePrefUtil.putString("devicetoken", userBean.getAndroidDeviceToken());
		// 保存用户背景图片下载路径
		SharePrefUtil.putString("backImage", userBean.getBackImage());
	}

	public static void exitLogin() {

	}
}
