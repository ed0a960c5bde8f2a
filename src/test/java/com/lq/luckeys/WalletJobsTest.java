/*
 * Drives the wallet, bet and win history, orders, load-more, discount-code, pay-password and
 * coupon screens against the backend rule, asserting on the rows and toasts that the seeded data
 * leads to. Lists fill asynchronously, so each test waits with Await.until before it asserts.
 * shown turns a list's rows into one field per row for comparison with an expected list. unstarted
 * starts a screen from an explicit Intent after checking that the manifest resolves it. loadMore
 * taps a list's footer and waits for its spinner to hide. Most tests log in first.
 */
package com.lq.luckeys;

import static com.lq.luckeys.Screens.ask;
import static com.lq.luckeys.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lq.luckeys.activity.InvitationActivity;
import com.lq.luckeys.activity.MainActivity;
import com.lq.luckeys.activity.PayPasswordActivity;
import com.lq.luckeys.activity.UserBenefitActivity;
import com.lq.luckeys.activity.UserOrderActivity;
import com.lq.luckeys.activity.UserWalletActivity;
import com.lq.luckeys.activity.WalletTradingRecordActivity;
import com.lq.luckeys.activity.WalletWithdrawActivity;
import com.lq.luckeys.bean.MyOrderListResult;
import com.lq.luckeys.bean.PageBean;
import com.lq.luckeys.bean.PayInfoResultBean;
import com.lq.luckeys.fragment.HistoryBetFragment;
import com.lq.luckeys.network.resp.QueryWinListResp;
import com.lq.luckeys.util.SharePrefUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
	@Rule
	public BackendRule backend = new BackendRule();
	@Rule
	public Screens screens = new Screens();

	/**
	 * T is not checked against the adapter's items, so a wrong T fails with a ClassCastException
	 * when field is applied.
	 */
	private static <T> List<String> shown(ListView list, Function<T, String> field) {
		List<String> l = new ArrayList<>();
		for (T item : Screens.<T>rows(list))
			l.add(field.apply(item));
		return l;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Started by its Intent, as the manifest declares it. */
	private <T extends Activity> T unstarted(Class<T> type) {
		// The assertNotNull fails the test when the manifest does not declare the Activity, before
		// the screen is started.
		Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), type.getName());
		assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
		return screens.start(type, intent);
	}

	/** The wallet shows the balance and leads to the trading records. */
	@Test
	public void walletBalanceAndTradingRecords() {
		backend.login();
		UserWalletActivity wallet = screens.start(UserWalletActivity.class, new Intent());
		// The exact balance is asserted only after the text has its 元 suffix, so the assertion is
		// not made against text shown before the answer arrives.
		Await.until("balance", () -> text(wallet, R.id.account_balance).endsWith("元"));
		assertEquals("500.0元", text(wallet, R.id.account_balance));
		wallet.findViewById(R.id.rl_recode).performClick();
		ListView records = screens.next(wallet, WalletTradingRecordActivity.class).findViewById(R.id.list_trading_recode);
		Await.until("records", () -> !rows(records).isEmpty());
		// Trades are listed newest first, and the backend records each purchase as a minus sign
		// followed by its cost, for example -6.
		assertEquals(Arrays.asList("-6", "-20", "-30", "-25", "-40"), shown(records, PayInfoResultBean::getTradeMoney));
	}

	/** My bets, newest first, and a row's codes in the codes dialog. */
	@Test
	public void betHistoryAndItsCodes() {
		backend.login();
		ListView bets = screens.history().findViewById(R.id.list_bet);
		Await.until("bets", () -> !rows(bets).isEmpty());
		// The backend walks orders from newest to oldest and lists each activity once, so a repeat
		// purchase does not add a second row.
		assertEquals(Arrays.asList("a-12", "a-01", "a-03", "a-13", "a-14"), shown(bets, PageBean::getActivityUuid));
		// Position 0 of the HeaderViewListAdapter is the list's header, so position 1 is the first
		// bet.
		View row = ((HeaderViewListAdapter) bets.getAdapter()).getView(1, null, bets);
		row.findViewById(R.id.tv_my_num).performClick();
		ListView codes = ShadowDialog.getLatestDialog().findViewById(R.id.lv_ticket_list);
		String mine = Screens.<PageBean>rows(bets).get(0).getMyCode();
		assertEquals(3, codes.getCount());
		// myCode joins the user's codes with commas, so splitting it must give the dialog's rows
		// in the same order.
		assertEquals(Arrays.asList(mine.split(",")), rows(codes));
	}

	/** A sold-out bet counts down to its draw by the server's clock; a redrawn row stops the old row's countdown. */
	@Test
	public void soldOutBetCountsDown() {
		backend.login();
		// Buys two codes of a-12 from the balance, which sells out that activity in the seeded
		// data. The backend then starts the draw countdown, by default 60,000 ms.
		ask(e -> e.orderBuy("a-12:2", "BANLANCE_PAY", "1"));
		ListView bets = screens.history().findViewById(R.id.list_bet);
		Await.until("bets", () -> !rows(bets).isEmpty());
		// Two views are made for the same position, old first, so the second must take over the
		// countdown and leave old on its plain state text.
		View old = bets.getAdapter().getView(1, null, bets), row = bets.getAdapter().getView(1, null, bets);
		shadowOf(Looper.getMainLooper()).idle();
		// A few seconds after the 60-second countdown starts, the remaining time reads as 00:00:5x
		// followed by milliseconds, for example 00:00:58 731.
		assertTrue(((TextView) row.findViewById(R.id.tv_activity_state)).getText().toString().matches("00:00:5\\d \\d{3}"));
		assertEquals("进行中", ((TextView) old.findViewById(R.id.tv_activity_state)).getText().toString());
	}

	/** The history screen recreated (as on rotation) holds one bet list. */
	@Test
	public void recreatedHistoryHasOneBetList() throws Exception {
		backend.login();
		HistoryBetFragment.f = null;
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		c.get().findViewById(R.id.rb_second).performClick();
		Await.until("history tab", () -> c.get().findViewById(R.id.list_bet) != null);
		c.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		// mAdded is a private field of the support FragmentManager, so this reads it by reflection
		// and throws NoSuchFieldException if that class has no such field.
		Field added = c.get().getSupportFragmentManager().getClass().getDeclaredField("mAdded");
		added.setAccessible(true);
		List<?> fragments = (List<?>) added.get(c.get().getSupportFragmentManager());
		c.pause().stop().destroy();
		assertEquals(1, fragments.stream().filter(HistoryBetFragment.class::isInstance).count());
	}

	/** My wins on the history's second tab. */
	@Test
	public void winHistory() {
		backend.login();
		MainActivity main = screens.history();
		main.findViewById(R.id.history_head_right_btn).performClick();
		// The winning list exists only once the second tab's content is created, so it is checked
		// for null before its rows are read.
		Await.until("wins", () -> main.findViewById(R.id.list_winning) != null && !rows(main.findViewById(R.id.list_winning)).isEmpty());
		ListView wins = main.findViewById(R.id.list_winning);
		assertEquals(Arrays.asList("a-13", "a-14"), shown(wins, PageBean::getActivityUuid));
		// A drawn win always carries its winning code, so userCode must not be empty.
		assertFalse(Screens.<PageBean>rows(wins).get(1).getUserCode().isEmpty());
	}

	/** My paid orders with each filter: all, done (drawn), unfinished. */
	@Test
	public void ordersByFilter() {
		backend.login();
		UserOrderActivity orders = screens.start(UserOrderActivity.class, new Intent());
		ListView list = orders.findViewById(R.id.lv_order_detail);
		List<String> all = Arrays.asList("午夜场私人影厅", "《流浪星球》观影双人票", "海鲜火锅双人套餐", "精品牛排双人餐", "演唱会门票");
		Await.until("all", () -> shown(list, MyOrderListResult::getActivityName).equals(all));
		orders.findViewById(R.id.rb_done).performClick();
		// The done filter keeps only drawn activities, here the last two of the five (indexes 3
		// and 4); unfinished keeps the first three.
		Await.until("done", () -> shown(list, MyOrderListResult::getActivityName).equals(all.subList(3, 5)));
		orders.findViewById(R.id.rb_unfinish).performClick();
		Await.until("unfinished", () -> shown(list, MyOrderListResult::getActivityName).equals(all.subList(0, 3)));
		orders.findViewById(R.id.rb_all).performClick();
		Await.until("all again", () -> shown(list, MyOrderListResult::getActivityName).equals(all));
	}

	/** A load-more that fails is asked for again: trading records and orders then reach their 11th row. */
	@Test
	public void failedLoadMoreAsksForTheSamePage() {
		backend.login();
		// Six more one-code purchases each add one trade and one order, which pushes both lists
		// past the ten rows of a page so that a second page exists.
		for (int i = 0; i < 6; i++)
			ask(e -> e.orderBuy("a-11:1", "BANLANCE_PAY", "1"));
		ListView records = screens.start(WalletTradingRecordActivity.class, new Intent()).findViewById(R.id.list_trading_recode);
		ListView orders = screens.start(UserOrderActivity.class, new Intent()).findViewById(R.id.lv_order_detail);
		for (ListView list : Arrays.asList(records, orders)) {
			Await.until("first page", () -> rows(list).size() == 10);
			// The request made while offline fails. If it had moved the page counter on, the retry
			// would ask for page 3, which the backend answers with an empty list, and the list
			// would stay at 10 rows instead of 11.
			backend.offline(true);
			loadMore(list);
			backend.offline(false);
			loadMore(list);
			assertEquals(11, rows(list).size());
		}
	}

	/** Taps the list's load-more footer and waits until its answer stops the loading. */
	private static void loadMore(ListView list) {
		View busy = list.findViewById(R.id.xlistview_footer_progressbar);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		list.findViewById(R.id.xlistview_footer_content).performClick();
		// The spinner shows right after the tap, which proves the tap started a request.
		assertEquals(View.VISIBLE, busy.getVisibility());
		Await.until("load-more", () -> {
			// The clock moves 200 ms on each poll so that delayed main-looper work runs and can
			// hide the spinner.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			return busy.getVisibility() != View.VISIBLE;
		});
	}

	/** A winner's discount code is redeemed by a friend once only. */
	@Test
	public void discountCodeRedeemedOnce() {
		backend.login();
		QueryWinListResp wins = ask(e -> e.queryWinByUserId(SharePrefUtil.getString("userUuid", ""), 1));
		// Only wins on discount activities get a code, so this relies on the first seeded win
		// being one.
		String code = wins.getData().get(0).getDiscountCode();
		// The backend refuses a user's own discount code, so the code is redeemed as another user.
		backend.login("13900139000", "123456");
		// The first attempt redeems the code and the second is refused, because the backend keeps
		// each redeemed code.
		for (String answer : new String[] { "领取成功：精品牛排双人餐优惠", "该优惠码已被领取" }) {
			InvitationActivity redeem = screens.start(InvitationActivity.class, new Intent());
			((EditText) redeem.findViewById(R.id.edit_invitation_code)).setText(code);
			redeem.findViewById(R.id.btn_commit).performClick();
			Await.until(answer, () -> ShadowToast.showedToast(answer));
			// The screen finishes only on success.
			assertEquals(answer.startsWith("领取成功"), redeem.isFinishing());
		}
	}

	/** Withdrawing asks for the six-digit pay password. */
	@Test
	public void withdrawAsksForThePayPassword() {
		backend.login();
		WalletWithdrawActivity withdraw = unstarted(WalletWithdrawActivity.class);
		withdraw.findViewById(R.id.btn_commit).performClick();
		PayPasswordActivity password = screens.next(withdraw, PayPasswordActivity.class);
		// Five digits are one short, so pay_sure answers with the six-digit toast instead of
		// closing.
		for (int key : new int[] { R.id.pay_keyboard_one, R.id.pay_keyboard_two, R.id.pay_keyboard_three,
				R.id.pay_keyboard_four, R.id.pay_keyboard_five })
			password.findViewById(key).performClick();
		password.findViewById(R.id.pay_sure).performClick();
		assertEquals("请输入6位支付密码", ShadowToast.getTextOfLatestToast());
		// One more key fills pay_box6, and pay_sure then finishes the screen with RESULT_OK.
		password.findViewById(R.id.pay_keyboard_sex).performClick();
		assertEquals("●", text(password, R.id.pay_box6));
		password.findViewById(R.id.pay_sure).performClick();
		assertTrue(password.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(password).getResultCode());
	}

	/** The coupons screen opens with its title and closes on back. */
	@Test
	public void benefitScreenOpensAndCloses() {
		// This screen opens without a login.
		UserBenefitActivity benefit = unstarted(UserBenefitActivity.class);
		assertEquals("优惠", text(benefit, R.id.tv_title));
		benefit.findViewById(R.id.iv_back).performClick();
		assertTrue(benefit.isFinishing());
	}
}
