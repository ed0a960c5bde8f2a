package com.umeng.message;

import android.content.Context;

import java.util.UUID;

/**
 * Stand-in for the Umeng push SDK's PushAgent. Push is not rebuilt: enable makes a registration id
 * on this device (kept for the process) and tells the callback at once; the click handler is only
 * stored, for a test to reach through getNotificationClickHandler().
 */
public class PushAgent {

	private static PushAgent sInstance;

	private String mRegistrationId = "";
	private UmengNotificationClickHandler mClickHandler;

	public static synchronized PushAgent getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new PushAgent();
		}
		return sInstance;
	}

	/**
	 * Empty here, while the Umeng SDK switches its log output on or off.
	 */
	public void setDebugMode(boolean debug) {
	}

	public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
		mClickHandler = handler;
	}

	public UmengNotificationClickHandler getNotificationClickHandler() {
		return mClickHandler;
	}

	public void enable(IUmengRegisterCallback callback) {
		if (mRegistrationId.isEmpty()) {
			mRegistrationId = UUID.randomUUID().toString().replace("-", "");
		}
		callback.onRegistered(mRegistrationId);
	}

	public String getRegistrationId() {
		return mRegistrationId;
	}
}
