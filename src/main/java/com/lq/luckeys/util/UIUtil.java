/*
 * Converts dp to pixels and keeps the screen width in a static field, filled on first need or by
 * an explicit initDisplayInfo call.
 */
package com.lq.luckeys.util;

import android.content.Context;
import android.content.res.Resources;

public class UIUtil {

	/**
	 * Zero means not read yet; the value is not read again unless initDisplayInfo runs again.
	 */
	private static int sScreenWidth;

	public static void initDisplayInfo(Context context) {
		sScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * Screen width in px, read from the context when initDisplayInfo has not run.
	 */
	public static int getScreenWidth(Context context) {
		if (sScreenWidth == 0) {
			initDisplayInfo(context);
		}
		return sScreenWidth;
	}

	public static int dp2px(float dp, Resources res) {
		// Rounded to the nearest pixel, so 10 dp at density 1.5 gives 15 px and 1 dp at 2.75 gives
		// 3.
		return Math.round(dp * res.getDisplayMetrics().density);
	}
}
