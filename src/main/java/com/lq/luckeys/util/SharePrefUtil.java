/*
 * Reads and writes string and boolean values in one private preferences file, opened through the
 * application context, so callers need no Context of their own.
 */
package com.lq.luckeys.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lq.luckeys.MyApplication;

/**
 * The app's one private preferences file. Writes use commit, so a read right after sees them.
 */
public class SharePrefUtil {

	private static final String FILE_NAME = "luckeys_prefs";

	private static SharedPreferences getPrefs() {
		return MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	public static void putString(String key, String value) {
		getPrefs().edit().putString(key, value).commit();
	}

	public static String getString(String key, String defValue) {
		return getPrefs().getString(key, defValue);
	}

	public static void putBoolean(String key, boolean value) {
		getPrefs().edit().putBoolean(key, value).commit();
	}

	/**
	 * Returns defValue when the key was never written.
	 */
	public static boolean getBoolen(String key, boolean defValue) {
		return getPrefs().getBoolean(key, defValue);
	}
}
