/*
 * Robolectric tests that drive the account screens: splash routing, login, registration, password
 * reset, the SMS code countdown, and the prompts shown to a visitor. Each test builds screens with
 * buildActivity(...).setup(), fills fields, and clicks views directly. The shadows report which
 * screen would start next instead of actually navigating, and the stored login state is read back
 * through SharePrefUtil. The backend rule supplies the server, sent SMS codes, and the known PHONE
 * and PASSWORD.
 */
package com.lq.luckeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lq.luckeys.activity.DetailActivity;
import com.lq.luckeys.activity.FindPasswordActivity;
import com.lq.luckeys.activity.LoginActivity;
import com.lq.luckeys.activity.LoginFirstActivity;
import com.lq.luckeys.activity.MainActivity;
import com.lq.luckeys.activity.RegisterActivity;
import com.lq.luckeys.activity.SplashActivity;
import com.lq.luckeys.bean.PageBean;
import com.lq.luckeys.util.SharePrefUtil;
import com.lq.luckeys.view.dialog.CheckLoginDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
	/**
	 * JUnit creates a new rule for each test; the tests use it for login(), server() and the known
	 * account.
	 */
	@Rule
	public BackendRule backend = new BackendRule();

	/**
	 * Sets the text directly, with no key events; the id must belong to a TextView.
	 */
	private static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	/**
	 * Waits until a start has been recorded, then takes it with getNextStartedActivity, which
	 * consumes it, unlike peek. It checks the class and returns the intent so the next screen can
	 * be built from it.
	 */
	private static Intent awaitStart(Activity a, Class<?> screen) {
		Await.until(screen.getSimpleName(), () -> shadowOf(a).peekNextStartedActivity() != null);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	/** Start without a stored login, then with one (auto-login). */
	@Test
	public void splashOpensLoginFirstOrAutoLogsIn() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Advances the main looper's clock three seconds, so delayed work posted by the splash
		// screen runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		awaitStart(splash, LoginFirstActivity.class);

		backend.login();
		// The session before auto-login; the later assertNotEquals shows the splash screen logged
		// in again rather than reusing it.
		String session = SharePrefUtil.getString("sessionId", "");
		splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		awaitStart(splash, MainActivity.class);
		assertTrue(splash.isFinishing());
		assertTrue(SharePrefUtil.getBoolen("islogin", false));
		assertNotEquals(session, SharePrefUtil.getString("sessionId", ""));
	}

	/** Log in with phone and password; a wrong password shows the mismatch text. */
	@Test
	public void loginWithPhoneAndPassword() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		View unmatch = login.findViewById(R.id.tv_password_unmatch);
		type(login, R.id.edit_username, BackendRule.PHONE);
		type(login, R.id.edit_password, "wrong1");
		login.findViewById(R.id.btn_login).performClick();
		Await.until("mismatch", () -> unmatch.getVisibility() == View.VISIBLE);
		// Uses a default of true, so this passes only if islogin was stored as false.
		assertFalse(SharePrefUtil.getBoolen("islogin", true));

		type(login, R.id.edit_password, BackendRule.PASSWORD);
		login.findViewById(R.id.btn_login).performClick();
		awaitStart(login, MainActivity.class);
		assertTrue(login.isFinishing());
		assertTrue(SharePrefUtil.getBoolen("islogin", false));
		assertEquals(BackendRule.PHONE, SharePrefUtil.getString("username", ""));
	}

	/** Register with an SMS code, then the automatic login; differing passwords are refused. */
	@Test
	public void registerWithSmsCodeThenAutoLogin() {
		String phone = "13912340000";
		RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(reg, R.id.edit_username, phone);
		reg.findViewById(R.id.btn_code).performClick();
		// The code is read from the test server, as a user would read it from the SMS.
		Await.until("sms", () -> backend.server().smsCode(phone) != null);
		type(reg, R.id.edit_code, backend.server().smsCode(phone));
		type(reg, R.id.edit_password, "pass01");
		type(reg, R.id.edit_re_password, "pass02");
		reg.findViewById(R.id.btn_register).performClick();
		// Checked right after the click with no wait, so the mismatch toast must be shown during
		// the click itself.
		assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

		type(reg, R.id.edit_re_password, "pass01");
		reg.findViewById(R.id.btn_register).performClick();
		awaitStart(reg, MainActivity.class);
		assertTrue(reg.isFinishing());
		assertTrue(SharePrefUtil.getBoolen("islogin", false));
		assertEquals(phone, SharePrefUtil.getString("username", ""));
	}

	/** Reset a forgotten password with an SMS code; the new password then logs in. */
	@Test
	public void resetForgottenPasswordThenLogIn() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.tv_findpassword).performClick();
		Intent next = awaitStart(login, FindPasswordActivity.class);
		// Robolectric only records the start, so the screen is built here from the captured
		// intent.
		FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class, next).setup().get();
		type(find, R.id.edit_username, BackendRule.PHONE);
		find.findViewById(R.id.btn_code).performClick();
		Await.until("sms", () -> backend.server().smsCode(BackendRule.PHONE) != null);
		type(find, R.id.edit_code, backend.server().smsCode(BackendRule.PHONE));
		type(find, R.id.edit_password, "newpw9");
		find.findViewById(R.id.btn_register).performClick();
		Await.until("reset", find::isFinishing);
		assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

		// Back on the first login screen, which is still alive.
		type(login, R.id.edit_username, BackendRule.PHONE);
		type(login, R.id.edit_password, "newpw9");
		login.findViewById(R.id.btn_login).performClick();
		awaitStart(login, MainActivity.class);
	}

	/** The code button takes no tap while its countdown runs, edits or not, and takes taps after it. */
	@Test
	public void codeButtonWaitsOutItsCountdown() {
		// Runs the same checks on both screens that have a code button.
		for (Class<? extends Activity> screen : Arrays.asList(RegisterActivity.class, FindPasswordActivity.class)) {
			Activity a = Robolectric.buildActivity(screen).setup().get();
			View code = a.findViewById(R.id.btn_code);
			type(a, R.id.edit_username, "13912340001");
			code.performClick();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			assertFalse(code.isClickable());
			type(a, R.id.edit_code, "1");
			// Together with the first second, 61 seconds have passed, past the end of the
			// countdown.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
			assertTrue(code.isClickable());
		}
	}

	/** A visitor is asked to log in by a member-only tab and by the bet button. */
	@Test
	public void visitorIsAskedToLogIn() {
		LoginFirstActivity first = Robolectric.buildActivity(LoginFirstActivity.class).setup().get();
		first.findViewById(R.id.tv_visitor).performClick();
		Intent next = awaitStart(first, MainActivity.class);
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// Taps a tab that needs a login while browsing as a visitor.
		main.findViewById(R.id.rb_second).performClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		assertTrue(ask instanceof CheckLoginDialog && ask.isShowing());
		ask.findViewById(R.id.tv_commit).performClick();
		awaitStart(main, LoginFirstActivity.class);
		assertTrue(main.isFinishing());

		// A minimal PageBean carrying only a uuid, passed under the "PageBean" key.
		PageBean bean = new PageBean();
		bean.setActivityUuid("a-01");
		DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
				new Intent().putExtra("PageBean", bean)).setup().get();
		detail.findViewById(R.id.btn_bet).performClick();
		ask = ShadowDialog.getLatestDialog();
		assertTrue(ask instanceof CheckLoginDialog && ask.isShowing());
		// No screen is started; the dialog is the only result of the tap.
		assertNull(shadowOf(detail).getNextStartedActivity());
	}
}
