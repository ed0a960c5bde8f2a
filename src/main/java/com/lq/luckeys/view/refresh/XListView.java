/*
 * Pull-to-refresh and load-more on a ListView. onTouchEvent grows the header by changing the
 * height of a container inside the header row. On release it either starts a refresh or folds the
 * header back through resetHeaderHeight's animation. The scroll callbacks run loadMoreAtEnd, which
 * starts a load when the footer row comes into view during a scroll; after that, the caller's own
 * scroll listener is called. mPullRefreshing and mPullLoading stay set from the start of a refresh
 * or load until stopRefresh or stopLoadMore, so each gesture reaches the listener at most once
 * while one is running.
 */
package com.lq.luckeys.view.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lq.luckeys.R;

/**
 * ListView with pull-to-refresh and load-more. Pulling the header down past its height and
 * letting go calls onRefresh; scrolling to the end, or tapping the footer, while loading is
 * enabled calls onLoadMore. stopRefresh and stopLoadMore end the two states and do nothing when
 * the state is not on. The header is the first row and the footer the last, both unselectable.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	/** Resistance of the pull: the header grows by the finger's travel divided by this. */
	private static final float OFFSET_RADIO = 1.8f;
	/**
	 * Length in milliseconds of the animation that folds the header back.
	 */
	private static final int RESET_DURATION = 250;

	/**
	 * States shared by header and footer: NORMAL shows the pull hint, READY shows the release hint
	 * with the arrow turned 180 degrees, and BUSY shows the progress bar.
	 */
	private static final int STATE_NORMAL = 0;
	private static final int STATE_READY = 1;
	private static final int STATE_BUSY = 2;

	/**
	 * The caller's scroll listener, called after this view's own handling; null means there is
	 * none.
	 */
	private OnScrollListener mScrollListener;
	private IXListViewListener mListViewListener;

	private LinearLayout mHeaderView;
	private View mHeaderContainer;
	private View mHeaderContent;
	private ImageView mHeaderArrow;
	private ProgressBar mHeaderProgress;
	private TextView mHeaderHint;
	private TextView mHeaderTime;
	/**
	 * Height the header content declares in its layout. Pulling past it arms a refresh, and while
	 * refreshing the header rests at exactly this height.
	 */
	private int mHeaderContentHeight;
	/**
	 * The running fold animation, kept so that a new pull or a new reset can cancel it before it
	 * writes any more heights.
	 */
	private ValueAnimator mHeaderAnimator;

	private View mFooterView;
	private View mFooterContent;
	private ProgressBar mFooterProgress;
	private TextView mFooterHint;
	private boolean mFooterAdded;

	private boolean mEnablePullRefresh = true;
	/**
	 * Stays true from the release that starts a refresh until stopRefresh, which blocks a second
	 * onRefresh.
	 */
	private boolean mPullRefreshing;
	private boolean mEnablePullLoad;
	/**
	 * Stays true from startLoadMore until stopLoadMore or setPullLoadEnable.
	 */
	private boolean mPullLoading;

	/**
	 * Raw Y of the last touch event, or -1 between gestures.
	 */
	private float mLastY = -1;
	/**
	 * Last reported scroll state, so that loadMoreAtEnd acts only while the list is being
	 * scrolled.
	 */
	private int mScrollState = SCROLL_STATE_IDLE;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.listViewStyle);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Registers through super because the overridden setOnScrollListener only stores the
		// caller's listener; without this, onScroll and onScrollStateChanged here would never run.
		super.setOnScrollListener(this);
		LayoutInflater inflater = LayoutInflater.from(context);

		// ListView measures a row of height 0 as wrap_content, so the pulled height is set on a
		// container inside the header row.
		mHeaderView = new LinearLayout(context);
		mHeaderContainer = inflater.inflate(R.layout.xlistview_header, mHeaderView, false);
		mHeaderView.addView(mHeaderContainer);
		mHeaderContent = mHeaderView.findViewById(R.id.xlistview_header_content);
		mHeaderArrow = (ImageView) mHeaderView.findViewById(R.id.xlistview_header_arrow);
		mHeaderProgress = (ProgressBar) mHeaderView.findViewById(R.id.xlistview_header_progressbar);
		mHeaderHint = (TextView) mHeaderView.findViewById(R.id.xlistview_header_hint_textview);
		mHeaderTime = (TextView) mHeaderView.findViewById(R.id.xlistview_header_time);
		// Read from the content, not the container, so setHeaderHeight(0) on the next line leaves
		// this threshold at its full value.
		mHeaderContentHeight = mHeaderContent.getLayoutParams().height;
		setHeaderHeight(0);
		addHeaderView(mHeaderView, null, false);

		// Inflated now but only added to the list in setAdapter.
		mFooterView = inflater.inflate(R.layout.xlistview_footer, this, false);
		mFooterContent = mFooterView.findViewById(R.id.xlistview_footer_content);
		mFooterProgress = (ProgressBar) mFooterView.findViewById(R.id.xlistview_footer_progressbar);
		mFooterHint = (TextView) mFooterView.findViewById(R.id.xlistview_footer_hint_textview);
		mFooterContent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		// Load-more starts off, with the footer content GONE until setPullLoadEnable(true).
		setPullLoadEnable(false);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer goes in once, before the first adapter, so it stays the last row.
		if (!mFooterAdded) {
			mFooterAdded = true;
			addFooterView(mFooterView, null, false);
		}
		super.setAdapter(adapter);
	}

	public void setXListViewListener(IXListViewListener l) {
		mListViewListener = l;
	}

	/** The caller's listener is called as well as this view's own. */
	@Override
	public void setOnScrollListener(OnScrollListener l) {
		mScrollListener = l;
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		mHeaderContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	/** The footer is shown only while loading is enabled. */
	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		// Changing the setting also clears any running load, so the next end of the list can start
		// a new one.
		mPullLoading = false;
		mFooterContent.setVisibility(enable ? View.VISIBLE : View.GONE);
		setFooterState(STATE_NORMAL);
	}

	public void setRefreshTime(String time) {
		mHeaderTime.setText(time);
	}

	public void stopRefresh() {
		if (mPullRefreshing) {
			mPullRefreshing = false;
			setHeaderState(STATE_NORMAL);
			// Runs after the flag is cleared, so the header folds all the way to 0 instead of
			// stopping at the content height.
			resetHeaderHeight();
		}
	}

	public void stopLoadMore() {
		if (mPullLoading) {
			mPullLoading = false;
			setFooterState(STATE_NORMAL);
		}
	}

	private void startLoadMore() {
		if (!mEnablePullLoad || mPullLoading) {
			return;
		}
		// Set before the listener is called, so a scroll callback during onLoadMore cannot start a
		// second load.
		mPullLoading = true;
		setFooterState(STATE_BUSY);
		if (mListViewListener != null) {
			mListViewListener.onLoadMore();
		}
	}

	private void setHeaderState(int state) {
		mHeaderArrow.setVisibility(state == STATE_BUSY ? View.INVISIBLE : View.VISIBLE);
		mHeaderArrow.setRotation(state == STATE_READY ? 180 : 0);
		mHeaderProgress.setVisibility(state == STATE_BUSY ? View.VISIBLE : View.INVISIBLE);
		if (state == STATE_READY) {
			mHeaderHint.setText(R.string.xlistview_header_hint_ready);
		} else if (state == STATE_BUSY) {
			mHeaderHint.setText(R.string.xlistview_header_hint_loading);
		} else {
			mHeaderHint.setText(R.string.xlistview_header_hint_normal);
		}
	}

	private void setFooterState(int state) {
		// In BUSY the progress bar shows and the hint turns INVISIBLE; in any other state the bar
		// is GONE and the hint shows.
		mFooterProgress.setVisibility(state == STATE_BUSY ? View.VISIBLE : View.GONE);
		mFooterHint.setVisibility(state == STATE_BUSY ? View.INVISIBLE : View.VISIBLE);
		mFooterHint.setText(state == STATE_READY ? R.string.xlistview_footer_hint_ready
				: R.string.xlistview_footer_hint_normal);
	}

	private int getHeaderHeight() {
		return mHeaderContainer.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = mHeaderContainer.getLayoutParams();
		// A pull upward past the closed position would give a negative height; it is clamped to 0.
		lp.height = Math.max(0, height);
		mHeaderContainer.setLayoutParams(lp);
	}

	/** Folds the header away, or back to its full height while refreshing. */
	private void resetHeaderHeight() {
		int height = getHeaderHeight();
		// While refreshing, a header at or below the content height is left as it is. For example,
		// with a content height of 60, a height of 40 returns here, while 90 animates down to 60.
		if (mPullRefreshing && height <= mHeaderContentHeight) {
			return;
		}
		int target = mPullRefreshing ? mHeaderContentHeight : 0;
		if (mHeaderAnimator != null) {
			mHeaderAnimator.cancel();
		}
		// Starts from the current height, so a reset begun mid-pull moves on smoothly from where
		// the finger left it.
		mHeaderAnimator = ValueAnimator.ofInt(height, target).setDuration(RESET_DURATION);
		mHeaderAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setHeaderHeight((Integer) animation.getAnimatedValue());
			}
		});
		mHeaderAnimator.start();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// If no DOWN was recorded, this MOVE only sets the baseline, so its delta is 0.
			if (mLastY == -1) {
				mLastY = ev.getRawY();
			}
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			// The header moves only with the first row at the top, and only when it is already
			// open or the finger is moving down. An open header can then be shrunk by moving up.
			if (mEnablePullRefresh && getFirstVisiblePosition() == 0
					&& (getHeaderHeight() > 0 || deltaY > 0)) {
				if (mHeaderAnimator != null) {
					mHeaderAnimator.cancel();
				}
				// Resistance: a finger move of 36 px down grows the header by 36 / 1.8 = 20 px.
				// The int cast truncates toward zero.
				setHeaderHeight(getHeaderHeight() + (int) (deltaY / OFFSET_RADIO));
				if (!mPullRefreshing) {
					// The state follows the height only before a refresh starts; once refreshing,
					// the BUSY look stays.
					setHeaderState(getHeaderHeight() > mHeaderContentHeight ? STATE_READY : STATE_NORMAL);
				}
				// Keeps the growing header at the top instead of scrolling the rows.
				setSelection(0);
			}
			break;
		default:
			// Every action other than DOWN and MOVE, including UP and CANCEL, ends the gesture
			// here.
			mLastY = -1;
			if (getFirstVisiblePosition() == 0) {
				// A release past the content height starts a refresh; a shorter pull only folds
				// back.
				if (mEnablePullRefresh && !mPullRefreshing && getHeaderHeight() > mHeaderContentHeight) {
					mPullRefreshing = true;
					setHeaderState(STATE_BUSY);
					if (mListViewListener != null) {
						mListViewListener.onRefresh();
					}
				}
				// Snaps to the content height while refreshing, and to 0 otherwise.
				resetHeaderHeight();
			}
			break;
		}
		// The event always goes on to ListView, so scrolling and row clicks keep working.
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		mScrollState = scrollState;
		loadMoreAtEnd();
		if (mScrollListener != null) {
			mScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		loadMoreAtEnd();
		if (mScrollListener != null) {
			mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	/** While the user scrolls, showing the footer row starts loading the next page. */
	private void loadMoreAtEnd() {
		// Needs a scroll in progress, an added footer, at least one data row, and the footer row
		// visible. With 1 header, 10 items and 1 footer, getCount() is 12, and the load starts
		// when the last visible position is 11.
		if (mScrollState != SCROLL_STATE_IDLE && mFooterAdded
				&& getCount() > getHeaderViewsCount() + getFooterViewsCount()
				&& getLastVisiblePosition() == getCount() - 1) {
			startLoadMore();
		}
	}

	/**
	 * Implemented by the screens that show an XListView.
	 */
	public interface IXListViewListener {
		/**
		 * Called on a release that arms a refresh; the caller ends it with stopRefresh.
		 */
		public void onRefresh();

		/**
		 * Called when a load starts, from the footer tap or from reaching the end; the caller ends
		 * it with stopLoadMore.
		 */
		public void onLoadMore();
	}
}
