/*
 * Polls a condition until it holds and fails the test after ten seconds; the other tests wait on
 * network answers through it.
 */
package com.lq.luckeys;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Waits for something that the network delivers on the main thread: runs the main looper's
 * pending tasks until the condition holds, failing the test after 10 seconds.
 */
public class Await {

	public static void until(String what, BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 10000;
		while (true) {
			// Runs the queued main-looper tasks first, so callbacks posted by background network
			// threads have landed before the condition is checked.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > deadline) {
				fail("timed out waiting for " + what);
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
