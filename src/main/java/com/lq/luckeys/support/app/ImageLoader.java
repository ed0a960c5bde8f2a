/*
 * Static Glide wrappers that load a URL into an ImageView with crop, fade and fallback drawable
 * choices. The QiNiu variants first rewrite the URL through getQiNiuUrl and then delegate to the
 * plain or round loaders. The round loaders decode to a bitmap and wrap it in a
 * RoundedBitmapDrawable themselves.
 */
package com.lq.luckeys.support.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lq.luckeys.R;

public class ImageLoader {

	/**
	 * 加载图片
	 * @param url
	 * @param imageView
	 */
	public static void load(final String url,final ImageView imageView) {
		load(url, imageView, R.drawable.moren);
	}
	
	/**
	 * 加载图片
	 * @param url
	 * @param imageView
	 */
	public static void load(final String url,final ImageView imageView,int errorIcon) {
		// The same drawable serves as the placeholder while loading and as the image on failure;
		// Glide is bound to the view's own context.
		Glide.with(imageView.getContext()).load(url).centerCrop().crossFade().placeholder(errorIcon).error(errorIcon).into(imageView);
	}
	
	/**
	 * 加载大图
	 * @param url
	 * @param imageView
	 */
	public static void loadBigImage(final String url,final ImageView imageView) {
		// Unlike load, this uses fitCenter and sets no placeholder or error drawable; an empty url
		// reaches Glide as null through getQiNiuUrl.
		Glide.with(imageView.getContext()).load(getQiNiuUrl(url)).fitCenter().crossFade().into(imageView);
	}

	/**
	 * 加载圆形图片
	 * @param url
	 * @param imageView
	 */
	public static void loadRoundImage(final String url, final ImageView imageView) {
		final Context context = imageView.getContext();
		// asBitmap is needed so setResource receives a Bitmap that can be wrapped in a
		// RoundedBitmapDrawable instead of being set directly.
		Glide.with(context).load(url).asBitmap().centerCrop().placeholder(R.drawable.moren).error(R.drawable.moren).into(new BitmapImageViewTarget(imageView) {
			@Override
			protected void setResource(Bitmap resource) {
				RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
				imageView.setImageDrawable(circularBitmapDrawable);
			}
		});
	}
	
	/**
	 * 加载圆形图片
	 * @param url
	 * @param imageView
	 */
	public static void loadRoundImage(final String url, final ImageView imageView,final int position) {
		final Context context = imageView.getContext();
		Glide.with(context).load(url).asBitmap().centerCrop().placeholder(R.drawable.moren).error(R.drawable.moren).into(new BitmapImageViewTarget(imageView) {
			@Override
			protected void setResource(Bitmap resource) {
				RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
				imageView.setImageDrawable(circularBitmapDrawable);
				// The tag is set only once a bitmap arrives, so a failed or still pending load
				// leaves any earlier tag on the view.
				imageView.setTag(position);
			}
		});
	}
	
	/**
	 * 从sdcard加载图片
	 */
	public static void loadSdcardImage(String url,ImageView imageView) {
		if (!TextUtils.isEmpty(url)) {
			ImageLoader.load(url, imageView);
		}
	}
	
	/**
	 * 七牛加载图片
	 * @param url
	 * @param imageView
	 */
	public static void loadQiNiuImage(final String url,final ImageView imageView) {
		ImageLoader.load(getQiNiuUrl(url),imageView);
	}
	
	/**
	 * 返回七牛圆形图片
	 * @param url
	 * @param imageView
	 */
	public static void loadQiNiuRoundImage(final String url,final ImageView imageView) {
		ImageLoader.loadRoundImage(getQiNiuUrl(url),imageView);
	}
	
	/**
	 * Keeps the first ';'-separated entry, then cuts it at '?' if it already carries imageView2
	 * parameters, otherwise at the first comma, and appends a fixed processing suffix. For
	 * example, "a.jpg,b;c.jpg" and "a.jpg?imageView2/1" both become "a.jpg" plus the suffix. Null
	 * or empty input returns null.
	 */
	public static String getQiNiuUrl(final String url) {
		String result = null;
		if (!TextUtils.isEmpty(url)) {
			String[] urlArray = url.split(";");
			String url1 = urlArray[0];
			String image;
			if (url1.contains("?imageView2")) {				
				image = url1.split("\\?")[0];
			} else {
				image = url1.split(",")[0]; 
			}
			image +="?imageView2/2/w/720/h/500/interlace/0/q/80";
			result = image;
		}
		return result;
		
	}
	
}
