/*
 * Encodes text for a query string; spaces become '+', as URLEncoder uses form encoding.
 */
package com.lq.luckeys.util;

import java.net.URLEncoder;

public class EncodeUTFUtils {

	/**
	 * URL-encodes as UTF-8; null or a failure gives "".
	 */
	public static String encodeUtf8(String s) {
		if (s == null) {
			return "";
		}
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}
}
