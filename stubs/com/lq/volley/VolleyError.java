package com.lq.volley;

/**
 * Stand-in for com.lq.volley.VolleyError (the app's private Volley fork): a failed request, with
 * the reply if there was one.
 */
public class VolleyError extends Exception {
	public final NetworkResponse networkResponse;

	public VolleyError(NetworkResponse response) {
		networkResponse = response;
	}

	public VolleyError(Throwable cause) {
		super(cause);
		networkResponse = null;
	}
}
