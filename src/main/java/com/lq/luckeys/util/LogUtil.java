package com.lq.luckeys.util;

import android.util.Log;

/**
 * 类LogUtil.java的实现描述：调试用输出信息工具
 */
public class LogUtil {

	/**
	 * Master switch; when false every overload returns before touching android.util.Log.
	 */
	private static final boolean isLog = true;

	private static final String DEFAULT_TAG = "LQDebug";

	/**
	 * 打印日志信息
	 * 
	 * @param tag  日志tag 
	 * @param logLevel  以android.util.Log日志中的5中日志级别为依据， 例如：Log.VERBOSE
	 * @param msg   日志内容信息
	 * @param tr  异常
	 */
	public static void log(String tag, int logLevel, String msg, Throwable tr) {
		if (!isLog) {
			return;
		}
		// Nothing is logged when both the message and the throwable are null.
		if (msg == null && tr == null) {
			return;
		}
		switch (logLevel) {
		case Log.VERBOSE:
			if (tr == null)
				Log.v(tag, msg);
			else
				Log.v(tag, msg, tr);
			break;
		case Log.DEBUG:
			if (tr == null)
				Log.d(tag, msg);
			else
				Log.d(tag, msg, tr);
			break;
		case Log.INFO:
			if (tr == null)
				Log.i(tag, msg);
			else
				Log.i(tag, msg, tr);
			break;
		case Log.WARN:
			if (tr == null)
				Log.w(tag, msg);
			else
				Log.w(tag, msg, tr);
			break;
		case Log.ERROR:
			if (tr == null)
				Log.e(tag, msg, tr);
			else
				Log.e(tag, msg, tr);

			break;
		// ASSERT and unrecognised levels are dropped without output.
		case Log.ASSERT:

			break;
		default:
			break;
		}
	}
	

	/**
	 *  按给定级别打印日志信息
	 * @param tag 日志tag
	 * @param logLevel  日志级别
	 * @param msg 日志内容信息
	 */
	public static void log(String tag, int logLevel, String msg) {
		log(tag, logLevel, msg, null);
	}
	
	/**
	 *  按给定级别打印异常信息
	 * @param tag 日志tag
	 * @param logLevel  日志级别
	 * @param e 异常
	 */
	public static void log(String tag, int logLevel, Throwable e) {
		log(tag, logLevel, null, e);
	}

	/**
	 *  打印error级别日志信息
	 * @param tag  日志tag
	 * @param msg 日志内容信息
	 */
	public static void log(String tag, String msg) {
		log(tag, Log.ERROR, msg, null);
	}

	/**
	 * 调试用，打印debug级别日志信息
	 * @param msg 日志内容信息
	 */
	public static void log(String msg) {
		log(DEFAULT_TAG, Log.DEBUG, msg, null);
	}

	/**
	 * 调试用打印info级别日志信息
	 * @param tr 异常
	 */
	public static void log(Throwable tr) {
		// Passes an empty message, so the null check lets throwable-only calls through.
		log(DEFAULT_TAG, Log.INFO, "", tr);
	}
	
	/**
	 * 常规用，打印error级别日志信息
	 * @param msg 日志内容信息
	 */
	public static void i(String msg) {
		// Logs at ERROR level under the default tag.
		log(DEFAULT_TAG, Log.ERROR, msg, null);
	}

}
