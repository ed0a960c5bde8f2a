package com.amap.api.location;

import android.location.Location;

/** Stand-in for the AMap location SDK's AMapLocation: a fix with its city, or an error code. */
public class AMapLocation extends Location {

	/**
	 * No setters here, unlike the SDK.
	 */
	String city;
	int errorCode;

	public AMapLocation(String provider) {
		super(provider);
	}

	public String getCity() {
		return city;
	}

	/** 0 for a fix, anything else for none. */
	public int getErrorCode() {
		return errorCode;
	}
}
