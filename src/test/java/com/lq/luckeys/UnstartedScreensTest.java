/*
 * Starts screens directly, each with the extra it reads, and checks what they show against the
 * backend's seeded data. The activity helper asks the backend for one activity's detail and
 * reshapes the answer's data into whichever bean the screen takes: it writes the data to JSON and
 * parses it back. start wraps one such bean as a Serializable extra and hands it to the Screens
 * rule.
 */
package com.lq.luckeys;

import static com.lq.luckeys.DetailJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lq.luckeys.activity.BetActivity;
import com.lq.luckeys.activity.DetailLotteryActivity;
import com.lq.luckeys.activity.SearchActivity;
import com.lq.luckeys.activity.WaitLotteryActivity;
import com.lq.luckeys.bean.DetailBean;
import com.lq.luckeys.bean.PageBean;
import com.lq.luckeys.network.resp.GetPageDetailResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;

@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest {
	@Rule
	public BackendRule backend = new BackendRule();
	@Rule
	public Screens screens = new Screens();

	/**
	 * Fastjson fills only the fields the target type has, so the same detail answer can become
	 * either a DetailBean or a PageBean.
	 */
	private static <T> T activity(String id, Class<T> type) {
		GetPageDetailResp r = Screens.ask(e -> e.getQueryIosActivityById(id));
		return JSON.parseObject(JSON.toJSONString(r.getData()), type);
	}

	private <A extends Activity> A start(Class<A> screen, String key, Serializable extra) {
		return screens.start(screen, new Intent().putExtra(key, extra));
	}

	/** BetActivity shows an activity's free codes as cards and counts the chosen ones. */
	@Test
	public void betScreenChoosesCodes() {
		backend.login();
		BetActivity bet = start(BetActivity.class, "DetailBean", activity("a-01", DetailBean.class));
		ViewGroup panel = bet.findViewById(R.id.image_slide_panel);
		// The last child is drawn on top, so it is the card the user sees and taps.
		View top = panel.getChildAt(panel.getChildCount() - 1);
		Await.until("cards", () -> top.getVisibility() == View.VISIBLE);
		// The backend numbers an activity's codes from 10000001 upward, so they match 100000
		// followed by two digits while the activity has at most 99 codes.
		assertTrue(((TextView) top.findViewById(R.id.tv_bet_num)).getText().toString().matches("100000\\d\\d"));
		bet.findViewById(R.id.btn_commit).performClick();
		assertEquals("请先选择号码", ShadowToast.getTextOfLatestToast());
		// Tapping the same card twice selects and then clears it; the random button then picks one
		// code on its own.
		top.findViewById(R.id.tb_select_code).performClick();
		assertEquals("选中(1)", text(bet, R.id.tv_title));
		top.findViewById(R.id.tb_select_code).performClick();
		assertEquals("选中(0)", text(bet, R.id.tv_title));
		bet.findViewById(R.id.tv_random).performClick();
		assertEquals("选中(1)", text(bet, R.id.tv_title));
	}

	/** WaitLotteryActivity shows the activity, the time to its start and its bettors, each opening their profile. */
	@Test
	public void waitLotteryScreen() {
		PageBean p = activity("a-01", PageBean.class);
		// 7,230,000 ms is 2 h 0 min 30 s ahead, so the countdown reads 02:00 and some seconds, and
		// the 30 spare seconds keep it there while the screen starts.
		p.setStartDate(System.currentTimeMillis() + 7230000L);
		WaitLotteryActivity w = start(WaitLotteryActivity.class, "PageBean", p);
		assertEquals("《流浪星球》观影双人票", text(w, R.id.tv_activity_name));
		assertTrue(text(w, R.id.tv_countdown).startsWith("距开始 02:00:"));
		assertEquals("3人投注", text(w, R.id.tv_bet_user_num));
		GridView bettors = w.findViewById(R.id.gv_detail_bet);
		assertEquals(3, bettors.getAdapter().getCount());
		// Clicks the second bettor, whose uuid must come out as the betuseruuid extra of the
		// screen this starts.
		bettors.performItemClick(null, 1, 1);
		assertEquals(p.getListBetUser().get(1).getUserUuid(), shadowOf(w).getNextStartedActivity().getStringExtra("betuseruuid"));
	}

	/** DetailLotteryActivity shows a drawn activity's winning code and winner. */
	@Test
	public void detailLotteryScreen() {
		PageBean drawn = activity("a-15", PageBean.class);
		DetailLotteryActivity d = start(DetailLotteryActivity.class, "PageBean", drawn);
		String code = drawn.getUserCode();
		// The five code boxes, read left to right, must give the winning code's last five digits.
		assertEquals(code.substring(code.length() - 5), text(d, R.id.tv_code0) + text(d, R.id.tv_code1)
				+ text(d, R.id.tv_code2) + text(d, R.id.tv_code3) + text(d, R.id.tv_code4));
		assertEquals("阿兰", text(d, R.id.tv_lottery_name));
		assertEquals("2", text(d, R.id.tv_lottery_praise));
	}

	/** SearchActivity shows its hot search terms. */
	@Test
	public void searchScreenShowsHotTerms() {
		SearchActivity s = screens.start(SearchActivity.class, new Intent());
		assertEquals(6, ((GridView) s.findViewById(R.id.gv_hot_search)).getAdapter().getCount());
	}
}
