package com.lq.volley.toolbox;

import com.lq.volley.NetworkResponse;
import com.lq.volley.Request;
import com.lq.volley.Response;

import java.nio.charset.Charset;

/**
 * Stand-in for com.lq.volley.toolbox.StringRequest (the app's private Volley fork): a request
 * whose reply is the body as UTF-8 text.
 */
public class StringRequest extends Request<String> {
	private final Response.Listener<String> mListener;

	public StringRequest(int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		mListener = listener;
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		return Response.success(new String(response.data, Charset.forName("UTF-8")), null);
	}

	@Override
	protected void deliverResponse(String response) {
		if (mListener != null) {
			mListener.onResponse(response);
		}
	}
}
