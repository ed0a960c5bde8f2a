/*
 * Base of the network engines: a subclass builds its parameters from getDefaultMap or
 * getDefaultJson, turns a map into a relative URL with getAppendUrl, and reports each result
 * through notifyDataChangedInMainThread. Each instance owns its own callback list, and register
 * and unregister may be called from any thread.
 */
package com.lq.luckeys.network;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.lq.luckeys.util.SharePrefUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An engine with its own set of callbacks of type T. Results are handed to every registered
 * callback on the main thread, whichever thread they arrive on.
 */
public abstract class BaseEngine<T> extends BaseModuleEngine {
	private final CallbackHelper<T> mCallbackHelper = new CallbackHelper<T>();
	/**
	 * Bound to the main looper when the engine is built, so the engine itself may be built on any
	 * thread.
	 */
	private final Handler mMainHandler = new Handler(Looper.getMainLooper());

	public void register(T cb) {
		mCallbackHelper.register(cb);
	}

	public void unregister(T cb) {
		mCallbackHelper.unregister(cb);
	}

	/**
	 * A new map holding the parameters every request carries: the stored sessionId, empty before
	 * login.
	 */
	protected Map<String, String> getDefaultMap() {
		// Insertion order is kept, so sessionId comes first in the URL, followed by what the
		// subclass adds, in the order it was put.
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put("sessionId", SharePrefUtil.getString("sessionId", ""));
		return map;
	}

	/**
	 * The same parameters as getDefaultMap, for requests that send a JSON body.
	 */
	protected JSONObject getDefaultJson() {
		JSONObject json = new JSONObject();
		json.put("sessionId", SharePrefUtil.getString("sessionId", ""));
		return json;
	}

	/**
	 * "path?k1=v1&k2=v2", still relative (send adds the base URL). Values are written as given,
	 * since callers encode free text themselves; a null value is written as "".
	 */
	protected String getAppendUrl(String path, Map<String, String> params) {
		StringBuilder sb = new StringBuilder(path);
		// The first pair gets '?', every later one '&': path "list" with sessionId=abc and page=2
		// gives "list?sessionId=abc&page=2"; an empty map returns the path unchanged.
		char separator = '?';
		for (Map.Entry<String, String> entry : params.entrySet()) {
			sb.append(separator).append(entry.getKey()).append('=');
			if (entry.getValue() != null) {
				sb.append(entry.getValue());
			}
			separator = '&';
		}
		return sb.toString();
	}

	/**
	 * Calls caller for each registered callback, always later on the main thread.
	 */
	protected void notifyDataChangedInMainThread(final CallbackHelper.Caller<T> caller) {
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				mCallbackHelper.notifyCallbacks(caller);
			}
		});
	}
}
