/*
 * Display times: a fixed pattern for refresh stamps and a relative form for creation times.
 */
package com.lq.luckeys.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

	private static final long MINUTE = 60 * 1000L;
	private static final long HOUR = 60 * MINUTE;
	private static final long DAY = 24 * HOUR;

	/**
	 * Formats epoch milliseconds with a SimpleDateFormat pattern, in the default zone.
	 */
	public static String format(String pattern, long millis) {
		// A new SimpleDateFormat each call, since the class is not thread-safe and a shared one
		// could garble results across threads.
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
	}

	/**
	 * The current time, for the "last refreshed" line of a list.
	 */
	public static String getRefreshDate() {
		return format("MM-dd HH:mm", System.currentTimeMillis());
	}

	/**
	 * How long ago a moment (epoch milliseconds as text) was: just now, minutes, hours or days ago,
	 * otherwise its date. Text that is not a number is given back as it is.
	 */
	public static String getFriendlyTime(String createDate) {
		long millis;
		try {
			millis = Long.parseLong(createDate);
		} catch (NumberFormatException e) {
			// Long.parseLong(null) also throws NumberFormatException, so null ends here and
			// becomes "".
			return createDate == null ? "" : createDate;
		}
		// A future time gives a negative diff, which falls under one minute and reads as just now.
		long diff = System.currentTimeMillis() - millis;
		if (diff < MINUTE) {
			return "刚刚";
		}
		if (diff < HOUR) {
			// Integer division rounds down: 59 min 59 s gives 59, and 90 min goes to the next
			// branch as 1 hour.
			return diff / MINUTE + "分钟前";
		}
		if (diff < DAY) {
			return diff / HOUR + "小时前";
		}
		if (diff < 30 * DAY) {
			return diff / DAY + "天前";
		}
		// From 30 days on the date itself is shown: 45 days ago prints as yyyy-MM-dd.
		return format("yyyy-MM-dd", millis);
	}
}
