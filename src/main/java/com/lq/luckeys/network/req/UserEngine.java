/*
 * Builds the user-account requests (SMS codes, login, registration, profile update, password
 * reset, user lookup, push token, send status and an upload token) and passes each to the
 * inherited send with a RequestCode tag and the response class to parse into. Each URL request
 * starts from getDefaultMap, adds its own parameters, goes through getAppendUrl, and is sent with
 * an empty body string. The two image uploads are different: each posts a multipart file on a new
 * thread and builds its own GetUploadHeadResp. Every outcome comes back through onRequestSuccessed
 * or onRequestFailed, which switch on the RequestCode tag to choose the UserCallback method.
 */
package com.lq.luckeys.network.req;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lq.luckeys.network.BaseEngine;
import com.lq.luckeys.network.CallbackHelper;
import com.lq.luckeys.network.ClientMultipartFormPost;
import com.lq.luckeys.network.RequestCode;
import com.lq.luckeys.network.impl.IUserEngine;
import com.lq.luckeys.network.impl.UserCallback;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.network.resp.GetCodeResp;
import com.lq.luckeys.network.resp.GetQiniuTokenResp;
import com.lq.luckeys.network.resp.GetUploadHeadResp;
import com.lq.luckeys.network.resp.GetUserResp;
import com.lq.luckeys.network.resp.UserInfoResp;
import com.lq.luckeys.util.Global;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The generic argument fixes UserCallback as the listener type, so the Caller objects built in the
 * two dispatch methods are handed UserCallback instances.
 */
public class UserEngine extends BaseEngine<UserCallback> implements
		IUserEngine {

	@Override
	public void getSmsCode(String phoneNum) {
		String urlPath = "user/registered";

		// Shared defaults come first, and the request's own entries are put on top of them.
		Map<String, String> paramsMap = getDefaultMap();
		paramsMap.put("userPhone", phoneNum);

		// The RequestCode tag is the only thing the dispatch switches use to choose
		// onGetSmsCodeSuccess or onGetSmsCodeFail, and GetCodeResp is the class the reply is
		// parsed into.
		send(RequestCode.Code_GetCode, getAppendUrl(urlPath, paramsMap), "",
				GetCodeResp.class);
	}

	@Override
	public void login(String phoneNum, String password) {
		String urlPath = "user/doLogin";

		Map<String, String> paramsMap = getDefaultMap();
		// The phone number goes under the key userName here, while the other requests use
		// userPhone.
		paramsMap.put("userName", phoneNum);
		paramsMap.put("password", password);

		send(RequestCode.Code_Login, getAppendUrl(urlPath, paramsMap), "",
				GetUserResp.class);
	}

	@Override
	public void register(String userPhone, String codes, String password) {
		String urlPath = "user/registeredUser";

		Map<String, String> json = getDefaultMap();
		json.put("userPhone", userPhone);
		json.put("code", codes);
		json.put("password", password);
		// The area and coordinate entries are fixed constants, sent the same way on every
		// registration whatever the caller passes.
		json.put("areaCode", "86");
		json.put("areaName", "86");
		json.put("longitude", "110.123");
		json.put("latitude", "112.123");

		send(RequestCode.Code_Register, getAppendUrl(urlPath, json), "",
				GetUserResp.class);
	}

	@Override
	public void updateUser(String userUuid, String nickName, String address,
			String sex, String email, String birthday, String userHead,
			String backImage, String androidDeviceToken) {
		String urlPath = "user/updateUser";

		Map<String, String> json = getDefaultMap();
		// All eight profile entries go into the map on every call, whatever their values.
		json.put("nickName", nickName);
		json.put("sex", sex);
		json.put("email", email);
		json.put("address", address);
		json.put("birthday", birthday);
		json.put("userHead", userHead);
		json.put("backImage", backImage);
		json.put("androidDeviceToken", androidDeviceToken);

		// The reply is parsed as a plain BaseResp, so no payload class comes with it.
		send(RequestCode.Code_Update, getAppendUrl(urlPath, json), "",
				BaseResp.class);
	}

	

	@Override
	public void getForgetSmsCode(String phoneNum) {
		// This uses the same endpoint as getSmsCode. Only the extra password entry and the
		// Code_GetForgetCode tag set it apart, and that tag sends the reply to the forget-code
		// callbacks.
		String urlPath = "user/registered";

		Map<String, String> json = getDefaultMap();
		json.put("userPhone", phoneNum);
		json.put("password", "1");

		send(RequestCode.Code_GetForgetCode, getAppendUrl(urlPath, json), "",
				GetCodeResp.class);
	}

	@Override
	public void resetPassword(String userPhone, String codes, String password) {
		String urlPath = "user/resetPassword";

		Map<String, String> json = getDefaultMap();
		json.put("userPhone", userPhone);
		json.put("code", codes);
		json.put("password", password);

		// GetCodeResp adds no fields to BaseResp, so only the status code and message reach the
		// callback.
		send(RequestCode.Code_ResetPassword, getAppendUrl(urlPath, json), "",
				GetCodeResp.class);
	}
	@Override
	public void queryIosUserById(String userUuid) {
		String urlpath="user/queryUserById";
		Map<String, String> json = getDefaultMap();
		// The uuid is sent under the key userId, and Code_userInfo sends the reply to
		// onGetUserInfoSuccree or onGetUserInfoFail.
		json.put("userId", userUuid);
		send(RequestCode.Code_userInfo, getAppendUrl(urlpath, json), "",
				UserInfoResp.class);
		
	}
	@Override
	public void addPushToken(String deviceToken) {
		String urlpath="user/addDeviceToken";
		Map<String, String> json = getDefaultMap();
		// This uses the same key as the androidDeviceToken entry that updateUser sends.
		json.put("androidDeviceToken", deviceToken);
		
		send(RequestCode.Code_addPush, getAppendUrl(urlpath, json), "",
				GetCodeResp.class);
		
	}
	@Override
	public void getQiNiuToken() {
		String urlpath="common/getQiNiuToken";
		// Only the default entries are sent.
		Map<String, String> json = getDefaultMap();

		send(RequestCode.Code_GetQiniuToken, getAppendUrl(urlpath, json), "",
				GetQiniuTokenResp.class);
		
	}
	@Override
	public void saveIsSendStatus(String isSend) {
		String urlpath="user/saveIsSendStatus";
		Map<String, String> json = getDefaultMap();
		// The value is passed on as given, and Code_SetSendPush sends the reply to the
		// onGetIsSendStatus callbacks.
		json.put("isSend", isSend);
		send(RequestCode.Code_SetSendPush, getAppendUrl(urlpath, json), "",
				BaseResp.class);
		
	}

	@Override
	public void uploadHead(final String userUuid, String userHead,
			final File file) {
	// The map is final so the anonymous Runnable can capture it. The background upload posts to
	// the same endpoint with backImage = "1" in place of this userHead entry.
	final	HashMap<String, String> map = new HashMap<String, String>();
		map.put("userUuid", userUuid);
		map.put("userHead", "1");
		// multipart upload runs off the main thread; results are posted back through the request callbacks
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				String url=Global.getCommonUrl("user/updateHead");
				// An empty or null response string falls through to the failure branch below.
				String response=ClientMultipartFormPost.signlefilePost(url, map, file);
				if (!TextUtils.isEmpty(response)){
					JSONObject json = JSON.parseObject(response);
					// Success is code 1, the same rule ResponseEngine applies. getIntValue gives 0
					// when the key is absent, so a reply without code counts as failure.
					if(json.getIntValue("code")==1){
						 String backImage = json.getJSONObject("body").getString("backImage");
						// The URL read from body is wrapped as GetUploadHeadResp(1, url), so the
						// callback sees code 1 and the success message. The errorCode argument is
						// always 1 and request is null.
						onRequestSuccessed(RequestCode.Code_uploadHead, 1, null,new GetUploadHeadResp(1, backImage));
					}else{
						// GetUploadHeadResp(0, "") carries code 0, the failure message and an
						// empty URL.
						onRequestFailed(RequestCode.Code_uploadHead, 1, null,new GetUploadHeadResp(0, ""));
					}
				
					
				}else{
					onRequestFailed(RequestCode.Code_uploadHead, 1, null,new GetUploadHeadResp(0, ""));
				}
			}
		}).start();
		
	}
	@Override
	public void uploadHeadBackGround(final String userUuid,
			String userHead, final File file) {
		final	HashMap<String, String> map = new HashMap<String, String>();
		map.put("userUuid", userUuid);
		// This replaces the userHead entry that uploadHead sends. The endpoint, file post and
		// parsing steps are otherwise the same.
		map.put("backImage", "1");
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				String url=Global.getCommonUrl("user/updateHead");
				String response=ClientMultipartFormPost.signlefilePost(url, map, file);
				if (!TextUtils.isEmpty(response)){
					JSONObject json = JSON.parseObject(response);
					if(json.getIntValue("code")==1){
						String userHead = json.getJSONObject("body").getString("userHead");
						// The result is reported under Code_uploadBackImage, but both dispatch
						// switches route that code to the same upload-head callbacks as
						// Code_uploadHead.
						onRequestSuccessed(RequestCode.Code_uploadBackImage, 1, null,new GetUploadHeadResp(1, userHead));
					}else{
						onRequestFailed(RequestCode.Code_uploadBackImage, 1, null,new GetUploadHeadResp(0, ""));
					}
				
					
				}else{
					onRequestFailed(RequestCode.Code_uploadBackImage, 1, null,new GetUploadHeadResp(0, ""));
				}
			}
		}).start();
		
		
	}

	/**
	 * The switch runs inside a Caller given to notifyDataChangedInMainThread, so the UserCallback
	 * is invoked from there and not from the thread that finished the request. errorCode and
	 * response are passed on unchanged. A seq that is not listed matches no case, and no callback
	 * is made.
	 */
	@Override
	protected void onRequestSuccessed(final int seq, final int errorCode,
			final String request, final BaseResp response) {
		notifyDataChangedInMainThread(new CallbackHelper.Caller<UserCallback>() {
			public void call(UserCallback cb) {

				switch (seq) {

				case RequestCode.Code_Register:
					cb.onRegisterSuccess(errorCode, response);
					break;

				case RequestCode.Code_Login:
					cb.onLoginSuccess(errorCode, response);
					break;
				case RequestCode.Code_Update:
					cb.onUpdateUserProfileSuccess(errorCode, response);
					break;
				case RequestCode.Code_GetForgetCode:
					cb.onGetForgetSmsCodeSuccess(errorCode, response);
					break;
				case RequestCode.Code_GetCode:
					cb.onGetSmsCodeSuccess(errorCode, response);
					break;
				case RequestCode.Code_ResetPassword:
					cb.onResetPasswordSuccess(errorCode, response);
					break;
				case RequestCode.Code_userInfo:
					cb.onGetUserInfoSuccree(errorCode, response);
					break;
				case RequestCode.Code_addPush:
					cb.onAddpushSuccess(errorCode, response);
					break;
				case RequestCode.Code_GetQiniuToken:
					cb.onGetQiNiuTokenSuccess(errorCode,response);
					break;
					
				// Both upload codes share one success callback, and the returned URL is in the
				// response's userHead field.
				case RequestCode.Code_uploadBackImage:
				case RequestCode.Code_uploadHead:
					cb.onUploadHeadSuccess(errorCode, response);
					break;
					
				case RequestCode.Code_SetSendPush:
					cb.onGetIsSendStatusSuccess(errorCode, response);
					break;
				}
			}
		});
	}

	/**
	 * This mirrors onRequestSuccessed with the Fail callbacks. Keep both case lists in step, or a
	 * request code will have a success path but no failure path.
	 */
	@Override
	protected void onRequestFailed(final int seq, final int errorCode,
			final String request, final BaseResp response) {
		notifyDataChangedInMainThread(new CallbackHelper.Caller<UserCallback>() {
			public void call(UserCallback cb) {

				switch (seq) {
				

				case RequestCode.Code_Register:
					cb.onRegisterFail(errorCode, response);
					break;

				case RequestCode.Code_Login:
					cb.onLoginFail(errorCode, response);
					break;
				case RequestCode.Code_Update:
					cb.onUpdateUserProfileFail(errorCode, response);
					break;

				case RequestCode.Code_GetForgetCode:
					cb.onGetForgetSmsCodeFail(errorCode, response);
					break;
				case RequestCode.Code_GetCode:
					cb.onGetSmsCodeFail(errorCode, response);
					break;
				case RequestCode.Code_ResetPassword:
					cb.onResetPasswordFail(errorCode, response);
					break;
				case RequestCode.Code_userInfo:
					cb.onGetUserInfoFail(errorCode, response);
					break;
				case RequestCode.Code_addPush:
					cb.onAddpushFail(errorCode, response);
					break;
				case RequestCode.Code_GetQiniuToken:
					cb.onGetQINiuTokenFail(errorCode,response);
					break;
				case RequestCode.Code_uploadBackImage:
				case RequestCode.Code_uploadHead:
					cb.onUploadHeadFail(errorCode, response);
					break;
				case RequestCode.Code_SetSendPush:
					cb.onGetIsSendStatusFail(errorCode, response);
					break;


				}
			}
		});

	}

}
