/*
 * Drives the browsing screens under Robolectric against the per-test backend: the home list's
 * paging and refresh, city filtering, location listeners being released, category and sort views,
 * and keyword search with its stored history. Each test starts a screen through Screens, clicks,
 * then waits with Await until the list's adapter rows reach the expected state. ids() and home()
 * are reused by the detail tests.
 */
package com.lq.luckeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lq.luckeys.activity.CategoryDetailActivity;
import com.lq.luckeys.activity.CityListActivity;
import com.lq.luckeys.activity.MainActivity;
import com.lq.luckeys.activity.SearchHistoryActivity;
import com.lq.luckeys.bean.PageBean;
import com.lq.luckeys.bean.SearchKeyword;
import com.lq.luckeys.db.impl.SearchDaoImpl;
import com.lq.luckeys.fragment.HomeFragment;
import com.lq.luckeys.util.SharePrefUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {
	@Rule
	public BackendRule backend = new BackendRule();
	@Rule
	public Screens screens = new Screens();

	/**
	 * Maps a list's adapter rows to activity uuids, so assertions compare ids rather than
	 * displayed text.
	 */
	static List<String> ids(ListView lv) {
		List<String> l = new ArrayList<>();
		for (PageBean p : Screens.<PageBean>rows(lv))
			l.add(p.getActivityUuid());
		return l;
	}

	static MainActivity home(Screens screens) {
		MainActivity main = screens.start(MainActivity.class, new Intent());
		// Returns only once the first page has arrived, since the home list is filled
		// asynchronously.
		Await.until("home list", () -> !ids(main.findViewById(R.id.lv_home)).isEmpty());
		return main;
	}

	private static boolean sorted(ListView lv, Comparator<PageBean> by) {
		List<PageBean> l = Screens.rows(lv);
		for (int i = 1; i < l.size(); i++)
			if (by.compare(l.get(i - 1), l.get(i)) > 0)
				return false;
		// An empty list counts as unsorted, so Await keeps waiting rather than passing before any
		// rows load.
		return !l.isEmpty();
	}

	/** The home list's first page, the next page appended (also after a failed try), pull to refresh or coming back to page one. */
	@Test
	public void homeListPagesAndRefresh() {
		MainActivity main = home(screens);
		ListView lv = main.findViewById(R.id.lv_home);
		List<String> first = ids(lv);
		// The first page holds 10 rows, and the footer stays visible because more remain.
		assertEquals(10, first.size());
		View footer = lv.findViewById(R.id.xlistview_footer_content);
		assertEquals(View.VISIBLE, footer.getVisibility());
		// With the backend unreachable the next-page request fails, and the test then checks that
		// the same footer can still fetch that page.
		backend.offline(true);
		footer.performClick();
		Await.until("failed page", () -> ShadowToast.showedToast(main.getString(R.string.load_failure)));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		backend.offline(false);
		footer.performClick();
		// The second page adds 5 rows, 15 in all. The set size shows none repeat, the first 10 are
		// unchanged, and the footer hides because no further page exists.
		Await.until("second page", () -> ids(lv).size() == 15);
		assertEquals(15, new HashSet<>(ids(lv)).size());
		assertEquals(first, ids(lv).subList(0, 10));
		assertEquals(View.GONE, footer.getVisibility());
		// Reshowing the screen resets the list to page one, after which paging must work again
		// from the start.
		screens.reshow(main);
		Await.until("page one again", () -> ids(lv).size() == 10);
		assertEquals(first, ids(lv));
		footer.performClick();
		Await.until("second page again", () -> ids(lv).size() == 15);
		((HomeFragment) main.getSupportFragmentManager().findFragmentByTag("FirstFragment")).onRefresh();
		Await.until("refreshed", () -> ids(lv).size() == 10);
		assertEquals(first, ids(lv));
	}

	/** The city chosen in the city list filters the home list; no location fix keeps the stored one. */
	@Test
	public void chosenCityFiltersHomeList() {
		// A stored longitude that must survive choosing a city, since no location fix arrives
		// here.
		SharePrefUtil.putString("location_lng", "114.0550");
		CityListActivity cities = screens.start(CityListActivity.class, new Intent());
		ListView list = cities.findViewById(R.id.list_city);
		// Waits for all five cities from the backend before looking for the wanted one by name.
		Await.until("cities", () -> list.getAdapter().getCount() == 5);
		int pos = 0;
		while (!"广州".equals(list.getAdapter().getItem(pos)))
			pos++;
		// Choosing a city closes the city list at once, and the home list then shows only that
		// city's three activities.
		list.performItemClick(null, pos, pos);
		assertTrue(cities.isFinishing());
		MainActivity main = home(screens);
		assertEquals(new HashSet<>(Arrays.asList("a-02", "a-08", "a-15")),
				new HashSet<>(ids(main.findViewById(R.id.lv_home))));
		assertEquals("114.0550", SharePrefUtil.getString("location_lng", ""));
	}

	/** The home list and the city list stop locating when they are left, so a later fix is not stored by them. */
	@Test
	public void leftScreensLocateNoMore() {
		SharePrefUtil.putString("location_lng", "114.0550");
		for (Class<? extends Activity> screen : Arrays.asList(CityListActivity.class, MainActivity.class)) {
			// Each screen is fully created and torn down before any location is available, so its
			// listener should already be released when one appears.
			Robolectric.buildActivity(screen).setup().pause().stop().destroy();
			// These properties supply a location fix. They are cleared in finally so no later test
			// sees one.
			System.setProperty("amap.lng", "113.2644");
			System.setProperty("amap.lat", "23.1291");
			try {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
			} finally {
				System.clearProperty("amap.lng");
				System.clearProperty("amap.lat");
			}
			// Had the screen still been locating, the fix would have replaced the stored
			// longitude.
			assertEquals(screen.getSimpleName(), "114.0550", SharePrefUtil.getString("location_lng", ""));
		}
	}

	/** A category from the left menu, re-sorted by its buttons; the menu's three sort entries. */
	@Test
	public void categoryAndSortOrders() {
		MainActivity main = home(screens);
		// Each comparator negates its key, so ascending order means highest progress, price or
		// start date first. Progress is bets placed over total bets as a double: 3 of 4 gives
		// -0.75 and sorts ahead of 1 of 4 at -0.25.
		Comparator<PageBean> progress = Comparator.comparingDouble(p -> -p.getBetNumber() / (double) p.getBets());
		Comparator<PageBean> money = Comparator.comparingInt(p -> -p.getTotalPrice());
		Comparator<PageBean> newest = Comparator.comparingLong(p -> -p.getStartDate());
		ListView cats = main.findViewById(R.id.lv_category);
		// Menu position 1 opens the category whose four activities are expected below, ordered by
		// progress by default.
		cats.performItemClick(null, 1, 1);
		CategoryDetailActivity food = screens.next(main, CategoryDetailActivity.class);
		ListView lv = food.findViewById(R.id.lv_category_detail);
		Await.until("美食 by progress", () -> sorted(lv, progress));
		assertEquals(new HashSet<>(Arrays.asList("a-03", "a-04", "a-05", "a-13")), new HashSet<>(ids(lv)));
		food.findViewById(R.id.rb_money).performClick();
		// The count check keeps a half-reloaded list that happens to be sorted from passing.
		Await.until("美食 by money", () -> sorted(lv, money) && ids(lv).size() == 4);
		ListView sorts = main.findViewById(R.id.lv_category_sort);
		// The menu's sort entries 0, 1 and 2 are newest, progress and money, in that order.
		List<Comparator<PageBean>> orders = Arrays.asList(newest, progress, money);
		for (int i = 0; i < 3; i++) {
			sorts.performItemClick(null, i, i);
			CategoryDetailActivity all = screens.next(main, CategoryDetailActivity.class);
			// A sort entry lists every category, so the category buttons are hidden.
			assertEquals(View.GONE, all.findViewById(R.id.rg_category).getVisibility());
			ListView l = all.findViewById(R.id.lv_category_detail);
			Comparator<PageBean> by = orders.get(i);
			Await.until("sort entry " + i, () -> ids(l).size() == 10 && sorted(l, by));
		}
	}

	/** A keyword search lists its matches and the keyword is listed again on reopening; empty refused. */
	@Test
	public void searchKeepsKeywordInHistory() {
		SearchHistoryActivity s = screens.start(SearchHistoryActivity.class, new Intent());
		ListView results = s.findViewById(R.id.lv_search_result);
		s.findViewById(R.id.tv_search).performClick();
		assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
		((EditText) s.findViewById(R.id.et_search)).setText("影");
		s.findViewById(R.id.tv_search).performClick();
		Await.until("results", () -> results.getVisibility() == View.VISIBLE);
		assertEquals(new HashSet<>(Arrays.asList("a-01", "a-02", "a-12", "a-15")), new HashSet<>(ids(results)));
		// Starting the screen again reads the history from storage, where the keyword just
		// searched is now first.
		s = screens.start(SearchHistoryActivity.class, new Intent());
		assertEquals(View.VISIBLE, s.findViewById(R.id.ll_search_history).getVisibility());
		ListView history = s.findViewById(R.id.lv_search_history);
		assertEquals("影", ((SearchKeyword) history.getAdapter().getItem(0)).getKeyword());
		// No entry is empty, so the refused empty search left nothing in the history.
		for (int i = 0; i < history.getAdapter().getCount(); i++)
			assertTrue(!((SearchKeyword) history.getAdapter().getItem(i)).getKeyword().isEmpty());
	}

	/** The search history keeps each keyword once, newest first, at most ten. */
	@Test
	public void searchHistoryDedupesAndKeepsTen() {
		SearchDaoImpl dao = new SearchDaoImpl(RuntimeEnvironment.getApplication());
		dao.deleteAll();
		// Twelve distinct keywords, then k5 again. The repeat moves k5 to the front rather than
		// adding a row, and only the ten newest remain, so k1 and k0 drop out.
		for (String k : "k0 k1 k2 k3 k4 k5 k6 k7 k8 k9 k10 k11 k5".split(" ")) {
			SearchKeyword kw = new SearchKeyword();
			kw.setKeyword(k);
			dao.insert(kw);
		}
		List<String> got = new ArrayList<>();
		for (SearchKeyword kw : dao.queryAll())
			got.add(kw.getKeyword());
		assertEquals(Arrays.asList("k5", "k11", "k10", "k9", "k8", "k7", "k6", "k4", "k3", "k2"), got);
	}
}
