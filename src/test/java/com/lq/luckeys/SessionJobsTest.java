/*
 * Covers session-level jobs: settings, logout, the back-press exit, push registration and
 * notifications, and a session taken over by another login. Screens are built directly with
 * Robolectric. awaitStart() waits on the application's queue of started activities, takes the next
 * Intent and checks that it names the expected screen.
 */
package com.lq.luckeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.lq.luckeys.activity.DetailActivity;
import com.lq.luckeys.activity.FindPasswordActivity;
import com.lq.luckeys.activity.LoginFirstActivity;
import com.lq.luckeys.activity.MainActivity;
import com.lq.luckeys.activity.UserSettingActivity;
import com.lq.luckeys.network.impl.UserCallback;
import com.lq.luckeys.network.req.UserEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.util.SharePrefUtil;
import com.lq.luckeys.view.dialog.ExitDialog;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {
	@Rule
	public BackendRule backend = new BackendRule();

	private final Application app = RuntimeEnvironment.getApplication();

	private Intent awaitStart(Class<?> screen) {
		// Waits on a peek, so the Intent stays queued for the take below.
		Await.until(screen.getSimpleName(), () -> shadowOf(app).peekNextStartedActivity() != null);
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	private static MainActivity main() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Settings clear the cache, open the password change and exit the app. */
	@Test
	public void settingsClearCacheChangePasswordExit() {
		backend.login();
		MainActivity main = main();
		UserSettingActivity set = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
		set.findViewById(R.id.ll_clear_cache).performClick();
		assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
		assertEquals("0MB", ((TextView) set.findViewById(R.id.tv_cache_size)).getText().toString());

		set.findViewById(R.id.repsw).performClick();
		FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class,
				awaitStart(FindPasswordActivity.class)).setup().get();
		// The password screen opens with the logged-in phone already filled in.
		assertEquals(BackendRule.PHONE, ((TextView) find.findViewById(R.id.edit_username)).getText().toString());

		// Allows every permission but turns System.exit into a SecurityException, so the exit
		// button cannot end the test JVM.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			set.findViewById(R.id.tv_exit).performClick();
			// Reaching this line means the button never called System.exit.
			fail("no exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Removed in finally, so no later code runs under it.
			System.setSecurityManager(null);
		}
		// Before exiting, the button finished every open screen.
		assertTrue(main.isFinishing() && set.isFinishing() && find.isFinishing());
	}

	/** Log out from the user centre. */
	@Test
	public void logOutFromUserCentre() {
		backend.login();
		MainActivity main = main();
		main.findViewById(R.id.img_out).performClick();
		Dialog exit = ShadowDialog.getLatestDialog();
		assertTrue(exit instanceof ExitDialog);
		exit.findViewById(R.id.tv_commit).performClick();
		awaitStart(LoginFirstActivity.class);
		assertTrue(main.isFinishing());
		// The defaults differ from the expected values, so an absent key fails these checks and
		// only a stored empty or false value passes.
		assertEquals("", SharePrefUtil.getString("sessionId", "x"));
		assertEquals("", SharePrefUtil.getString("userpsw", "x"));
		assertFalse(SharePrefUtil.getBoolen("islogin", true));
	}

	/** A double back press leaves the main screen and closes the others. */
	@Test
	public void doubleBackLeavesMain() {
		backend.login();
		MainActivity main = main();
		UserSettingActivity other = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back press only warns and keeps the main screen open.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(main.isFinishing() && other.isFinishing());
	}

	/** After login the main screen registers for push and the token reaches the server. */
	@Test
	public void pushTokenReachesServer() {
		backend.login();
		// Only created here, so the listener below is in place before start and resume run.
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create();
		boolean[] added = new boolean[1];
		// The UserEngine held in MainActivity's field ue, read by reflection.
		ReflectionHelpers.<UserEngine>getField(main.get(), "ue").register(new UserCallback.Stub() {
			@Override
			public void onAddpushSuccess(int code, BaseResp resp) {
				added[0] = true;
			}
		});
		main.start().postCreate(null).resume().visible();
		Await.until("push token", () -> added[0]);
		String token = PushAgent.getInstance(app).getRegistrationId();
		backend.login();
		// After a fresh login, the stored devicetoken equals the id the push agent reports.
		assertEquals(token, SharePrefUtil.getString("devicetoken", ""));
	}

	/** A push notification opens the activity it names; one without a body opens nothing. */
	@Test
	public void pushNotificationOpensActivity() {
		// A message without a body starts nothing.
		PushAgent.getInstance(app).getNotificationClickHandler().launchApp(app, new UMessage());
		assertNull(shadowOf(app).peekNextStartedActivity());
		UMessage msg = new UMessage();
		msg.extra.put("body", "{\"activityUuid\":\"a-01\",\"activityName\":\"推送\"}");
		PushAgent.getInstance(app).getNotificationClickHandler().launchApp(app, msg);
		DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, awaitStart(DetailActivity.class))
				.setup().get();
		TextView name = detail.findViewById(R.id.tv_activity_name);
		// The awaited title differs from the name in the push, so it comes from the backend's a-01
		// detail.
		Await.until("detail", () -> "《流浪星球》观影双人票".equals(name.getText().toString()));
	}

	/** A login elsewhere sends the first session back to the login screen. */
	@Test
	public void sessionUsedElsewhereSendsBackToLogin() {
		backend.login();
		String first = SharePrefUtil.getString("sessionId", "");
		backend.login();
		// Puts back the first session id, which the second login replaced, so the main screen
		// starts with a superseded session.
		SharePrefUtil.putString("sessionId", first);
		MainActivity main = main();
		awaitStart(LoginFirstActivity.class);
		assertTrue(main.isFinishing());
		assertFalse(SharePrefUtil.getBoolen("islogin", true));
		assertEquals("您的账户在别的地方登录，请重新登录", ShadowToast.getTextOfLatestToast());
	}
}
