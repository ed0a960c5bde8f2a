/*
 * Holds uid, tokens and expiry read from an OAuth 2 answer; "expires_in" of "3600" sets expiry to
 * now plus 3,600,000 ms, and unparseable text sets 0.
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

/**
 * Stand-in for the Weibo SDK's Oauth2AccessToken: uid, access token, refresh token and expiry time
 * (milliseconds since the epoch), read from an OAuth 2 answer by parseAccessToken.
 */
public class Oauth2AccessToken {

	private String uid = "";
	private String token = "";
	private String refreshToken = "";
	private long expiresTime;

	public static Oauth2AccessToken parseAccessToken(Bundle bundle) {
		Oauth2AccessToken accessToken = new Oauth2AccessToken();
		if (bundle != null) {
			accessToken.setUid(bundle.getString("uid", ""));
			accessToken.setToken(bundle.getString("access_token", ""));
			accessToken.setRefreshToken(bundle.getString("refresh_token", ""));
			try {
				long expiresIn = Long.parseLong(bundle.getString("expires_in", "0"));
				accessToken.setExpiresTime(System.currentTimeMillis() + expiresIn * 1000);
			} catch (NumberFormatException e) {
				accessToken.setExpiresTime(0);
			}
		}
		return accessToken;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public long getExpiresTime() {
		return expiresTime;
	}

	public void setExpiresTime(long expiresTime) {
		this.expiresTime = expiresTime;
	}
}
