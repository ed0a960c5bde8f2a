/*
 * Turns a location result into one display line, checking the error code before any field is read.
 */
package com.lq.luckeys.util;

import com.amap.api.location.AMapLocation;

/**
 * 定位结果工具
 */
public class GMapUtils {

	/**
	 * Describes a successful fix, e.g. "北京市 39.9,116.39"; a failed or missing fix gives "".
	 */
	public static String getLocationStr(AMapLocation location) {
		if (location == null || location.getErrorCode() != 0) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		// A fix without a city still gives the coordinates, e.g. "39.9,116.39" with no leading
		// space.
		if (location.getCity() != null) {
			sb.append(location.getCity()).append(' ');
		}
		sb.append(location.getLatitude()).append(',').append(location.getLongitude());
		return sb.toString();
	}
}
