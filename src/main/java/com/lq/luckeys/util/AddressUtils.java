/*
 * Wraps one static location client: initLocationClient must run before startLocation, which
 * otherwise throws NullPointerException, while both stopLocation forms do nothing before init.
 */
package com.lq.luckeys.util;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

/**
 * 定位工具: one location client for the whole app.
 */
public class AddressUtils {

	private static AMapLocationClient mLocationClient;

	/**
	 * Creates the client on the first call only; later calls keep it.
	 */
	public static void initLocationClient(Context context) {
		if (mLocationClient == null) {
			// Only the application context is kept, so the static client never holds an activity.
			mLocationClient = new AMapLocationClient(context.getApplicationContext());
		}
	}

	/**
	 * The listener replaces the previous one.
	 */
	public static void startLocation(AMapLocationListener listener) {
		mLocationClient.setLocationListener(listener);
		mLocationClient.startLocation();
	}

	public static void stopLocation() {
		if (mLocationClient != null) {
			mLocationClient.stopLocation();
		}
	}

	/**
	 * Stops locating and drops the listener, so the client holds nothing of a closed screen.
	 */
	public static void stopLocation(AMapLocationListener listener) {
		// The client itself stays, so a later startLocation works without calling init again.
		stopLocation();
		if (mLocationClient != null) {
			mLocationClient.unRegisterLocationListener(listener);
		}
	}
}
