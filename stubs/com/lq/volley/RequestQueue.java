package com.lq.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for com.lq.volley.RequestQueue (the app's private Volley fork). Each added request is
 * sent with HttpURLConnection on a pool thread (no cache, no retry); its result or error is then
 * delivered on the main thread.
 */
public class RequestQueue {
	private static final int TIMEOUT_MS = 10000;
	private static final String[] METHOD_NAMES = {"GET", "POST", "PUT", "DELETE"};

	private final ExecutorService mExecutor;
	private final Handler mMainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Each request is sent as soon as it is added, while Volley's queue sends nothing until
	 * start() is called, and this class has no start().
	 */
	public RequestQueue(int threadPoolSize) {
		mExecutor = Executors.newFixedThreadPool(threadPoolSize, new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, "volley-worker");
				t.setDaemon(true);
				return t;
			}
		});
	}

	public <T> Request<T> add(final Request<T> request) {
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				perform(request);
			}
		});
		return request;
	}

	private <T> void perform(final Request<T> request) {
		Response<T> response;
		try {
			NetworkResponse networkResponse = execute(request);
			request.setResultCode(networkResponse.statusCode);
			response = request.parseNetworkResponse(networkResponse);
			if (response == null) {
				response = Response.error(new VolleyError(networkResponse));
			}
		} catch (IOException e) {
			response = Response.error(new VolleyError(e));
		} catch (VolleyError e) {
			response = Response.error(e);
		}
		final Response<T> result = response;
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (result.isSuccess()) {
					request.deliverResponse(result.result);
				} else {
					request.deliverError(result.error);
				}
			}
		});
	}

	private NetworkResponse execute(Request<?> request) throws IOException, AuthFailureError {
		HttpURLConnection connection = (HttpURLConnection) new URL(toWireUrl(request.getUrl())).openConnection();
		try {
			connection.setConnectTimeout(TIMEOUT_MS);
			connection.setReadTimeout(TIMEOUT_MS);
			connection.setUseCaches(false);
			connection.setRequestMethod(METHOD_NAMES[request.getMethod()]);
			for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
				connection.setRequestProperty(header.getKey(), header.getValue());
			}
			byte[] body = request.getBody();
			if (body != null) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", request.getBodyContentType());
				OutputStream out = connection.getOutputStream();
				out.write(body);
				out.close();
			}
			int status = connection.getResponseCode();
			// Here a reply with an error status still goes to parseNetworkResponse, while Volley's
			// network layer turns it into an error before parsing, with AuthFailureError for 401
			// and 403.
			InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
			return new NetworkResponse(status, readAll(in));
		} finally {
			connection.disconnect();
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (in != null) {
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			in.close();
		}
		return out.toByteArray();
	}

	/**
	 * The app puts some values into URLs unencoded (Chinese text, spaces). As a browser does, every
	 * character a URL may not hold is sent as UTF-8 %XX; all others, "%" included, stay as they are.
	 */
	static String toWireUrl(String url) {
		StringBuilder sb = new StringBuilder(url.length());
		for (byte b : url.getBytes(Charset.forName("UTF-8"))) {
			int c = b & 0xff;
			if (c < 0x80 && (Character.isLetterOrDigit(c) || "-._~:/?#[]@!$&'()*+,;=%".indexOf(c) >= 0)) {
				sb.append((char) c);
			} else {
				sb.append('%').append(Character.toUpperCase(Character.forDigit(c >> 4, 16)))
						.append(Character.toUpperCase(Character.forDigit(c & 0xf, 16)));
			}
		}
		return sb.toString();
	}
}
