/*
 * Interpolates RelativeLayout.LayoutParams for a property animation by blending the four margins
 * linearly between the start and end values; every other field comes from a copy of the start
 * value.
 */
package com.lq.luckeys.view.cardstack;

import android.animation.TypeEvaluator;
import android.annotation.TargetApi;
import android.os.Build;
import android.widget.RelativeLayout;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class RelativeLayoutParamsEvaluator implements
		TypeEvaluator<RelativeLayout.LayoutParams> {

	@Override
	public RelativeLayout.LayoutParams evaluate(float fraction,
		RelativeLayout.LayoutParams startValue,
		RelativeLayout.LayoutParams endValue) {
		RelativeLayout.LayoutParams retval = new RelativeLayout.LayoutParams(
			startValue);
		// Each margin is start + (end - start) * fraction, truncated to int; e.g. a left margin
		// going from 0 to 100 at fraction 0.25 gives 25.
		retval.leftMargin = (int) (retval.leftMargin + (endValue.leftMargin - startValue.leftMargin)
			* fraction);
		retval.rightMargin = (int) (retval.rightMargin + (endValue.rightMargin - startValue.rightMargin)
			* fraction);
		retval.topMargin = (int) (retval.topMargin + (endValue.topMargin - startValue.topMargin)
			* fraction);
		retval.bottomMargin = (int) (retval.bottomMargin + (endValue.bottomMargin - startValue.bottomMargin)
			* fraction);
		return retval;
	}
}
