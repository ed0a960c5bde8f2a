/*
 * Pairs a session id with a user's uuid, avatar, nickname, device token and background image. The
 * class only stores these values and has no logic.
 */
package com.lq.luckeys.bean;

public class GetUserBean {

	/**
	 * Every field is a String and none is validated here, so a missing session id simply stays
	 * null.
	 */
	private String sessionId;
	private String userUuid;
	private String userHead;
	private String nickName;
	private String androidDeviceToken;
	private String backImage;

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getUserUuid() {
		return userUuid;
	}

	public void setUserUuid(String userUuid) {
		this.userUuid = userUuid;
	}

	public String getUserHead() {
		return userHead;
	}

	public void setUserHead(String userHead) {
		this.userHead = userHead;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getAndroidDeviceToken() {
		return androidDeviceToken;
	}

	public void setAndroidDeviceToken(String androidDeviceToken) {
		this.androidDeviceToken = androidDeviceToken;
	}

	public String getBackImage() {
		return backImage;
	}

	public void setBackImage(String backImage) {
		this.backImage = backImage;
	}
}
