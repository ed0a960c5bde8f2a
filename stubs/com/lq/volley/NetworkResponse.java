package com.lq.volley;

/**
 * Stand-in for com.lq.volley.NetworkResponse (the app's private Volley fork): the HTTP status and
 * the raw body of one reply.
 */
public class NetworkResponse {
	public final int statusCode;
	public final byte[] data;

	public NetworkResponse(int statusCode, byte[] data) {
		this.statusCode = statusCode;
		this.data = data;
	}
}
