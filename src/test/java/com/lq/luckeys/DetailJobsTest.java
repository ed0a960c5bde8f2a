/*
 * Checks the activity detail screen and where it leads: bettors, comments and shop from a home
 * row, the reload view for an unknown id, the folding introduction, collecting from the heart, the
 * collection list, the winning-number calculation, the sold-out countdown and the shop list.
 * Detail screens get a PageBean extra carrying only the uuid and load the rest themselves. shown()
 * waits until the screen settles on either its content or its reload view, so every assertion
 * reads a finished state.
 */
package com.lq.luckeys;

import static com.lq.luckeys.BrowseJobsTest.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lq.luckeys.activity.CalculateDetailActivity;
import com.lq.luckeys.activity.DetailActivity;
import com.lq.luckeys.activity.MainActivity;
import com.lq.luckeys.activity.ShopDetailActivity;
import com.lq.luckeys.activity.UserCollectActivity;
import com.lq.luckeys.bean.CommentUserBean;
import com.lq.luckeys.bean.PageBean;
import com.lq.luckeys.bean.ShopAddressBean;
import com.lq.luckeys.fragment.HomeFragment;
import com.lq.luckeys.network.impl.Collection;
import com.lq.luckeys.network.resp.GetPageDetailResp;
import com.lq.luckeys.util.DateUtils;
import com.lq.luckeys.util.SharePrefUtil;
import com.lq.luckeys.view.CustomProgressBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DetailJobsTest {
	@Rule
	public BackendRule backend = new BackendRule();
	@Rule
	public Screens screens = new Screens();

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static DetailActivity shown(DetailActivity d) {
		// Either view counts as settled, so an unknown id returns promptly with the reload view
		// instead of timing out.
		Await.until("detail", () -> d.findViewById(R.id.sv_detail).getVisibility() == View.VISIBLE
				|| d.findViewById(R.id.rl_reload).getVisibility() == View.VISIBLE);
		return d;
	}

	private DetailActivity detail(String id) {
		PageBean p = new PageBean();
		p.setActivityUuid(id);
		return shown(screens.start(DetailActivity.class, new Intent().putExtra("PageBean", p)));
	}

	/** A home row opens its detail with bettors, comments and shop; an unknown id shows the reload view, its image pager empty. */
	@Test
	public void detailFromHomeList() {
		MainActivity main = BrowseJobsTest.home(screens);
		ListView lv = main.findViewById(R.id.lv_home);
		// Row positions in the ListView include header views, so the header count is added to the
		// index within the adapter rows.
		int pos = ids(lv).indexOf("a-01") + lv.getHeaderViewsCount();
		lv.performItemClick(null, pos, pos);
		DetailActivity d = shown(screens.next(main, DetailActivity.class));
		assertEquals("《流浪星球》观影双人票", text(d, R.id.tv_activity_name));
		assertEquals("3人参与", text(d, R.id.tv_bet_user_num));
		assertEquals(3, ((GridView) d.findViewById(R.id.gv_detail_bet)).getAdapter().getCount());
		assertEquals("3人评论", text(d, R.id.tv_comment_num));
		ListView comments = d.findViewById(R.id.lv_detail_comment);
		assertEquals(2, comments.getAdapter().getCount());
		assertEquals("周末就想去看这部。", ((CommentUserBean) comments.getAdapter().getItem(0)).getDescri());
		assertEquals(View.VISIBLE, d.findViewById(R.id.btn_bet).getVisibility());
		// The shop block arrives later than the main detail, so it gets its own wait.
		Await.until("shop", () -> d.findViewById(R.id.ll_shop).getVisibility() == View.VISIBLE);
		assertTrue(text(d, R.id.tv_place_name).startsWith("星光影城"));
		DetailActivity unknown = detail("a-99");
		assertEquals(View.VISIBLE, unknown.findViewById(R.id.rl_reload).getVisibility());
		assertEquals(View.GONE, unknown.findViewById(R.id.sv_detail).getVisibility());
		ViewPager pager = unknown.findViewById(R.id.viewpager);
		// Measuring the pager makes it create its pages. With no images for the unknown id it must
		// still have no children.
		pager.measure(0, 0);
		assertEquals(0, pager.getChildCount());
		// Whatever progress was set before, setMaxProgress fills the bar to 100.
		CustomProgressBar bar = new CustomProgressBar(d).setProgress(1, 2).setMaxProgress();
		assertEquals(100, ((ProgressBar) bar.findViewById(R.id.sb_custom)).getProgress());
	}

	/** A long introduction shows 3 lines and an arrow to open it, also after coming back, opened or not. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void longIntroductionOpensAfterComingBack() {
		DetailActivity d = detail("a-07");
		View arrow = d.findViewById(R.id.iv_introduction_expand);
		Await.until("arrow", () -> arrow.getVisibility() == View.VISIBLE);
		// Hiding the arrow by hand shows that reshowing the screen recomputes it, not that it
		// merely stayed visible.
		arrow.setVisibility(View.GONE);
		screens.reshow(d);
		Await.until("arrow again", () -> arrow.getVisibility() == View.VISIBLE);
		assertTrue(d.findViewById(R.id.ll_introduction).isClickable());
		TextView intro = d.findViewById(R.id.tv_introduction);
		assertEquals(3, intro.getMaxLines());
		d.findViewById(R.id.ll_introduction).performClick();
		screens.reshow(d);
		// An introduction left open must fold back to 3 lines after the screen is reshown, and a
		// click must open it again.
		Await.until("collapsed again", () -> intro.getMaxLines() == 3);
		d.findViewById(R.id.ll_introduction).performClick();
		assertTrue(intro.getMaxLines() > 3);
	}

	/** The heart on a home row collects the activity, and again uncollects it. */
	@Test
	public void heartCollectsAndUncollects() {
		backend.login();
		// Drops any Collection instance left from an earlier test, so one is built after this
		// test's login.
		Collection.instance = null;
		MainActivity main = BrowseJobsTest.home(screens);
		ListView lv = main.findViewById(R.id.lv_home);
		HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("FirstFragment");
		// The first pass collects the activity (iLike 0 to 1) and the second uncollects it (1 to
		// 0). The row is looked up again each time because refresh replaces the rows.
		for (int like : new int[] { 1, 0 }) {
			int i = ids(lv).indexOf("a-01");
			PageBean row = Screens.<PageBean>rows(lv).get(i);
			assertEquals(1 - like, row.getiLike());
			// Builds the row's view straight from the adapter, with the header offset, and clicks
			// its heart.
			lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv).findViewById(R.id.toggle_love).performClick();
			String toast = like == 1 ? "收藏成功" : "取消成功";
			Await.until(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
			home.onRefresh();
			// Waiting for the old row object to leave the list makes sure the assertion reads
			// refreshed data.
			Await.until("refreshed", () -> !Screens.rows(lv).contains(row));
			assertEquals(like, Screens.<PageBean>rows(lv).get(ids(lv).indexOf("a-01")).getiLike());
		}
	}

	/** The collection list, newest first; refreshed after collecting (also once a collector stopped), no row twice. */
	@Test
	public void collectionListHasNoRowTwice() {
		backend.login();
		Collection.instance = null;
		UserCollectActivity c = screens.start(UserCollectActivity.class, new Intent());
		ListView lv = c.findViewById(R.id.list_collection);
		// The seed user's collections, newest first.
		Await.until("collections", () -> ids(lv).equals(Arrays.asList("a-06", "a-03")));
		// Collecting must still work and toast after stopCollect has been called on the shared
		// instance.
		Collection.getInstance(c).stopCollect();
		Collection.getInstance(c).requestCollectOrCancel("a-01", 1);
		Await.until("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		c.onRefresh();
		// Waits for any change from the initial two rows. The newly collected one must then lead,
		// with no row listed twice.
		Await.until("refreshed", () -> ids(lv).size() != 2);
		assertEquals(Arrays.asList("a-01", "a-06", "a-03"), ids(lv));
	}

	/** A drawn activity shows its reveal time; its winning code opens the calculation, which yields that code. */
	@Test
	public void winningNumberCalculation() {
		DetailActivity d = detail("a-15");
		String win = text(d, R.id.tv_code);
		// Fetches the same activity straight through the engine, so the expected reveal time comes
		// from the server's end date.
		GetPageDetailResp loaded = Screens.ask(e -> e.getQueryIosActivityById("a-15"));
		assertEquals("揭晓时间  " + DateUtils.format("MM/dd HH:mm", loaded.getData().getEndDate()), text(d, R.id.tv_lottery_time));
		d.findViewById(R.id.ll_win_code).performClick();
		CalculateDetailActivity calc = screens.next(d, CalculateDetailActivity.class);
		Await.until("calculation", () -> text(calc, R.id.tv_win_code).equals("幸运号码:" + win));
		long sum = Long.parseLong(text(calc, R.id.tv_lastfiftysum).substring(1));
		long open = Long.parseLong(text(calc, R.id.tv_opencode).substring(1, 6));
		// The win code is 10000001 plus (sum + open) mod 6. For example, a sum of 123 and an open
		// code of 45678 give 45801 mod 6 = 3, so 10000004. The open code is the five digits after
		// the displayed prefix.
		assertEquals(String.valueOf(10000001 + (sum + open) % 6), win);
		assertTrue(((ListView) calc.findViewById(R.id.list_lastfiftylist)).getAdapter().getCount() > 0);
	}

	/** A sold-out activity's detail counts down to its draw by the server's clock. */
	@Test
	public void soldOutDetailCountsDownToDraw() {
		backend.login();
		// Buying through the engine sells the activity out, which sets its draw time.
		Screens.ask(e -> e.orderBuy("a-12:2", "BANLANCE_PAY", "1"));
		// Accepts 00:00:50 to 00:01:00, so the draw is about a minute away and up to ten seconds
		// of run time is allowed.
		assertTrue(text(detail("a-12"), R.id.tv_countdown).matches("00:00:5\\d|00:01:00"));
	}

	/** The shop row of a detail opens the activity's shops, nearest first, listed once on coming back. */
	@Test
	public void shopsOfAnActivity() {
		// A stored position that decides the nearest-first order below.
		SharePrefUtil.putString("location_lng", "114.0550");
		SharePrefUtil.putString("location_lat", "22.5350");
		DetailActivity d = detail("a-01");
		d.findViewById(R.id.rl_shop).performClick();
		ShopDetailActivity s = screens.next(d, ShopDetailActivity.class);
		ListView lv = s.findViewById(R.id.lv_shop);
		// The adapter count includes header and footer views, so two shops means two plus both
		// counts.
		Await.until("shops", () -> lv.getAdapter().getCount() == 2 + lv.getHeaderViewsCount() + lv.getFooterViewsCount());
		assertEquals("2店通用", text(s, R.id.tv_shopnums));
		int h = lv.getHeaderViewsCount();
		assertEquals("星光影城(福田店)", ((ShopAddressBean) lv.getAdapter().getItem(h)).getShopDetailsName());
		assertEquals("星光影城(海岸城店)", ((ShopAddressBean) lv.getAdapter().getItem(h + 1)).getShopDetailsName());
		((TextView) s.findViewById(R.id.tv_shopnums)).setText("");
		screens.reshow(s);
		Await.until("shops again", () -> text(s, R.id.tv_shopnums).equals("2店通用"));
		// After the reload there are still exactly two shop rows, so nothing was appended twice.
		assertEquals(2, lv.getAdapter().getCount() - h - lv.getFooterViewsCount());
	}
}
