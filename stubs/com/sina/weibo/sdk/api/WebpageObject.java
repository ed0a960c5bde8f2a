package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

/** Stand-in for the Weibo SDK's WebpageObject (a shared link). */
public class WebpageObject extends BaseMediaObject {

	public String identify;
	public String title;
	public String description;
	public String actionUrl;
	private Bitmap thumbImage;

	public void setThumbImage(Bitmap bitmap) {
		thumbImage = bitmap;
	}
}
