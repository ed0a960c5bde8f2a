/*
 * Drives the paying flows end to end under Robolectric. Each test logs in through BackendRule,
 * starts a screen with Screens, clicks its views and follows each started Intent to the next
 * screen with Screens.next. Answers arrive off the main thread, so every check on loaded data
 * first waits with Await. Where a screen does not show enough, Screens.ask puts the question to
 * the activity engine directly. detail() fetches the DetailBean that the pay and bet screens
 * receive as an extra the same way.
 */
package com.lq.luckeys;

import static com.lq.luckeys.Screens.ask;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lq.luckeys.activity.BetListActivity;
import com.lq.luckeys.activity.DetailActivity;
import com.lq.luckeys.activity.MainActivity;
import com.lq.luckeys.activity.PayActivity;
import com.lq.luckeys.activity.PayInfoActivity;
import com.lq.luckeys.activity.UserWalletActivity;
import com.lq.luckeys.activity.WalletRechargeActivity;
import com.lq.luckeys.bean.DetailBean;
import com.lq.luckeys.bean.PageBean;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.network.resp.GetOrderResp;
import com.lq.luckeys.network.resp.GetPageDetailResp;
import com.lq.luckeys.network.resp.GetPayInfoResp;
import com.lq.luckeys.util.SharePrefUtil;
import com.lq.luckeys.wxapi.WXPayEntryActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {
	@Rule
	public BackendRule backend = new BackendRule();
	@Rule
	public Screens screens = new Screens();

	@BeforeClass
	public static void drawAtOnce() {
		// The property is JVM-wide and is set once, before any test of this class runs.
		System.setProperty("backend.drawDelayMs", "0");
	}

	@AfterClass
	public static void drawAsUsual() {
		// Cleared after the class, so later test classes in the same JVM run without it.
		System.clearProperty("backend.drawDelayMs");
	}

	private static DetailBean detail(String uuid) {
		return ((GetPageDetailResp) ask(e -> e.getQueryIosActivityById(uuid))).getData();
	}

	private PayActivity pay(String uuid, int bets) {
		return screens.start(PayActivity.class, new Intent().putExtra("BetNum", bets).putExtra("DetailBean", detail(uuid)));
	}

	private static boolean checked(Activity a, int id) {
		return ((CompoundButton) a.findViewById(id)).isChecked();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void awaitStart(Activity a) {
		// peekNextStartedActivity leaves the Intent queued, so the following screens.next can
		// still take it. The start comes after an asynchronous answer, hence the wait.
		Await.until("a started screen", () -> shadowOf(a).peekNextStartedActivity() != null);
	}

	/** Choose a number of codes (none refused), pay by balance, the result page lists them. */
	@Test
	public void chooseCodesPayByBalanceAndSeeThem() {
		backend.login();
		BetListActivity bet = screens.start(BetListActivity.class, new Intent().putExtra("DetailBean", detail("a-12")));
		bet.findViewById(R.id.iv_bet_reduce).performClick();
		bet.findViewById(R.id.tv_submmit).performClick();
		// After the reduce click the count is zero, so submitting may only toast and must start
		// nothing.
		assertEquals("参与次数不能为0", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(bet).getNextStartedActivity());
		for (int i = 0; i < 3; i++)
			bet.findViewById(R.id.iv_bet_add).performClick();
		// After three adds the price shows 4, yet the result page later reports 2 bets, so the
		// shown count does not follow the clicks one to one.
		assertEquals("4乐其币", text(bet, R.id.tv_bet_price));
		bet.findViewById(R.id.tv_submmit).performClick();
		PayActivity pay = screens.next(bet, PayActivity.class);
		Await.until("balance", () -> checked(pay, R.id.rb_banlance_pay));
		pay.findViewById(R.id.btn_pay).performClick();
		awaitStart(pay);
		PayInfoActivity info = screens.next(pay, PayInfoActivity.class);
		Await.until("codes", () -> !text(info, R.id.tv_code_list).isEmpty());
		assertEquals("2", text(info, R.id.tv_bet_num));
		// Each code is 1000000 followed by 01 to 09 or 10. For example 10000003,10000010 matches:
		// two codes for two bets.
		assertTrue(text(info, R.id.tv_code_list).matches("100000(0[1-9]|10),100000(0[1-9]|10)"));
	}

	/** Paying by WeChat or by Alipay stays unpaid, ends in failure and hands out no codes. */
	@Test
	public void wechatAndAlipayUnpaidFail() {
		backend.login();
		PayActivity pay = pay("a-01", 1);
		Await.until("balance", () -> checked(pay, R.id.rb_banlance_pay));
		pay.findViewById(R.id.rl_wechat).performClick();
		pay.findViewById(R.id.btn_pay).performClick();
		awaitStart(pay);
		assertTrue(screens.next(pay, WXPayEntryActivity.class).isFinishing());
		assertTrue(ShadowToast.showedToast("支付失败"));
		// The pay-info id is read from the IdPayInfo preference; the unpaid order's first entry
		// holds no codes.
		GetPayInfoResp unpaid = ask(e -> e.getPayInfo(SharePrefUtil.getString("IdPayInfo", "")));
		assertEquals("", unpaid.getData().get(0).getCodeListStr());
		// Clears the recorded toasts, so the Alipay wait below cannot be met by the earlier WeChat
		// failure toast.
		ShadowToast.reset();
		pay.findViewById(R.id.rl_alipay).performClick();
		pay.findViewById(R.id.btn_pay).performClick();
		Await.until("Alipay", () -> ShadowToast.showedToast("支付失败"));
		// The WeChat Intent was already taken by screens.next, so this checks only that the Alipay
		// failure started nothing.
		assertNull(shadowOf(pay).getNextStartedActivity());
	}

	/** A recharge from the wallet goes to WeChat, unpaid it fails and the balance stays. */
	@Test
	public void rechargeUnpaidFailsAndBalanceStays() {
		backend.login();
		UserWalletActivity wallet = screens.start(UserWalletActivity.class, new Intent());
		wallet.findViewById(R.id.rl_recharge).performClick();
		WalletRechargeActivity recharge = screens.next(wallet, WalletRechargeActivity.class);
		((GridView) recharge.findViewById(R.id.grid_recharge)).performItemClick(null, 3, 3);
		// The grid item picked just above, at position 3 and with no view, is the 50 that the pay
		// screen then shows.
		recharge.findViewById(R.id.btn_commit).performClick();
		PayActivity pay = screens.next(recharge, PayActivity.class);
		assertEquals("50乐其币", text(pay, R.id.tv_bet_price));
		assertTrue(checked(pay, R.id.rb_wechat));
		pay.findViewById(R.id.btn_pay).performClick();
		awaitStart(pay);
		screens.next(pay, WXPayEntryActivity.class);
		assertTrue(ShadowToast.showedToast("充值失败"));
		// Unlike the failed WeChat order payment, a failed recharge leaves the pay screen open.
		assertFalse(pay.isFinishing());
		UserWalletActivity again = screens.start(UserWalletActivity.class, new Intent());
		// The balance text ends with its unit only once loaded, so waiting on the suffix waits for
		// the backend.
		Await.until("balance", () -> text(again, R.id.account_balance).endsWith("元"));
		assertEquals("500.0元", text(again, R.id.account_balance));
	}

	/** The balance is offered (useBalance) only when it covers the order; the backend refuses short balance. */
	@Test
	public void balanceOfferedOnlyWhenItCovers() {
		backend.login("13900139000", "123456");
		PayActivity lacking = pay("a-07", 3);
		Await.until("balance", () -> text(lacking, R.id.tv_wallet_banlance).equals("50.0"));
		// With 3 bets the 50.0 balance is not offered at all: the option is hidden, its row is
		// disabled and WeChat is chosen instead.
		assertEquals(View.GONE, lacking.findViewById(R.id.rb_banlance_pay).getVisibility());
		assertFalse(lacking.findViewById(R.id.rl_banlance_pay).isEnabled());
		assertTrue(checked(lacking, R.id.rb_wechat));
		PayActivity enough = pay("a-07", 2);
		Await.until("balance", () -> checked(enough, R.id.rb_banlance_pay));
		assertEquals(View.VISIBLE, enough.findViewById(R.id.rb_banlance_pay).getVisibility());
		// Past the screen, the backend itself refuses the balance order that the screen would not
		// offer.
		BaseResp refused = ask(e -> e.orderBuy("a-07:3", "BANLANCE_PAY", "1"));
		assertEquals("余额不足", refused.getMsg());
	}

	/** Buying the last codes of a-12 draws it: the bet history shows it ended, its detail page the winner. */
	@Test
	public void lastCodesDrawAndTheWinnerShows() {
		backend.login();
		// Buys a-12's last two codes directly. Since these are its last codes, isPayEnd is
		// expected to be 1.
		assertEquals("1", ((GetOrderResp) ask(e -> e.orderBuy("a-12:2", "BANLANCE_PAY", "1"))).getData().getIsPayEnd());
		MainActivity main = screens.history();
		ListView bets = main.findViewById(R.id.list_bet);
		Await.until("bets", () -> !Screens.rows(bets).isEmpty());
		assertEquals("a-12", Screens.<PageBean>rows(bets).get(0).getActivityUuid());
		// The header-wrapped adapter counts the header, so position 1 is the first bet row; this
		// assumes exactly one header view, as does the item click below.
		View row = ((HeaderViewListAdapter) bets.getAdapter()).getView(1, null, bets);
		assertEquals("已结束", ((TextView) row.findViewById(R.id.tv_activity_state)).getText().toString());
		bets.performItemClick(row, 1, 0);
		DetailActivity detail = screens.next(main, DetailActivity.class);
		Await.until("winner", () -> !text(detail, R.id.tv_lottery_name).isEmpty());
		assertTrue(Arrays.asList("阿兰", "乐其小王").contains(text(detail, R.id.tv_lottery_name)));
		assertTrue(text(detail, R.id.tv_code).matches("100000(0[1-9]|10)"));
	}
}
