/*
 * Works as a state machine over mFooterState. An upward drag past the touch slop while the content
 * is at its end is taken by onInterceptTouchEvent, and onTouchEvent then scrolls this whole layout
 * by half the drag, moving between PULL_TO_REFRESH and RELEASE_TO_REFRESH as the offset passes the
 * footer height. Release in RELEASE_TO_REFRESH parks the footer in view, enters REFRESHING and
 * calls the listener; while refreshing, touches go unhandled until onFooterRefreshComplete resets
 * the scroll and state.
 */
package com.lq.luckeys.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lq.luckeys.R;

/**
 * Vertical layout around one scrollable child (a ScrollView or a list) with a footer below it.
 * When the child is scrolled to its end, pulling it up uncovers the footer; letting go once the
 * footer is fully shown calls onFooterRefresh, and onFooterRefreshComplete hides the footer again.
 */
public class PullToRefreshView extends LinearLayout {

	/**
	 * Footer states; setFooterState ties each one to the arrow, the progress bar and the label.
	 */
	private static final int PULL_TO_REFRESH = 0;
	private static final int RELEASE_TO_REFRESH = 1;
	private static final int REFRESHING = 2;

	private View mFooterView;
	private ImageView mFooterImage;
	private ProgressBar mFooterProgress;
	private TextView mFooterText;
	private int mFooterState = PULL_TO_REFRESH;
	private final int mTouchSlop;
	/**
	 * Y of the last ACTION_DOWN seen in onInterceptTouchEvent, the origin for every later offset.
	 */
	private float mDownY;
	private OnFooterRefreshListener mOnFooterRefreshListener;

	public PullToRefreshView(Context context) {
		this(context, null);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PullToRefreshView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The footer has a fixed height and is laid out below the child, outside this view until
		// the content is scrolled up.
		mFooterView = LayoutInflater.from(getContext()).inflate(R.layout.refresh_footer, this, false);
		mFooterImage = (ImageView) mFooterView.findViewById(R.id.pull_to_load_image);
		mFooterProgress = (ProgressBar) mFooterView.findViewById(R.id.pull_to_load_progress);
		mFooterText = (TextView) mFooterView.findViewById(R.id.pull_to_load_text);
		addView(mFooterView);
		// setFooterState uses the views looked up above, so it must come after them.
		setFooterState(PULL_TO_REFRESH);
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		mOnFooterRefreshListener = listener;
	}

	/** Hides the footer; harmless when no refresh is running. */
	public void onFooterRefreshComplete() {
		// Offset 0 shows the content as laid out, with the footer below it.
		scrollTo(0, 0);
		setFooterState(PULL_TO_REFRESH);
	}

	private void setFooterState(int state) {
		mFooterState = state;
		mFooterImage.setVisibility(state == REFRESHING ? View.GONE : View.VISIBLE);
		// The arrow turns half round to show that letting go will start the refresh.
		mFooterImage.setRotation(state == RELEASE_TO_REFRESH ? 180 : 0);
		mFooterProgress.setVisibility(state == REFRESHING ? View.VISIBLE : View.GONE);
		if (state == RELEASE_TO_REFRESH) {
			mFooterText.setText(R.string.pull_to_refresh_footer_release_label);
		} else if (state == REFRESHING) {
			mFooterText.setText(R.string.pull_to_refresh_footer_refreshing_label);
		} else {
			mFooterText.setText(R.string.pull_to_refresh_footer_pull_label);
		}
	}

	private boolean isContentAtEnd() {
		View content = getChildAt(0);
		// Child 0 is the content; false when there is no child or only the footer.
		// canScrollVertically(1) being false means the content cannot scroll further down.
		return content != null && content != mFooterView && !content.canScrollVertically(1);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = ev.getY();
			return false;
		case MotionEvent.ACTION_MOVE:
			// Needs a listener, no refresh running, an upward drag past the slop and content at
			// its end; otherwise the child keeps the gesture.
			return mOnFooterRefreshListener != null && mFooterState != REFRESHING
					&& mDownY - ev.getY() > mTouchSlop && isContentAtEnd();
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// While refreshing no events are handled, so the footer stays where it was parked.
		if (mFooterState == REFRESHING) {
			return false;
		}
		int footerHeight = mFooterView.getHeight();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			return false;
		case MotionEvent.ACTION_MOVE:
			// The drag is halved: pulling up 200 px scrolls 100 px; a downward drag clamps to 0.
			int offset = (int) Math.max(0, (mDownY - ev.getY()) / 2);
			scrollTo(0, offset);
			// With an 80 px footer, a 160 px pull reaches 80 and switches to release.
			setFooterState(offset >= footerHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH);
			return true;
		case MotionEvent.ACTION_UP:
			if (mFooterState == RELEASE_TO_REFRESH) {
				// Leaves the footer fully in view while the listener works.
				scrollTo(0, footerHeight);
				setFooterState(REFRESHING);
				mOnFooterRefreshListener.onFooterRefresh(this);
			} else {
				scrollTo(0, 0);
			}
			return true;
		default:
			// Cancel and other actions drop the pull without a refresh.
			scrollTo(0, 0);
			setFooterState(PULL_TO_REFRESH);
			return true;
		}
	}

	public interface OnFooterRefreshListener {
		public void onFooterRefresh(PullToRefreshView view);
	}
}
