package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Stand-in for the Umeng push SDK's UmengNotificationClickHandler: the app subclasses it to act on
 * a clicked notification. Nothing posts notifications here; a test hands a click to the stored
 * handler (PushAgent.getNotificationClickHandler()) by calling one of these methods.
 */
public class UmengNotificationClickHandler {

	/**
	 * These are empty here, while the SDK's defaults open the app, link or activity.
	 */
	public void launchApp(Context context, UMessage msg) {
	}

	public void openUrl(Context context, UMessage msg) {
	}

	public void openActivity(Context context, UMessage msg) {
	}

	public void dealWithCustomAction(Context context, UMessage msg) {
	}
}
