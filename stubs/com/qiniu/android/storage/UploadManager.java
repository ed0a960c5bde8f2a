package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.lq.luckeys.util.Global;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Stand-in for the Qiniu SDK's UploadManager (put of a file path). Instead of the Qiniu cloud it
 * stores the file with the app's own backend: on a worker thread it sends
 * {@code POST <base>common/upload?key=K&token=T} with the file's bytes as the body, where
 * {@code <base>} is the app's base URL setting (Global.getCommonUrl). On the main thread it then
 * reports progress(key, 1.0) (when the backend answered code 0) and complete(key, info, answer);
 * on a failure only complete, with the error in info and a null answer.
 */
public class UploadManager {

	private final Configuration mConfig;
	private final Handler mMainHandler = new Handler(Looper.getMainLooper());

	public UploadManager(Configuration config) {
		mConfig = config;
	}

	public void put(final String filePath, final String key, final String token,
			final UpCompletionHandler completionHandler, final UploadOptions options) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResponseInfo info;
				JSONObject answer = null;
				// The signal is read only here, before connecting, so a cancel during the send is
				// not seen, whereas the Qiniu SDK also checks it while the upload runs.
				if (options != null && options.cancellationSignal != null
						&& options.cancellationSignal.isCancelled()) {
					info = new ResponseInfo(-1, "cancelled");
				} else {
					try {
						String url = Global.getCommonUrl("common/upload") + "?key="
								+ URLEncoder.encode(key, "UTF-8") + "&token="
								+ URLEncoder.encode(token, "UTF-8");
						HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
						try {
							conn.setConnectTimeout(mConfig.connectTimeout * 1000);
							conn.setReadTimeout(mConfig.responseTimeout * 1000);
							conn.setRequestMethod("POST");
							conn.setDoOutput(true);
							conn.setRequestProperty("Content-Type",
									options != null && options.mimeType != null
											? options.mimeType : "application/octet-stream");
							InputStream in = new FileInputStream(new File(filePath));
							OutputStream out = conn.getOutputStream();
							try {
								copy(in, out);
							} finally {
								in.close();
								out.close();
							}
							int status = conn.getResponseCode();
							InputStream body = status < 400 ? conn.getInputStream() : conn.getErrorStream();
							String text = "";
							if (body != null) {
								ByteArrayOutputStream bytes = new ByteArrayOutputStream();
								copy(body, bytes);
								body.close();
								text = bytes.toString("UTF-8");
							}
							answer = new JSONObject(text);
							info = new ResponseInfo(status, status == 200 && answer.optInt("code", -1) == 0
									? null : answer.optString("msg"));
						} finally {
							conn.disconnect();
						}
					} catch (IOException | JSONException e) {
						info = new ResponseInfo(-1, e.toString());
					}
				}
				final ResponseInfo result = info;
				final JSONObject response = answer;
				mMainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (result.error == null && options != null && options.progressHandler != null) {
							options.progressHandler.progress(key, 1.0);
						}
						completionHandler.complete(key, result, result.error == null ? response : null);
					}
				});
			}
		}).start();
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
	}
}
