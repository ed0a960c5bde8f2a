/*
 * Stacks two menu frames under a content frame and expresses every position as the content's
 * translationX: a positive value uncovers the left menu and a negative value the right one.
 * mShowing holds the state being shown or moved to. open animates the translation toward that
 * state, and setContentOffset applies each step, updating menu visibility, fade and the shadows
 * drawn in drawChild. onInterceptTouchEvent takes a gesture once it turns horizontal past the
 * touch slop and canDrag allows it. onTouchEvent then drags within clamp's bounds and, on release,
 * snaps to the nearest state using half the menu width.
 */
package com.lq.luckeys.view.slidingmenu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lq.luckeys.R;

/**
 * A content view that slides aside to show a menu behind it: the left menu (setMenu) or the right,
 * secondary one (setSecondaryMenu). The visible strip of content is behindOffset wide. The menus
 * open and close through showMenu, showSecondaryMenu, showContent and toggle, or by dragging the
 * content sideways as the touch mode and the mode allow.
 */
public class SlidingMenu extends RelativeLayout {

	/**
	 * The mode sets which way a drag may move the content: LEFT uncovers only the left menu, RIGHT
	 * only the right one, LEFT_RIGHT both. canDrag and clamp read it.
	 */
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int LEFT_RIGHT = 2;

	/** Dragging starts only near the left or right edge of the content. */
	public static final int TOUCHMODE_MARGIN = 0;
	/** Dragging starts anywhere on the content. */
	public static final int TOUCHMODE_FULLSCREEN = 1;
	/** The closed content cannot be dragged; an open menu still closes on a tap on the content. */
	public static final int TOUCHMODE_NONE = 2;

	/**
	 * Values of mShowing.
	 */
	private static final int SHOWING_CONTENT = 0;
	private static final int SHOWING_MENU = 1;
	private static final int SHOWING_SECONDARY = 2;
	/**
	 * Length in milliseconds of the open and close animation.
	 */
	private static final int DURATION = 250;

	private final FrameLayout mMenu;
	private final FrameLayout mSecondaryMenu;
	private final FrameLayout mContent;

	private int mMode;
	private int mTouchModeAbove;
	private int mBehindOffset;
	private int mShadowWidth;
	private Drawable mShadowDrawable;
	private Drawable mSecondaryShadowDrawable;
	private boolean mFadeEnabled;
	private float mFadeDegree;

	/**
	 * The target state; it changes as soon as open is called, before the animation ends.
	 */
	private int mShowing = SHOWING_CONTENT;
	private ValueAnimator mAnimator;

	/**
	 * Distance the platform requires before a move counts as a drag.
	 */
	private final int mTouchSlop;
	/**
	 * Width of the edge band used by TOUCHMODE_MARGIN, 48 dp; at a density of 2 that is 96 px.
	 */
	private final int mMarginWidth;
	private float mDownX;
	private float mDownY;
	/**
	 * Translation at ACTION_DOWN. A drag adds dx to it, so a drag begun on an open menu continues
	 * from the open position.
	 */
	private float mStartOffset;
	/**
	 * Whether ACTION_DOWN fell on the content as currently translated, including the visible strip
	 * beside an open menu.
	 */
	private boolean mDownOnContent;
	private boolean mDragging;

	public SlidingMenu(Context context) {
		this(context, null);
	}

	public SlidingMenu(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlidingMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The left frame aligns left and the right one right; the margins set in setBehindOffset
		// narrow each to the menu width.
		mMenu = addFrame(ALIGN_PARENT_LEFT);
		mSecondaryMenu = addFrame(ALIGN_PARENT_RIGHT);
		// Added last, so the content is drawn over the menus.
		mContent = new FrameLayout(context);
		addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mMarginWidth = (int) (48 * getResources().getDisplayMetrics().density);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingMenu);
		mMode = a.getInt(R.styleable.SlidingMenu_mode, LEFT);
		int viewAbove = a.getResourceId(R.styleable.SlidingMenu_viewAbove, 0);
		if (viewAbove != 0) {
			setContent(viewAbove);
		}
		int viewBehind = a.getResourceId(R.styleable.SlidingMenu_viewBehind, 0);
		if (viewBehind != 0) {
			setMenu(viewBehind);
		}
		setBehindOffset(a.getDimensionPixelSize(R.styleable.SlidingMenu_behindOffset, 0));
		mTouchModeAbove = a.getInt(R.styleable.SlidingMenu_touchModeAbove, TOUCHMODE_MARGIN);
		mShadowDrawable = a.getDrawable(R.styleable.SlidingMenu_shadowDrawable);
		mShadowWidth = a.getDimensionPixelSize(R.styleable.SlidingMenu_shadowWidth, 0);
		mFadeEnabled = a.getBoolean(R.styleable.SlidingMenu_fadeEnabled, true);
		mFadeDegree = a.getFloat(R.styleable.SlidingMenu_fadeDegree, 0.33f);
		a.recycle();
		// Starts closed: both menus are hidden and the fade alpha is applied.
		setContentOffset(0);
	}

	private FrameLayout addFrame(int align) {
		FrameLayout frame = new FrameLayout(getContext());
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lp.addRule(align);
		addView(frame, lp);
		return frame;
	}

	/**
	 * Replaces whatever the frame held with this single view.
	 */
	private static void fill(FrameLayout frame, View view) {
		frame.removeAllViews();
		frame.addView(view);
	}

	public void setContent(int layoutResId) {
		mContent.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutResId, mContent, true);
	}

	public void setContent(View view) {
		fill(mContent, view);
	}

	public void setMenu(int layoutResId) {
		mMenu.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutResId, mMenu, true);
	}

	public void setMenu(View view) {
		fill(mMenu, view);
	}

	public void setSecondaryMenu(int layoutResId) {
		mSecondaryMenu.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutResId, mSecondaryMenu, true);
	}

	/** LEFT, RIGHT or LEFT_RIGHT: the menus a drag may uncover. */
	public void setMode(int mode) {
		mMode = mode;
	}

	public void setTouchModeAbove(int touchMode) {
		mTouchModeAbove = touchMode;
	}

	/** Width in px of the content strip that stays visible beside an open menu. */
	public void setBehindOffset(int offset) {
		mBehindOffset = offset;
		((LayoutParams) mMenu.getLayoutParams()).rightMargin = offset;
		((LayoutParams) mSecondaryMenu.getLayoutParams()).leftMargin = offset;
		requestLayout();
	}

	public void setShadowWidthRes(int resId) {
		mShadowWidth = getResources().getDimensionPixelSize(resId);
		// The shadows are drawn in drawChild, so a change needs a redraw.
		invalidate();
	}

	public void setShadowDrawable(int resId) {
		mShadowDrawable = getResources().getDrawable(resId);
		invalidate();
	}

	public void setSecondaryShadowDrawable(int resId) {
		mSecondaryShadowDrawable = getResources().getDrawable(resId);
		invalidate();
	}

	/** How far a closed menu is faded: 0 not at all, 1 fully. */
	public void setFadeDegree(float degree) {
		// Applied on the next setContentOffset; nothing is redrawn now.
		mFadeDegree = degree;
	}

	public void showMenu() {
		open(SHOWING_MENU);
	}

	public void showSecondaryMenu() {
		open(SHOWING_SECONDARY);
	}

	public void showContent() {
		open(SHOWING_CONTENT);
	}

	/** Closes the open menu, or opens the left one when none is open. */
	public void toggle() {
		if (isMenuShowing()) {
			showContent();
		} else {
			showMenu();
		}
	}

	/** True while the left or the right menu is open. */
	public boolean isMenuShowing() {
		return mShowing != SHOWING_CONTENT;
	}

	private int getMenuWidth() {
		// With a width of 1080 and an offset of 200, this is 880. It is 0 before layout, or when
		// the offset exceeds the width.
		return Math.max(0, getWidth() - mBehindOffset);
	}

	private float targetOffset() {
		switch (mShowing) {
		case SHOWING_MENU:
			return getMenuWidth();
		case SHOWING_SECONDARY:
			return -getMenuWidth();
		default:
			return 0;
		}
	}

	private void open(int showing) {
		// Set first, so targetOffset and onSizeChanged use the new target even if the animation is
		// cut short.
		mShowing = showing;
		if (mAnimator != null) {
			mAnimator.cancel();
		}
		// Starts from the current translation, so reversing in the middle of an animation carries
		// on from where the content is.
		float from = mContent.getTranslationX();
		float to = targetOffset();
		if (getWidth() == 0 || from == to) {
			// Not laid out yet: onSizeChanged puts the content in place.
			setContentOffset(to);
			return;
		}
		mAnimator = ValueAnimator.ofFloat(from, to).setDuration(DURATION);
		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setContentOffset((Float) animation.getAnimatedValue());
			}
		});
		mAnimator.start();
	}

	/** Moves the content by x px (positive uncovers the left menu) and fades the uncovered menu. */
	private void setContentOffset(float x) {
		mContent.setTranslationX(x);
		// A covered menu is INVISIBLE, so it does not draw.
		mMenu.setVisibility(x > 0 ? VISIBLE : INVISIBLE);
		mSecondaryMenu.setVisibility(x < 0 ? VISIBLE : INVISIBLE);
		if (mFadeEnabled) {
			int width = getMenuWidth();
			// The fraction open, from 0 to 1. With a fade degree of 0.33, alpha is 0.67 when
			// closed, 0.835 when half open, and 1 when fully open. A zero width counts as fully
			// open.
			float open = width == 0 ? 1f : Math.min(1f, Math.abs(x) / width);
			float alpha = 1f - mFadeDegree * (1f - open);
			mMenu.setAlpha(alpha);
			mSecondaryMenu.setAlpha(alpha);
		}
		// Redraws this view too, since the shadows are drawn here.
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The menu width depends on the view's width, so a resize drops any animation and puts the
		// content at the target for the new size.
		if (mAnimator != null) {
			mAnimator.cancel();
		}
		setContentOffset(targetOffset());
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		// Drawn before the content, just outside its edge: the left shadow ends at the content's
		// left edge x, and the right one starts at its right edge, width + x.
		if (child == mContent && mShadowWidth > 0) {
			int x = (int) mContent.getTranslationX();
			if (x > 0 && mShadowDrawable != null) {
				mShadowDrawable.setBounds(x - mShadowWidth, 0, x, getHeight());
				mShadowDrawable.draw(canvas);
			} else if (x < 0 && mSecondaryShadowDrawable != null) {
				int right = getWidth() + x;
				mSecondaryShadowDrawable.setBounds(right, 0, right + mShadowWidth, getHeight());
				mSecondaryShadowDrawable.draw(canvas);
			}
		}
		return super.drawChild(canvas, child, drawingTime);
	}

	private boolean isOnContent(float x) {
		float left = mContent.getTranslationX();
		// With a width of 1080 and a translation of 880, this spans 880 to 1959, so only the
		// visible strip from 880 to 1079 is on screen.
		return x >= left && x < left + getWidth();
	}

	private boolean canDrag(float dx) {
		// With a menu open, a drag may start only from the content strip, in either direction; the
		// mode and touch mode are not checked.
		if (isMenuShowing()) {
			return mDownOnContent;
		}
		if (mTouchModeAbove == TOUCHMODE_NONE) {
			return false;
		}
		if (mTouchModeAbove == TOUCHMODE_MARGIN && mDownX > mMarginWidth
				&& mDownX < getWidth() - mMarginWidth) {
			return false;
		}
		// A closed content is dragged right only if the left menu is allowed, and left only if the
		// right one is. In LEFT mode, dx = 20 passes and dx = -20 fails.
		return dx > 0 ? mMode != RIGHT : mMode != LEFT;
	}

	private float clamp(float x) {
		float max = mMode != RIGHT ? getMenuWidth() : 0;
		float min = mMode != LEFT ? -getMenuWidth() : 0;
		// In LEFT mode with a menu width of 880, x stays between 0 and 880; in LEFT_RIGHT mode,
		// between -880 and 880.
		return Math.max(min, Math.min(max, x));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownY = ev.getY();
			// Saved for onTouchEvent, which measures every drag from this gesture's start.
			mStartOffset = mContent.getTranslationX();
			mDragging = false;
			mDownOnContent = isOnContent(mDownX);
			// While a menu is open, the visible strip of content belongs to this view.
			return isMenuShowing() && mDownOnContent;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - mDownX;
			float dy = ev.getY() - mDownY;
			// Takes the gesture only once the move is mostly horizontal; vertical moves stay with
			// the child, for example a list.
			if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy) && canDrag(dx)) {
				mDragging = true;
			}
			// Returning true hands the rest of the gesture to onTouchEvent, and the child receives
			// a cancel.
			return mDragging;
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - mDownX;
			// Events reach here when no child handled them or after interception. A drag may start
			// on any move past the slop that canDrag allows, without the horizontal test used when
			// intercepting.
			if (!mDragging && Math.abs(dx) > mTouchSlop && canDrag(dx)) {
				mDragging = true;
			}
			if (mDragging) {
				if (mAnimator != null) {
					mAnimator.cancel();
				}
				// Follows the finger from the start offset: starting at 880 and moving dx = -300
				// puts the content at 580.
				setContentOffset(clamp(mStartOffset + dx));
			}
			break;
		case MotionEvent.ACTION_UP:
			if (mDragging) {
				float x = mContent.getTranslationX();
				float half = getMenuWidth() / 2f;
				// Snaps by half the menu width: with a width of 880, a release at 500 opens the
				// left menu, at -300 shows the content, and at -600 opens the right menu.
				open(x > half ? SHOWING_MENU : x < -half ? SHOWING_SECONDARY : SHOWING_CONTENT);
			} else if (isMenuShowing() && mDownOnContent) {
				// A tap on the visible strip of an open menu closes it.
				showContent();
			}
			mDragging = false;
			break;
		case MotionEvent.ACTION_CANCEL:
			if (mDragging) {
				// A cancelled drag animates back to the state held before it started.
				open(mShowing);
			}
			mDragging = false;
			break;
		default:
			break;
		}
		// Always true, so after ACTION_DOWN this view keeps receiving the rest of the gesture.
		return true;
	}
}
