/*
 * One dot per page, as ImageViews in a centred horizontal row. setPageCount rebuilds the dots, and
 * every setter calls updateDots, which gives each dot a new copy of the active or inactive
 * drawable, so drawables may be set before or after the count.
 */
package com.lq.luckeys.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Row of page dots: the current page shows the active drawable, the others the inactive one.
 */
public class PageControl extends LinearLayout {

	private Drawable mActiveDrawable;
	private Drawable mInactiveDrawable;
	private int mCurrentPage;

	public PageControl(Context context) {
		this(context, null);
	}

	public PageControl(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PageControl(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
	}

	/** Replaces the dots with pageCount new ones; the current page is kept when it still exists. */
	public void setPageCount(int pageCount) {
		removeAllViews();
		// 3 dp on each side of a dot, cut to whole pixels: at density 1.5 that is 4 px.
		int margin = (int) (3 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < pageCount; i++) {
			ImageView dot = new ImageView(getContext());
			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.setMargins(margin, 0, margin, 0);
			addView(dot, lp);
		}
		// On page 4 with a new count of 3 the current page goes back to 0; a count of 0 also
		// resets it.
		if (mCurrentPage >= pageCount) {
			mCurrentPage = 0;
		}
		updateDots();
	}

	public void setActiveDrawable(Drawable drawable) {
		mActiveDrawable = drawable;
		updateDots();
	}

	public void setInactiveDrawable(Drawable drawable) {
		mInactiveDrawable = drawable;
		updateDots();
	}

	public void setCurrentPage(int page) {
		// The page is not range-checked; one with no dot leaves every dot inactive.
		mCurrentPage = page;
		updateDots();
	}

	private void updateDots() {
		for (int i = 0; i < getChildCount(); i++) {
			// A null drawable clears the dot; one with no constant state is used as it is.
			Drawable d = i == mCurrentPage ? mActiveDrawable : mInactiveDrawable;
			// Each dot gets its own copy: one Drawable cannot serve several views.
			((ImageView) getChildAt(i)).setImageDrawable(
					d == null || d.getConstantState() == null ? d : d.getConstantState().newDrawable());
		}
	}
}
