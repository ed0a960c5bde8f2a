package com.qiniu.android.http;

/** Stand-in for the Qiniu SDK's ResponseInfo: the HTTP status of an upload (-1: none) and error. */
public class ResponseInfo {

	public final int statusCode;
	public final String error;

	public ResponseInfo(int statusCode, String error) {
		this.statusCode = statusCode;
		this.error = error;
	}

	@Override
	public String toString() {
		return "{statusCode:" + statusCode + ", error:" + error + "}";
	}
}
