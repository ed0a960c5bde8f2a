package com.lq.volley.toolbox;

import android.content.Context;

import com.lq.volley.RequestQueue;
import com.lq.volley.toolbox.multipart.MultipartClientStack;

/**
 * Stand-in for com.lq.volley.toolbox.Volley (the app's private Volley fork): makes the request
 * queues. All of them send through HttpURLConnection; the multipart stack is accepted and unused.
 */
public class Volley {
	private static final int DEFAULT_THREAD_POOL_SIZE = 4;

	public static RequestQueue newRequestQueue(Context context) {
		return new RequestQueue(DEFAULT_THREAD_POOL_SIZE);
	}

	public static RequestQueue newRequestQueue(Context context, MultipartClientStack stack, int threadPoolSize) {
		return new RequestQueue(threadPoolSize);
	}

	public static RequestQueue newImageRequestQueue(Context context) {
		return new RequestQueue(DEFAULT_THREAD_POOL_SIZE);
	}
}
