/*
 * getCommonUrl reads the stored override on every call, so setting or clearing it takes effect on
 * the next request without a restart.
 */
package com.lq.luckeys.util;

/**
 * The server every request goes to. A base URL stored under GConstants.KEY_ENVIRONMENT (a String,
 * e.g. "http://10.0.2.2:8080/app/") wins over the environment chosen with setEnvironment.
 */
public class Global {
	/**
	 * 0 release, 1 test, 2 dev; kept in memory only, so it never clears the stored base URL.
	 */
	private static int sEnvironment;

	public static void setEnvironment(int env) {
		sEnvironment = env;
	}

	/**
	 * The base URL followed by path (no leading slash).
	 */
	public static String getCommonUrl(String path) {
		String base = SharePrefUtil.getString(GConstants.KEY_ENVIRONMENT, "");
		// null and "" both mean no override, so the in-memory environment picks the base; any
		// value other than 1 or 2 falls to release.
		if (base == null || base.length() == 0) {
			switch (sEnvironment) {
			case 1:
				base = GConstants.CGI_TEST;
				break;
			case 2:
				base = GConstants.CGI_DEV;
				break;
			default:
				base = GConstants.CGI_RELEASE;
				break;
			}
		} else if (!base.endsWith("/")) {
			// Only the stored base gets a slash added; the GConstants bases are used as written.
			base = base + "/";
		}
		return base + path;
	}
}
