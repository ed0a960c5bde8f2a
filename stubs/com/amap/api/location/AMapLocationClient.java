package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AMap location SDK's AMapLocationClient. No device is rebuilt: after
 * startLocation it answers on the main thread, at once and then every 2 seconds (the SDK's
 * continuous mode) until stopLocation, with the location that the system properties
 * "amap.lng", "amap.lat" and "amap.city" give at that moment; with lng or lat unset or
 * unreadable it answers "no fix" (errorCode 12, coordinates 0). One listener at a time.
 */
public class AMapLocationClient {

	static final int ERROR_NO_FIX = 12;
	private static final long INTERVAL = 2000;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private AMapLocationListener mListener;

	private final Runnable mAnswer = new Runnable() {
		@Override
		public void run() {
			mHandler.postDelayed(this, INTERVAL);
			if (mListener != null) {
				mListener.onLocationChanged(readLocation());
			}
		}
	};

	/**
	 * The context is ignored here, while the real client needs it to reach the device's location
	 * services.
	 */
	public AMapLocationClient(Context context) {
	}

	public void setLocationListener(AMapLocationListener listener) {
		mListener = listener;
	}

	public void unRegisterLocationListener(AMapLocationListener listener) {
		if (mListener == listener) {
			mListener = null;
		}
	}

	public void startLocation() {
		mHandler.removeCallbacks(mAnswer);
		mHandler.post(mAnswer);
	}

	public void stopLocation() {
		mHandler.removeCallbacks(mAnswer);
	}

	private static AMapLocation readLocation() {
		AMapLocation location = new AMapLocation("amap");
		try {
			location.setLongitude(Double.parseDouble(System.getProperty("amap.lng")));
			location.setLatitude(Double.parseDouble(System.getProperty("amap.lat")));
			location.city = System.getProperty("amap.city");
		} catch (RuntimeException e) {
			location.setLongitude(0);
			location.setLatitude(0);
			location.errorCode = ERROR_NO_FIX;
		}
		return location;
	}
}
