package android.support.v4.graphics.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Stand-in for the support library's RoundedBitmapDrawable (not in support-v4 r7). The app sets
 * no corner radius and never makes it circular, so it draws the bitmap as it is.
 */
public class RoundedBitmapDrawable extends BitmapDrawable {

	/**
	 * Lacks the support class's setCornerRadius and setCircular.
	 */
	RoundedBitmapDrawable(Resources res, Bitmap bitmap) {
		super(res, bitmap);
	}
}
