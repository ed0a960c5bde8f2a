/*
 * Covers the profile, comment and praise screens. Each test logs in through BackendRule, builds
 * screens directly with Robolectric and follows started Intents by hand, waiting with Await for
 * backend answers. profile() returns a user's profile controller only once its wins list has rows,
 * so a test can pause and resume it to reload. editScreen() goes on from the own profile to the
 * edit screen. Album photos come from ShareJobsTest.pick; camera photos come from NoMediaScanner
 * plus a written file. SharePrefUtil values show which user is logged in and what the server
 * stored.
 */
package com.lq.luckeys;

import static com.lq.luckeys.ShareJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lq.luckeys.activity.CommentDetailActivity;
import com.lq.luckeys.activity.PraiseMeActivity;
import com.lq.luckeys.activity.UserInfoActivity;
import com.lq.luckeys.activity.UserInfoEditActivity;
import com.lq.luckeys.bean.CommentBean;
import com.lq.luckeys.util.SharePrefUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
	@Rule
	public BackendRule backend = new BackendRule();
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static String text(Activity a, int id) {
		// Looks the id up from the decor view, so a view anywhere in the window is found.
		return text(a.getWindow().getDecorView(), id);
	}

	ActivityController<UserInfoActivity> profile(String uuid) {
		ActivityController<UserInfoActivity> c = Robolectric.buildActivity(UserInfoActivity.class,
				new Intent().putExtra("betuseruuid", uuid)).setup();
		ListView wins = (ListView) c.get().findViewById(R.id.list_userinfo_win);
		// Returning only after the wins list has items means every caller sees the first load
		// finished.
		Await.until("wins", () -> wins.getAdapter().getCount() > 0);
		return c;
	}

	UserInfoEditActivity editScreen() {
		ActivityController<UserInfoActivity> c = profile(SharePrefUtil.getString("userUuid", ""));
		// The header's right button starts the edit screen, which is built from that started
		// Intent below.
		c.get().findViewById(R.id.tv_header_right).performClick();
		return Robolectric.buildActivity(UserInfoEditActivity.class, shadowOf(c.get()).getNextStartedActivity())
				.setup().get();
	}

	/** A comment on an activity (not an empty one) is listed first and can be marked useful. */
	@Test
	public void commentOnActivity() {
		backend.login();
		CommentDetailActivity a = Robolectric.buildActivity(CommentDetailActivity.class,
				new Intent().putExtra("ActivityUuid", "a-01")).setup().get();
		ListView list = (ListView) a.findViewById(R.id.lv_comment);
		Await.until("comments", () -> list.getAdapter().getCount() == 3);
		a.findViewById(R.id.btn_comment_send).performClick();
		assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) a.findViewById(R.id.et_comment)).setText("一起去看吧 & 冲");
		// The ampersand in the text must come back unchanged in the listed comment.
		a.findViewById(R.id.btn_comment_send).performClick();
		Await.until("listed", () -> list.getAdapter().getCount() == 4);
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
		assertEquals("一起去看吧 & 冲", text(row(list, 0), R.id.tv_comment_content));
		// getItem at the header count is the wrapped list's first item, the same comment that row
		// 0 shows.
		String uuid = ((CommentBean) list.getAdapter().getItem(list.getHeaderViewsCount())).getCommentUuid();
		assertEquals(0, Screens.ask(e -> e.addUse(uuid)).getCode());
	}

	/** Another user's profile with a masked phone number and their wins; my own nickname stays. */
	@Test
	public void userProfileAndWins() {
		backend.login("13900139000", "123456");
		// This login only serves to learn the other account's uuid; the second login makes the
		// default user current again.
		String alan = SharePrefUtil.getString("userUuid", "");
		backend.login();
		String mine = SharePrefUtil.getString("nickname", "");
		UserInfoActivity a = profile(alan).get();
		assertEquals("阿兰", text(a, R.id.tv_usernick));
		assertEquals("广州市天河区", text(a, R.id.tv_address));
		// The 11-digit 13900139000 is shown with its first three and last three digits and the
		// middle five masked: 139*****000.
		assertEquals("139*****000", text(a, R.id.tv_bindnumber));
		assertEquals("1次中奖", text(a, R.id.tv_winning_times));
		assertEquals("电影周边礼盒", text(row((ListView) a.findViewById(R.id.list_userinfo_win), 0), R.id.tv_activity_name));
		// Viewing someone else's profile must not overwrite the logged-in user's stored nickname.
		assertEquals(mine, SharePrefUtil.getString("nickname", ""));
	}

	/** Praising a user's win counts it (a reused row shows its own count), and its praise list names who praised. */
	@Test
	public void praiseWinAndSeeWhoPraised() {
		backend.login();
		String seed = SharePrefUtil.getString("userUuid", "");
		// A third account views and praises the default user's wins.
		backend.login("13700137000", "123456");
		UserInfoActivity a = profile(seed).get();
		ListView wins = (ListView) a.findViewById(R.id.list_userinfo_win);
		assertEquals("演唱会门票", text(row(wins, 1), R.id.tv_activity_name));
		int h = wins.getHeaderViewsCount();
		// Builds the first row's view, rebinds it to the second row and then back to the first, as
		// a ListView recycles views.
		View reused = wins.getAdapter().getView(h, null, wins);
		wins.getAdapter().getView(h + 1, reused, wins);
		// The second row's own count, 0, must replace what the first row left.
		assertEquals("0", text(reused, R.id.tv_praise_num));
		wins.getAdapter().getView(h, reused, wins);
		// After rebinding to the first row no praise listener is set, so one bound for the second
		// row does not carry over.
		assertFalse(reused.findViewById(R.id.ll_praise).hasOnClickListeners());
		row(wins, 1).findViewById(R.id.ll_praise).performClick();
		Await.until("praised", () -> text(row(wins, 1), R.id.tv_praise_num).equals("1"));
		wins.performItemClick(row(wins, 1), 1, 1);
		PraiseMeActivity p = Robolectric.buildActivity(PraiseMeActivity.class,
				shadowOf(a).getNextStartedActivity()).setup().get();
		ListView praisers = (ListView) p.findViewById(R.id.list_praise_me);
		// Exactly one praiser is listed: the account that praised above.
		Await.until("praisers", () -> praisers.getAdapter().getCount() == 1);
		assertEquals("大刘", text(row(praisers, 0), R.id.tv_comment_name));
	}

	/** Edited details and an uploaded avatar are saved and shown on the profile. */
	@Test
	public void editProfileWithAvatar() throws Exception {
		backend.login();
		ActivityController<UserInfoActivity> c = profile(SharePrefUtil.getString("userUuid", ""));
		c.get().findViewById(R.id.tv_header_right).performClick();
		UserInfoEditActivity e = Robolectric.buildActivity(UserInfoEditActivity.class,
				shadowOf(c.get()).getNextStartedActivity()).setup().get();
		assertEquals("乐其小王", text(e, R.id.edit_nickname));
		((EditText) e.findViewById(R.id.edit_nickname)).setText("王小乐");
		((EditText) e.findViewById(R.id.edit_address)).setText("深圳市福田区");
		// The header image opens a dialog whose album choice starts the picker that pick()
		// answers.
		e.findViewById(R.id.img_header).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.userimg_select_from_album).performClick();
		ShareJobsTest.pick(e, tmp);
		e.findViewById(R.id.tv_header_right).performClick();
		Await.until("saved", e::isFinishing);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		// Pausing and resuming the profile makes it load again, so the saved details show.
		c.pause().resume();
		Await.until("reloaded", () -> text(c.get(), R.id.tv_usernick).equals("王小乐"));
		assertEquals("深圳市福田区", text(c.get(), R.id.tv_address));
		backend.login();
		// A fresh login reads the stored header: the server's file URL plus the image's 40*30 size
		// and a closing semicolon.
		assertEquals(backend.server().getBaseUrl() + "files/photo.png,40*30;", SharePrefUtil.getString("userHeader", ""));
	}

	/** The device's media scanner, asked for the camera's file: it hands the file back as it is. */
	public static class NoMediaScanner extends ContentProvider {
		/**
		 * Answers any call with its string argument turned into a file Uri under EXTRA_STREAM, so
		 * the camera's path comes back unchanged.
		 */
		@Override
		public Bundle call(String method, String path, Bundle extras) {
			Bundle found = new Bundle();
			found.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			return found;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		/**
		 * No queries, inserts, deletes or updates are expected; each one answers empty.
		 */
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** An avatar from the camera: the photo it writes to the file it was given is uploaded and saved. */
	@Test
	public void avatarFromCamera() throws Exception {
		backend.login();
		// Registers the provider under the MediaStore authority, so the screen's media calls reach
		// it.
		Robolectric.setupContentProvider(NoMediaScanner.class, MediaStore.AUTHORITY);
		UserInfoEditActivity e = editScreen();
		e.findViewById(R.id.img_header).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.userimg_takephoto).performClick();
		// No camera runs; its Intent only names the file it would write to.
		Intent camera = shadowOf(e).getNextStartedActivityForResult().intent;
		Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", new File(photo.getPath()));
		// RESULT_OK with no data, so the screen has to take the photo from the output file alone.
		shadowOf(e).receiveResult(camera, Activity.RESULT_OK, null);
		e.findViewById(R.id.tv_header_right).performClick();
		Await.until("saved", e::isFinishing);
		assertEquals(photo.getPath(), SharePrefUtil.getString("userHeaderLocal", ""));
	}

	/** A failed profile request or avatar upload says so and takes the loading dialog away. */
	@Test
	public void failuresReleaseTheLoadingDialog() throws Exception {
		backend.login();
		backend.offline(true);
		Robolectric.buildActivity(UserInfoActivity.class,
				new Intent().putExtra("betuseruuid", SharePrefUtil.getString("userUuid", ""))).setup();
		Await.until("profile failed", () -> ShadowToast.showedToast("请求失败"));
		// The loading dialog must be dismissed on failure, not left over the screen.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		backend.offline(false);
		UserInfoEditActivity e = editScreen();
		e.findViewById(R.id.img_header).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.userimg_select_from_album).performClick();
		// The picked file is deleted before saving, so its upload fails.
		new File(ShareJobsTest.pick(e, tmp)).delete();
		e.findViewById(R.id.tv_header_right).performClick();
		Await.until("upload failed", () -> ShadowToast.showedToast("上传失败"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// A failed upload keeps the edit screen open for another try.
		assertFalse(e.isFinishing());
	}
}
