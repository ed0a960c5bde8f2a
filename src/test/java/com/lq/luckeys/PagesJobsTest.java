/*
 * Checks the web-page screens, the "me" menu's entries and the test screens, mostly by reading
 * intents and WebView URLs. open() builds the screen from a started intent after checking its
 * target, and page() reads the last URL a WebView was given. Screens that fetch from the backend
 * log in first so the session id is stored.
 */
package com.lq.luckeys;

import static com.lq.luckeys.ProfileJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.lq.luckeys.activity.InvitationActivity;
import com.lq.luckeys.activity.MainActivity;
import com.lq.luckeys.activity.UserAboutActivity;
import com.lq.luckeys.activity.UserArguementActivity;
import com.lq.luckeys.activity.UserCollectActivity;
import com.lq.luckeys.activity.UserHelpActivity;
import com.lq.luckeys.activity.UserInfoActivity;
import com.lq.luckeys.activity.UserNotificationActivity;
import com.lq.luckeys.activity.UserOrderActivity;
import com.lq.luckeys.activity.UserSettingActivity;
import com.lq.luckeys.activity.UserWalletActivity;
import com.lq.luckeys.activity.WinInfoWebActivity;
import com.lq.luckeys.activity.WinningInfoActivity;
import com.lq.luckeys.test.TestNetworkApiActivity;
import com.lq.luckeys.test.TestSeekBarActivity;
import com.lq.luckeys.util.SharePrefUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PagesJobsTest {
	@Rule
	public BackendRule backend = new BackendRule();

	static <T extends Activity> T open(Intent intent, Class<T> type) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Building from the intent passes its extras, such as the page title and URL, to the new
		// screen.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static String page(Activity a, int webViewId) {
		// The last URL the WebView was asked to load, or null when none was loaded.
		return shadowOf((WebView) a.findViewById(webViewId)).getLastLoadedUrl();
	}

	/** The winning info page is the backend's page for the activity, naming the winner. */
	@Test
	public void winningInfoPage() throws Exception {
		backend.login();
		WinningInfoActivity a = Robolectric.buildActivity(WinningInfoActivity.class,
				new Intent().putExtra("activityUuid", "a-13")).setup().get();
		String url = page(a, R.id.tv_wininfo);
		// The page URL is the backend base plus the query path, carrying the stored session id and
		// the activity uuid.
		assertEquals(backend.server().getBaseUrl() + "activity/queryWinningInfo?sessionId="
				+ SharePrefUtil.getString("sessionId", "") + "&activityUuid=a-13", url);
		// Fetches the page for real from the test backend to check its content.
		String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(html.contains("精品牛排双人餐") && html.contains("中奖者：乐其小王"));
	}

	/** The "me" menu opens on the right and each entry opens its screen. */
	@Test
	public void meMenuOpensItsScreens() {
		backend.login();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertFalse(main.findViewById(R.id.tv_wallet).isShown());
		main.findViewById(R.id.rb_fourth).performClick();
		// Lets the menu finish opening before checking that the wallet entry is shown.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(main.findViewById(R.id.tv_wallet).isShown());
		assertEquals("乐其小王", text(main, R.id.tv_nickname));
		int[] ids = { R.id.img_header, R.id.tv_wallet, R.id.rl_benefit, R.id.tv_order, R.id.tv_collect,
				R.id.tv_setting, R.id.tv_help, R.id.tv_about, R.id.tv_notify };
		Class<?>[] screens = { UserInfoActivity.class, UserWalletActivity.class, InvitationActivity.class,
				UserOrderActivity.class, UserCollectActivity.class, UserSettingActivity.class,
				UserArguementActivity.class, UserAboutActivity.class, UserNotificationActivity.class };
		Intent started = null;
		// Each click must start the screen at the same index. The help entry opens the agreement
		// screen, checked here with its title and page.
		for (int i = 0; i < ids.length; i++) {
			main.findViewById(ids[i]).performClick();
			started = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			if (ids[i] == R.id.tv_help) {
				UserArguementActivity help = open(started, UserArguementActivity.class);
				assertEquals("用户帮助", text(help, R.id.tv_title));
				assertEquals("http://api.app.example/docs/help.html", page(help, R.id.web_arguement));
			}
		}
		// started now holds the last entry's intent, the notifications screen.
		assertEquals("通知", text(open(started, UserNotificationActivity.class), R.id.tv_title));
	}

	/** The about screen opens the service terms and the privacy policy pages. */
	@Test
	public void aboutOpensTermsAndPrivacy() {
		UserAboutActivity about = Robolectric.buildActivity(UserAboutActivity.class).setup().get();
		about.findViewById(R.id.ll_arguement).performClick();
		UserArguementActivity terms = open(shadowOf(about).getNextStartedActivity(), UserArguementActivity.class);
		assertEquals("服务协议", text(terms, R.id.tv_title));
		assertEquals("http://api.app.example/docs/service.html", page(terms, R.id.web_arguement));
		about.findViewById(R.id.ll_privacy_policy).performClick();
		UserArguementActivity privacy = open(shadowOf(about).getNextStartedActivity(), UserArguementActivity.class);
		assertEquals("隐私政策", text(privacy, R.id.tv_title));
		assertEquals("http://api.app.example/docs/privacy.html", page(privacy, R.id.web_arguement));
	}

	/** The API test list calls the engines; the progress bar test shows 60 of 80. */
	@Test
	public void testScreens() {
		TestNetworkApiActivity api = Robolectric.buildActivity(TestNetworkApiActivity.class).setup().get();
		ListView list = (ListView) api.findViewById(R.id.lv_testapi);
		list.performItemClick(null, 0, 0);
		// The first list entry requests an SMS code for a fixed number, and the backend holding a
		// code for it shows the request arrived.
		Await.until("sms sent", () -> backend.server().smsCode("13000000000") != null);
		TestSeekBarActivity bar = Robolectric.buildActivity(TestSeekBarActivity.class).setup().get();
		assertEquals(75, ((ProgressBar) bar.findViewById(R.id.sb_custom)).getProgress());
		assertEquals("￥60/￥80", text(bar, R.id.tv_move));
	}

	/** The help and winning info web screens nothing starts open with their titles. */
	@Test
	public void unstartedScreens() {
		UserHelpActivity help = Robolectric.buildActivity(UserHelpActivity.class).setup().get();
		assertEquals("帮助", text(help, R.id.tv_title));
		WinInfoWebActivity win = Robolectric.buildActivity(WinInfoWebActivity.class).setup().get();
		assertEquals("中奖信息", text(win, R.id.tv_title));
		// Started without extras, the winning info web screen loads no page.
		assertNull(page(win, R.id.web_wininfo));
	}
}
