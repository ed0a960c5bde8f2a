/*
 * start() records every controller it sets up. next() and history() build further screens through
 * it, and reshow() replays a lifecycle on one of them. after() then destroys all of them when the
 * test ends. ask() and rows() are static and need no rule instance.
 */
package com.lq.luckeys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lq.luckeys.activity.MainActivity;
import com.lq.luckeys.fragment.HistoryBetFragment;
import com.lq.luckeys.fragment.HistoryWinningFragment;
import com.lq.luckeys.network.impl.ActivityCallback;
import com.lq.luckeys.network.req.ActivityEngine;
import com.lq.luckeys.network.resp.BaseResp;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Starts screens as the app does and destroys them after the test, so none stays subscribed to
 * the app-wide EventBus; asks the activity engine directly where a test needs the backend's word.
 */
public class Screens extends ExternalResource {
	/**
	 * Kept in start order; after() tears the screens down in that order.
	 */
	private final List<ActivityController<?>> started = new ArrayList<>();

	public <T extends Activity> T start(Class<T> type, Intent intent) {
		ActivityController<T> c = Robolectric.buildActivity(type, intent);
		started.add(c);
		return c.setup().get();
	}

	/** The screen that from started last, built from the Intent it started. */
	public <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// A missing Intent fails here as an assertion naming the expected screen, not as a
		// NullPointerException.
		assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
		return start(type, intent);
	}

	/** The main screen on its history tab (the logged-in user's bets first). */
	public MainActivity history() {
		// Both static f fields are cleared before MainActivity starts.
		HistoryBetFragment.f = null;
		HistoryWinningFragment.f = null;
		MainActivity main = start(MainActivity.class, new Intent());
		main.findViewById(R.id.rb_second).performClick();
		// The bet list exists only once the tab switch has taken effect.
		Await.until("history tab", () -> main.findViewById(R.id.list_bet) != null);
		return main;
	}

	/** Leaves a started screen for another one and comes back to it. */
	public void reshow(Activity a) {
		// Matched by identity; an activity not started here is left untouched.
		for (ActivityController<?> c : started)
			if (c.get() == a)
				c.pause().stop().restart().resume();
	}

	@Override
	protected void after() {
		for (ActivityController<?> c : started)
			c.pause().stop().destroy();
	}

	/** One request through a fresh ActivityEngine; the response its callback gets. */
	@SuppressWarnings("unchecked")
	public static <R extends BaseResp> R ask(Consumer<ActivityEngine> request) {
		Object[] got = new Object[1];
		ActivityEngine engine = new ActivityEngine();
		// Any call on the proxy stores its second argument, which in the callbacks used is the
		// response after the int code. A later call would overwrite it.
		engine.register((ActivityCallback) Proxy.newProxyInstance(ActivityCallback.class.getClassLoader(),
				new Class<?>[] { ActivityCallback.class }, (p, m, a) -> got[0] = a[1]));
		request.accept(engine);
		Await.until("answer", () -> got[0] != null);
		// Unchecked: a different response type fails only at the caller's assignment.
		return (R) got[0];
	}

	/** The items a list shows, without its header and footer. */
	@SuppressWarnings("unchecked")
	public static <T> List<T> rows(ListView list) {
		// Unwrapping drops the header and footer views, so index 0 is the first data item.
		ListAdapter a = list.getAdapter();
		if (a instanceof HeaderViewListAdapter)
			a = ((HeaderViewListAdapter) a).getWrappedAdapter();
		List<T> l = new ArrayList<>();
		for (int i = 0; i < a.getCount(); i++)
			l.add((T) a.getItem(i));
		return l;
	}
}
