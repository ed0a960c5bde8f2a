/*
 * Keeps four CardItemViews in mCards, index 0 on top and drawn last, each laid out mYOffsetStep
 * lower than the one above; bindCards gives card i the code at (mShownIndex + i) modulo the data
 * size. startGesture decides on ACTION_DOWN whether the gesture began on the visible top card, and
 * the intercept and touch handlers then drag that card sideways. On release, a drag past a third
 * of the width or a fling the same way calls vanish, whose end action moves mShownIndex on,
 * rebinds and tells the listener; mAnimating blocks new drags until then.
 */
package com.lq.luckeys.view.cardslide;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.lq.luckeys.R;
import com.lq.luckeys.bean.BetCodeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A stack of CardItemViews over the bet codes, each layer yOffsetStep lower than the one above,
 * with bottomMarginTop of free space below the stack. Swiping the top card sideways throws it out:
 * the listener hears onCardVanish with the code's index and the side, the next code comes to the
 * top and onShow reports its index. After the last code the stack starts again at the first.
 */
public class CardSlidePanel extends ViewGroup {

	public static final int VANISH_TYPE_LEFT = 0;
	public static final int VANISH_TYPE_RIGHT = 1;

	/**
	 * Cards in the stack; with fewer codes than this the extra cards stay invisible.
	 */
	private static final int VIEW_COUNT = 4;
	/**
	 * Milliseconds for both the throw and the snap back.
	 */
	private static final int DURATION = 200;

	/** mCards.get(0) is the top card. */
	private final List<CardItemView> mCards = new ArrayList<CardItemView>();
	private List<BetCodeBean> mData;
	/**
	 * Index in mData of the code on the top card.
	 */
	private int mShownIndex;
	private int mYOffsetStep;
	private int mBottomMarginTop;
	private CardSwitchListener mCardSwitchListener;

	private final int mTouchSlop;
	private final int mMinFlingVelocity;
	private VelocityTracker mVelocityTracker;
	private float mDownX;
	private float mDownY;
	private boolean mTouchOnTop;
	private boolean mDragging;
	private boolean mAnimating;

	public CardSlidePanel(Context context) {
		this(context, null);
	}

	public CardSlidePanel(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CardSlidePanel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.card);
		mBottomMarginTop = a.getDimensionPixelSize(R.styleable.card_bottomMarginTop, 0);
		// The step defaults to 10 dp and bottomMarginTop to 0.
		mYOffsetStep = a.getDimensionPixelSize(R.styleable.card_yOffsetStep,
				(int) (10 * getResources().getDisplayMetrics().density));
		a.recycle();
		ViewConfiguration configuration = ViewConfiguration.get(context);
		mTouchSlop = configuration.getScaledTouchSlop();
		// Eight times the system minimum, so only a quick flick counts as a throw.
		mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 8;
		for (int i = 0; i < VIEW_COUNT; i++) {
			CardItemView card = new CardItemView(context);
			card.setVisibility(View.INVISIBLE);
			mCards.add(card);
			// Each card goes below the ones added before, so the top card is drawn last.
			addView(card, 0);
		}
	}

	public void setOnRefreshListener(CardItemView.OnRefreshListener listener) {
		for (CardItemView card : mCards) {
			card.setOnRefreshListener(listener);
		}
	}

	public void setCardSwitchListener(CardSwitchListener listener) {
		mCardSwitchListener = listener;
	}

	/** Shows the codes from the current one on, with their current checked state. */
	public void fillData(List<BetCodeBean> data) {
		mData = data;
		if (mData == null || mShownIndex >= mData.size()) {
			mShownIndex = 0;
		}
		bindCards();
	}

	private void bindCards() {
		int size = mData == null ? 0 : mData.size();
		for (int i = 0; i < VIEW_COUNT; i++) {
			CardItemView card = mCards.get(i);
			// Clears the offset left by a throw, so the card that flew out comes back in place
			// with new content.
			card.setTranslationX(0);
			if (i < size) {
				// With 2 codes and mShownIndex 1, cards 0 and 1 show codes 1 and 0 and cards 2 and
				// 3 stay hidden; with 6 codes and index 4 the cards show 4, 5, 0 and 1.
				card.fillData(mData.get((mShownIndex + i) % size));
				card.setVisibility(View.VISIBLE);
			} else {
				card.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int childWidthSpec = getChildMeasureSpec(widthMeasureSpec,
				getPaddingLeft() + getPaddingRight(), LayoutParams.MATCH_PARENT);
		// Cards get the full inner width and the height they want; the tallest sets the card
		// height.
		int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int cardHeight = 0;
		for (CardItemView card : mCards) {
			card.measure(childWidthSpec, childHeightSpec);
			cardHeight = Math.max(cardHeight, card.getMeasuredHeight());
		}
		// Cards 300 px high, step 15, margin 20 and no padding give 300 + 3 * 15 + 20 = 365 px.
		int height = getPaddingTop() + cardHeight + (VIEW_COUNT - 1) * mYOffsetStep
				+ mBottomMarginTop + getPaddingBottom();
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < VIEW_COUNT; i++) {
			CardItemView card = mCards.get(i);
			int top = getPaddingTop() + i * mYOffsetStep;
			// Card i sits i steps lower, so each lower card shows a strip below the one above it.
			card.layout(getPaddingLeft(), top, getPaddingLeft() + card.getMeasuredWidth(),
					top + card.getMeasuredHeight());
		}
	}

	private boolean isOnTopCard(float x, float y) {
		CardItemView top = mCards.get(0);
		// Tests against the top card's laid-out box in this panel's coordinates, not counting its
		// translation.
		return top.getVisibility() == View.VISIBLE && x >= top.getLeft() && x < top.getRight()
				&& y >= top.getTop() && y < top.getBottom();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			startGesture(ev);
			return false;
		case MotionEvent.ACTION_MOVE:
			trackVelocity(ev);
			float dx = ev.getX() - mDownX;
			// Sideways movement must pass the slop and exceed vertical movement, so vertical
			// scrolling in a parent still works.
			if (mTouchOnTop && Math.abs(dx) > mTouchSlop
					&& Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
				mDragging = true;
				// Keeps the parent from taking the drag once this panel owns it.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			return mDragging;
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		CardItemView top = mCards.get(0);
		float dx = ev.getX() - mDownX;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Claims the gesture only if it began on the top card; this runs when no child took
			// the down.
			return mTouchOnTop;
		case MotionEvent.ACTION_MOVE:
			trackVelocity(ev);
			// On this path only the slop is checked, not the vertical share.
			if (!mDragging && mTouchOnTop && Math.abs(dx) > mTouchSlop) {
				mDragging = true;
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			if (mDragging) {
				top.setTranslationX(dx);
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (mDragging) {
				trackVelocity(ev);
				mVelocityTracker.computeCurrentVelocity(1000);
				float vx = mVelocityTracker.getXVelocity();
				// vx * dx > 0 requires the flick to go the way of the drag, so a card pulled right
				// and flicked left is not thrown.
				boolean fling = Math.abs(vx) > mMinFlingVelocity && vx * dx > 0;
				// On a 900 px panel, a 310 px drag throws the card even when released slowly.
				if (Math.abs(dx) > getWidth() / 3f || fling) {
					vanish(dx < 0 ? VANISH_TYPE_LEFT : VANISH_TYPE_RIGHT);
				} else {
					top.animate().translationX(0).setDuration(DURATION).start();
				}
			}
			endGesture();
			return true;
		case MotionEvent.ACTION_CANCEL:
			if (mDragging) {
				top.animate().translationX(0).setDuration(DURATION).start();
			}
			endGesture();
			return true;
		default:
			return true;
		}
	}

	private void startGesture(MotionEvent ev) {
		mDownX = ev.getX();
		mDownY = ev.getY();
		mDragging = false;
		// No new drag starts while a throw is animating.
		mTouchOnTop = !mAnimating && isOnTopCard(mDownX, mDownY);
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.clear();
		trackVelocity(ev);
	}

	private void trackVelocity(MotionEvent ev) {
		if (mVelocityTracker != null) {
			mVelocityTracker.addMovement(ev);
		}
	}

	/**
	 * Frees the tracker after each gesture; startGesture obtains a new one.
	 */
	private void endGesture() {
		mDragging = false;
		mTouchOnTop = false;
		if (mVelocityTracker != null) {
			mVelocityTracker.recycle();
			mVelocityTracker = null;
		}
	}

	/** Throws the top card out to the given side, then moves the stack on by one code. */
	private void vanish(final int type) {
		mAnimating = true;
		// One full width is enough to carry the card from its resting place past the panel's edge.
		float target = type == VANISH_TYPE_LEFT ? -getWidth() : getWidth();
		mCards.get(0).animate().translationX(target).setDuration(DURATION).withEndAction(new Runnable() {
			@Override
			public void run() {
				mAnimating = false;
				// Read before the advance, so onCardVanish gets the thrown code and onShow the new
				// top one: with 3 codes, throwing index 2 reports 2 and then 0.
				int index = mShownIndex;
				mShownIndex = (mShownIndex + 1) % mData.size();
				bindCards();
				if (mCardSwitchListener != null) {
					mCardSwitchListener.onCardVanish(index, type);
					mCardSwitchListener.onShow(mShownIndex);
				}
			}
		}).start();
	}

	public interface CardSwitchListener {
		/** The code at index is now on top. */
		public void onShow(int index);

		/** The code at index was thrown out to the side type (VANISH_TYPE_LEFT or _RIGHT). */
		public void onCardVanish(int index, int type);
	}
}
