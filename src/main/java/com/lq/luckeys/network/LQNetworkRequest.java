/*
 * Sends one request body through the Volley-style queue and reports the outcome to an
 * INetworkEngine under the caller's sequence id. The body is sent with a JSON content type. A 200
 * reply is decoded as UTF-8 and handed to deliverResponse, and any other status goes to
 * deliverError. Both paths call onNetworkRequestFinish with the stored id.
 */
package com.lq.luckeys.network;

import com.lq.luckeys.network.impl.INetworkEngine;
import com.lq.volley.AuthFailureError;
import com.lq.volley.NetworkResponse;
import com.lq.volley.Response;
import com.lq.volley.VolleyError;
import com.lq.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 使用协议进行通信的请求任务
 * 
 */
public class LQNetworkRequest extends StringRequest {
	private static final String TAG = "ProtocolRequest";

	private INetworkEngine mEngine;
	private String mAppRequest;
	private int mSeqId;

	public LQNetworkRequest(int method, String url, INetworkEngine engine,String request,int seqId) {
		// The listeners passed up are null, so results reach the engine only through the
		// overridden deliverResponse and deliverError.
		super(method, url, null, null);
		mEngine = engine;
		mAppRequest = request;
		mSeqId = seqId;
	}

	public LQNetworkRequest(String url, INetworkEngine engine,String request,int seqId) {
		super(Method.POST, url, null, null);
		mEngine = engine;
		mAppRequest = request;
		mSeqId = seqId;
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> header = new HashMap<String, String>();
		return header;
	}

	@Override
	public String getBodyContentType() {
		return "application/json";
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		// getBytes() with no argument uses the platform default charset, while replies are decoded
		// as UTF-8; a null request sends no body.
		return mAppRequest == null ? null : mAppRequest.getBytes();
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		Response<String> resp = null;
		if (response != null) {
			// Only exactly 200 counts as success; any other status, including other 2xx codes,
			// becomes an error.
			if (response.statusCode != 200) {//HTTP_OK
				resp = Response.error(new VolleyError(response));
			} else {
				String responseResult=null;
				try {
					// If decoding fails, responseResult stays null and is still passed on as a
					// success, and deliverResponse then drops it.
					responseResult= new String(response.data, "UTF-8");

				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				resp = Response.success(responseResult,
						null);
			}
		}
		// A null network response yields null here.
		return resp;
	}

	@Override
	protected void deliverResponse(String response) {
		// A null response string is not forwarded, so the engine hears nothing for that id.
		if (response!=null && mEngine != null) {
			mEngine.onNetworkRequestFinish(mSeqId, getResultCode(), response);
		}
	}

	@Override
	public void deliverError(VolleyError error) {
		if (mEngine != null) {
			// On errors the engine receives a null response string under the same seq id.
			mEngine.onNetworkRequestFinish(mSeqId, getResultCode(), null);
		}
	}
}
