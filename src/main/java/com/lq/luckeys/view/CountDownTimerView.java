/*
 * Counts against elapsedRealtime, so each step shows the true remaining time even when messages
 * run late, instead of subtracting a fixed amount. startCountDown fixes the end time, mTicker
 * reposts itself on the view's queue until that time, and stopCountDown or detaching removes it.
 */
package com.lq.luckeys.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lq.luckeys.R;

/**
 * TextView showing prefix + remaining time (HH:mm:ss) + suffix. startCountDown counts the time set
 * with setTime down to zero, refreshing every second, then calls the listener's onFinish once. The
 * first step runs after the current message, so a listener set right after startCountDown is
 * told even when the time is already zero or negative.
 */
public class CountDownTimerView extends TextView {

	private static final long INTERVAL = 1000;

	private long mTime;
	private String mPrefixText = "";
	private String mSuffixText = "";
	/**
	 * elapsedRealtime value at which the count reaches zero; set only by startCountDown.
	 */
	private long mEndTime;
	private TimerListener mTimerListener;

	private final Runnable mTicker = new Runnable() {
		@Override
		public void run() {
			long left = mEndTime - SystemClock.elapsedRealtime();
			// Finishing does not repost, so each start ends in exactly one onFinish.
			if (left <= 0) {
				showTime(0);
				if (mTimerListener != null) {
					mTimerListener.onFinish();
				}
				return;
			}
			showTime(left);
			if (mTimerListener != null) {
				mTimerListener.onTick(left);
			}
			// The wait is cut to what is left, so the last step lands on the end: with 450 ms left
			// the next run comes in 450 ms, not 1000.
			postDelayed(this, Math.min(INTERVAL, left));
		}
	};

	public CountDownTimerView(Context context) {
		this(context, null);
	}

	public CountDownTimerView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.textViewStyle);
	}

	public CountDownTimerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountDownTimerView, defStyle, 0);
		String prefix = a.getString(R.styleable.CountDownTimerView_prefixText);
		String suffix = a.getString(R.styleable.CountDownTimerView_suffixText);
		// timeMilliSeconds is read as an int, so an XML value is limited to int range, while
		// setTime takes a long.
		mTime = a.getInt(R.styleable.CountDownTimerView_timeMilliSeconds, 0);
		a.recycle();
		if (prefix != null) {
			mPrefixText = prefix;
		}
		if (suffix != null) {
			mSuffixText = suffix;
		}
		showTime(mTime);
	}

	/** Milliseconds to count down from; zero or less finishes at once. */
	public void setTime(long millis) {
		mTime = millis;
		showTime(millis);
	}

	public void setPrefixText(String prefix) {
		mPrefixText = prefix == null ? "" : prefix;
		showTime(mTime);
	}

	public void setOnTimerListener(TimerListener listener) {
		mTimerListener = listener;
	}

	/** Starts from the time last set; a running count is cancelled first. */
	public void startCountDown() {
		stopCountDown();
		// Uses the time last set, not what was left, so a restart after a stop begins again from
		// the full value.
		mEndTime = SystemClock.elapsedRealtime() + mTime;
		post(mTicker);
	}

	public void stopCountDown() {
		removeCallbacks(mTicker);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Removing the callback here stops steps from running on a view no longer in a window.
		stopCountDown();
		super.onDetachedFromWindow();
	}

	private void showTime(long millis) {
		// Rounded up, so the text reaches 00:00:00 only when the time is out.
		long seconds = (Math.max(0, millis) + 999) / 1000;
		// Hours are not wrapped, so 100 hours shows as 100:00:00; 3,661,500 ms rounds up to 3662 s
		// and shows as 01:01:02.
		setText(String.format("%s%02d:%02d:%02d%s", mPrefixText, seconds / 3600, seconds / 60 % 60,
				seconds % 60, mSuffixText));
	}

	public interface TimerListener {
		public void onTick(long millisUntilFinished);

		public void onFinish();
	}
}
