package android.support.v4.graphics.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;

/** Stand-in for the support library's RoundedBitmapDrawableFactory (not in support-v4 r7). */
public class RoundedBitmapDrawableFactory {

	/**
	 * Always returns this base class, where the support factory picks a subclass for the platform
	 * version.
	 */
	public static RoundedBitmapDrawable create(Resources res, Bitmap bitmap) {
		return new RoundedBitmapDrawable(res, bitmap);
	}
}
