/*
 * Keys timers by view, so calling until again for the same view cancels the earlier timer before
 * starting the new one, and cancel stops them all at once.
 */
package com.lq.luckeys.support.task;

import java.util.HashMap;
import java.util.Map;

import android.view.View;

/**
 * A set of countdowns, at most one per view.
 */
public class CountDownTask {

	/**
	 * No locking, so until and cancel must not run on different threads at once; finished timers
	 * stay here, with their views, until replaced or cancelled.
	 */
	private final Map<View, CountDownTimers> mTimers = new HashMap<View, CountDownTimers>();

	public static CountDownTask create() {
		return new CountDownTask();
	}

	/**
	 * Counts down on view until the elapsedRealtime deadline, ticking every interval ms; replaces
	 * the view's previous countdown.
	 */
	public void until(View view, long deadline, long interval, CountDownTimers.OnCountDownListener listener) {
		// Cancelling the old timer first keeps two tick runnables from driving the same view.
		CountDownTimers old = mTimers.remove(view);
		if (old != null) {
			old.cancel();
		}
		CountDownTimers timer = new CountDownTimers(view, deadline, interval, listener);
		mTimers.put(view, timer);
		timer.start();
	}

	public void cancel() {
		for (CountDownTimers timer : mTimers.values()) {
			timer.cancel();
		}
		mTimers.clear();
	}
}
