package com.lq.volley.toolbox.multipart;

import android.net.http.AndroidHttpClient;

/**
 * Stand-in for com.lq.volley.toolbox.multipart.MultipartClientStack (the app's private Volley
 * fork). The app only builds one for its upload queue, which it never uses.
 */
public class MultipartClientStack {
	public MultipartClientStack(AndroidHttpClient client) {
	}
}
