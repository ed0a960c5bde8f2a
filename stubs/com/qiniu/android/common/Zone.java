package com.qiniu.android.common;

/** Stand-in for the Qiniu SDK's Zone (the upload region); the stand-in uploads to the backend. */
public class Zone {

	public static final Zone zone0 = new Zone();
}
