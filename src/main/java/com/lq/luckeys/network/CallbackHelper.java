/*
 * Keeps an engine's callbacks in registration order and runs a Caller against each, so the engine
 * passes the call to make rather than the result data.
 */
package com.lq.luckeys.network;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The callbacks registered with one engine. Notifying walks a snapshot, so a callback may
 * unregister itself (or others) while it is being called.
 */
public class CallbackHelper<T> {

	public static interface Caller<T> {
		void call(T cb);
	}

	/**
	 * Each register or unregister copies the array, while notifying reads it without locking.
	 */
	private final CopyOnWriteArrayList<T> mCallbacks = new CopyOnWriteArrayList<T>();

	/**
	 * Registering a callback that is already present does nothing.
	 */
	public void register(T cb) {
		mCallbacks.addIfAbsent(cb);
	}

	public void unregister(T cb) {
		mCallbacks.remove(cb);
	}

	public void notifyCallbacks(Caller<T> caller) {
		for (T cb : mCallbacks) {
			caller.call(cb);
		}
	}
}
