/*
 * Bitmap helpers: PNG bytes from a bitmap, a blocking download and decode, and a blur made by
 * shrinking and then two one-direction box passes.
 */
package com.lq.luckeys.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

public class BitMapUtils {

	private static final int BLUR_SCALE = 8;
	private static final int BLUR_RADIUS = 4;

	public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		// Recycling waits until compress has run, since a recycled bitmap can't be compressed;
		// with needRecycle true the caller must not touch bmp again.
		if (needRecycle) {
			bmp.recycle();
		}
		return output.toByteArray();
	}

	/**
	 * Downloads and decodes an image on the calling thread; null on any failure.
	 */
	public static Bitmap returnBitMap(String url) {
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			// 10 s each for connect and read; on the main thread Android refuses the call and the
			// catch returns null.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			InputStream is = conn.getInputStream();
			try {
				return BitmapFactory.decodeStream(is);
			} finally {
				is.close();
			}
		} catch (Exception e) {
			LogUtil.log(e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * Shows a blurred copy of src in target: src is shrunk, then box-blurred; the ImageView scales
	 * it back up.
	 */
	public static void blur(Context context, Bitmap src, ImageView target) {
		// Dividing by 8 leaves 1/64 of the pixels; max(1, …) keeps an image under 8 pixels wide or
		// high from a zero size, which createScaledBitmap rejects.
		int w = Math.max(1, src.getWidth() / BLUR_SCALE);
		int h = Math.max(1, src.getHeight() / BLUR_SCALE);
		Bitmap small = Bitmap.createScaledBitmap(src, w, h, true);
		int[] pixels = new int[w * h];
		small.getPixels(pixels, 0, w, 0, 0, w, h);
		// A horizontal then a vertical pass of radius 4 together average a 9x9 square, at 18 reads
		// per pixel instead of 81.
		boxBlur(pixels, w, h, true);
		boxBlur(pixels, w, h, false);
		Bitmap out = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
		target.setImageBitmap(out);
	}

	private static void boxBlur(int[] pixels, int w, int h, boolean horizontal) {
		int[] copy = pixels.clone();
		int lines = horizontal ? h : w;
		int len = horizontal ? w : h;
		for (int line = 0; line < lines; line++) {
			for (int i = 0; i < len; i++) {
				int a = 0, r = 0, g = 0, b = 0, n = 0;
				// At an edge the window is clipped and n counts only what is inside: i = 0
				// averages pixels 0 to 4, so borders don't darken.
				for (int k = Math.max(0, i - BLUR_RADIUS); k <= Math.min(len - 1, i + BLUR_RADIUS); k++) {
					int p = copy[horizontal ? line * w + k : k * w + line];
					a += p >>> 24;
					r += (p >> 16) & 0xff;
					g += (p >> 8) & 0xff;
					b += p & 0xff;
					n++;
				}
				pixels[horizontal ? line * w + i : i * w + line] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
			}
		}
	}
}
