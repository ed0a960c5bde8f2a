package com.lq.volley;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for com.lq.volley.Request (the app's private Volley fork). A RequestQueue sends it over
 * HTTP, hands the reply to parseNetworkResponse on a worker thread, then calls deliverResponse or
 * deliverError on the main thread.
 */
public abstract class Request<T> {

	public interface Method {
		int GET = 0;
		int POST = 1;
		int PUT = 2;
		int DELETE = 3;
	}

	private final int mMethod;
	private final String mUrl;
	private final Response.ErrorListener mErrorListener;
	private volatile int mResultCode;

	public Request(int method, String url, Response.ErrorListener listener) {
		mMethod = method;
		mUrl = url;
		mErrorListener = listener;
	}

	int getMethod() {
		return mMethod;
	}

	String getUrl() {
		return mUrl;
	}

	/**
	 * The HTTP status of the reply, or 0 when none arrived.
	 */
	public int getResultCode() {
		return mResultCode;
	}

	void setResultCode(int resultCode) {
		mResultCode = resultCode;
	}

	public Map<String, String> getHeaders() throws AuthFailureError {
		return new HashMap<String, String>();
	}

	public String getBodyContentType() {
		return "application/x-www-form-urlencoded; charset=UTF-8";
	}

	public byte[] getBody() throws AuthFailureError {
		return null;
	}

	protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

	protected abstract void deliverResponse(T response);

	public void deliverError(VolleyError error) {
		if (mErrorListener != null) {
			mErrorListener.onErrorResponse(error);
		}
	}
}
