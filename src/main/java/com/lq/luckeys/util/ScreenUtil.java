/*
 * Pixel measures of the screen and of where a view sits on it, read fresh on each call.
 */
package com.lq.luckeys.util;

import android.content.Context;
import android.view.View;

public class ScreenUtil {

	/**
	 * On-screen Y of the view's bottom edge.
	 */
	public static int getScreenViewBottomHeight(View view) {
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		// location[1] is the top edge's Y on screen, so a view at Y 300 that is 120 px high gives
		// 420.
		return location[1] + view.getHeight();
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
}
