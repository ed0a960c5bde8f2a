/*
 * Each tick recomputes the time left from the fixed deadline instead of counting intervals, so a
 * late tick never adds drift.
 */
package com.lq.luckeys.support.task;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

/**
 * One countdown bound to a view, run by CountDownTask on the main thread.
 */
public class CountDownTimers {

	public interface OnCountDownListener {
		void onTick(View view, long millisUntilFinished);

		void onFinish(View view);
	}

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final View mView;
	private final long mDeadline;
	private final long mInterval;
	private final OnCountDownListener mListener;
	private boolean mCancelled;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			// Checked as well as removeCallbacks, because a listener that cancels from inside
			// onTick still lets this run post once more; the next run stops here.
			if (mCancelled) {
				return;
			}
			long left = mDeadline - SystemClock.elapsedRealtime();
			// A deadline already past at the first run gives onFinish at once, with no onTick.
			if (left <= 0) {
				mListener.onFinish(mView);
				return;
			}
			mListener.onTick(mView, left);
			// Waits the shorter of interval and time left: with interval 1000 and 2500 ms left,
			// ticks come at 2500, about 1500 and about 500, then onFinish lands on the deadline.
			mHandler.postDelayed(this, Math.min(mInterval, left));
		}
	};

	/**
	 * @param deadline absolute SystemClock.elapsedRealtime() time at which it finishes
	 */
	CountDownTimers(View view, long deadline, long interval, OnCountDownListener listener) {
		mView = view;
		mDeadline = deadline;
		mInterval = interval;
		mListener = listener;
	}

	void start() {
		mHandler.post(mTick);
	}

	void cancel() {
		mCancelled = true;
		mHandler.removeCallbacks(mTick);
	}
}
