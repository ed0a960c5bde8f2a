/*
 * Covers the share features: posting a share of a won activity with photos, the share circle with
 * its praise and background, the discount-code share from the win history, the share targets and
 * the engines' multipart uploads. row() and pick() are package-level helpers that ProfileJobsTest
 * also uses. pick() answers the photo picker by writing a PNG and feeding its path through
 * MyAdapter's static selection list. To make the backend fail, tests answer chosen paths with
 * BackendRule.canned or move picked files away in tmp.
 */
package com.lq.luckeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lq.luckeys.activity.AddShareActivity;
import com.lq.luckeys.activity.MainActivity;
import com.lq.luckeys.activity.ShareActivity;
import com.lq.luckeys.fragment.HistoryBetFragment;
import com.lq.luckeys.fragment.HistoryWinningFragment;
import com.lq.luckeys.network.impl.ActivityCallback;
import com.lq.luckeys.network.impl.UserCallback;
import com.lq.luckeys.network.req.ActivityEngine;
import com.lq.luckeys.network.req.UserEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.util.FileUtils;
import com.lq.luckeys.util.SharePrefUtil;
import com.lq.luckeys.view.photo.imageloader.MyAdapter;
import com.lq.luckeys.view.photo.imageloader.SelectPhotoActivity;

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
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {
	@Rule
	public BackendRule backend = new BackendRule();
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * i counts from the first item after the headers; i = -1 gives the last header, for example
	 * position 0 when there is one header.
	 */
	static View row(ListView list, int i) {
		return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
	}

	static String pick(Activity a, TemporaryFolder tmp) throws Exception {
		return pick(a, tmp, "photo.png");
	}

	static String pick(Activity a, TemporaryFolder tmp, String name) throws Exception {
		File f = new File(tmp.getRoot(), name);
		// A 40x30 RGB PNG; its size appears later as 40*30 in stored image keys.
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
		// Takes the picker Intent that the screen already started for a result and checks that it
		// is the photo selector.
		Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(SelectPhotoActivity.class.getName(), picker.getComponent().getClassName());
		// A fresh list replaces what earlier picks left in the static selection, so only this file
		// is chosen.
		MyAdapter.mSelectedImage = new LinkedList<String>();
		MyAdapter.mSelectedImage.add(f.getPath());
		// Result code 1111 with null data; the path reaches the screen only through the static
		// list.
		shadowOf(a).receiveResult(picker, 1111, null);
		return f.getPath();
	}

	/** The share screen of a-14, one of the logged-in user's wins. */
	private static AddShareActivity addShare() {
		return Robolectric.buildActivity(AddShareActivity.class, new Intent().putExtra("ActivityUuid", "a-14")).setup().get();
	}

	/** Logged in, the share circle's background is tapped and the album chosen. */
	private MainActivity albumForBackground() {
		backend.login();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The circle's last header row holds the background image.
		row(circle(main), -1).findViewById(R.id.img_backimg).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.userimg_select_from_album).performClick();
		return main;
	}

	ListView circle(MainActivity main) {
		main.findViewById(R.id.rb_third).performClick();
		// Idling the main looper lets the tab switch run before the list is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) main.findViewById(R.id.list_share);
		Await.until("share circle", () -> list.getAdapter().getCount() > 3);
		return list;
	}

	/** The won discount code goes from the win history to the share screen's link. */
	@Test
	public void shareWonDiscountCode() {
		backend.login();
		// Same reset of the static f fields as Screens.history().
		HistoryBetFragment.f = null;
		HistoryWinningFragment.f = null;
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.rb_second).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.history_head_right_btn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ListView wins = (ListView) main.findViewById(R.id.list_winning);
		Await.until("wins", () -> wins.getAdapter().getCount() > 2);
		View won = row(wins, 0);
		String code = ((TextView) won.findViewById(R.id.tv_share_code)).getText().toString();
		assertEquals(8, code.length());
		won.findViewById(R.id.tv_share).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		// Tapping share stores shareCode as the share type before ShareActivity is built from the
		// Intent.
		assertEquals("shareCode", SharePrefUtil.getString("share_type", ""));
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
		// The link carries the 8-character code as the coupon page's query parameter.
		assertTrue(share.getShareHtml().endsWith("coupon.html?code=" + code));
		share.findViewById(R.id.text_share5).performClick();
		ClipboardManager cm = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(share.getShareHtml(), cm.getText().toString());
	}

	/** A share with a comment and an uploaded photo (not without a comment) shows in the circle. */
	@Test
	public void postShareThenSeeItInCircle() throws Exception {
		backend.login();
		AddShareActivity add = addShare();
		add.findViewById(R.id.img_add).performClick();
		String path = pick(add, tmp);
		add.findViewById(R.id.tv_share).performClick();
		// Without a comment the share is only refused with a toast.
		assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.edit_comment)).setText("门票到手 & 现场超棒");
		add.findViewById(R.id.tv_share).performClick();
		Await.until("share posted", add::isFinishing);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

		// A fresh main screen loads the circle again, with the new share first.
		View r = row(circle(Robolectric.buildActivity(MainActivity.class).setup().get()), 0);
		assertEquals("门票到手 & 现场超棒", ((TextView) r.findViewById(R.id.tv_explain)).getText().toString());
		String url = backend.server().getBaseUrl() + "files/photo.png";
		// The images are kept as a String[] tag; each entry is the URL plus ,40*30.
		assertEquals(url + ",40*30", ((String[]) r.findViewById(R.id.ll_img_brower).getTag())[0]);
		// Downloading the stored file gives as many bytes as the local PNG.
		assertEquals(new File(path).length(), new URL(url).openStream().readAllBytes().length);
	}

	/** The engines' multipart share and background upload report back; an empty answer fails. */
	@Test
	public void multipartRequestsReportBack() throws Exception {
		backend.login();
		String me = SharePrefUtil.getString("userUuid", "");
		File f = tmp.newFile("photo.png");
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
		List<String> got = new ArrayList<>();
		ActivityEngine ae = new ActivityEngine();
		ae.register(new ActivityCallback.Stub() {
			@Override
			public void onShareActivitySuccess(int code, BaseResp r) { got.add("share"); }
			@Override
			public void onShareActivityFail(int code, BaseResp r) { got.add("shareFail"); }
		});
		UserEngine ue = new UserEngine();
		ue.register(new UserCallback.Stub() {
			@Override
			public void onUploadHeadSuccess(int code, BaseResp r) { got.add("upload " + r.getMsg()); }
			@Override
			public void onUploadHeadFail(int code, BaseResp r) { got.add("uploadFail " + r.getMsg()); }
		});
		ae.shareActivity("a-14", me, "门票到手", new File[] { f });
		Await.until("share", () -> got.size() == 1);
		ue.uploadHeadBackGround(me, "1", f);
		Await.until("upload", () -> got.size() == 2);
		// From here every path answers 200 with no body (length -1), so both engines get an empty
		// answer and must report failure.
		backend.canned("/", ex -> {
			ex.sendResponseHeaders(200, -1);
			ex.close();
		});
		ae.shareActivity("a-14", me, "门票到手", new File[] { f });
		Await.until("share again", () -> got.size() == 3);
		// This time the foreground uploadHead, which reports through the same callbacks.
		ue.uploadHead(me, "1", f);
		Await.until("upload again", () -> got.size() == 4);
		// The order shows each request answered before the next one; the upload messages are the
		// responses' own.
		assertEquals("[share, upload 上传成功, shareFail, uploadFail 上传失败]", got.toString());
	}

	/** A share goes out only once its photos are stored; a failed attempt frees the screen to try again. */
	@Test
	public void failedShareCanBeTriedAgain() throws Exception {
		backend.login();
		AddShareActivity add = addShare();
		add.findViewById(R.id.img_add).performClick();
		pick(add, tmp);
		add.findViewById(R.id.img_add).performClick();
		// Two photos are picked; the second is then moved away so its upload fails.
		File photo = new File(pick(add, tmp, "second.png")), away = new File(tmp.getRoot(), "away.png");
		((EditText) add.findViewById(R.id.edit_comment)).setText("门票到手");
		assertTrue(photo.renameTo(away));
		add.findViewById(R.id.tv_share).performClick();
		// The failure shows as the loading dialog going away while the screen stays open.
		Await.until("upload failed", () -> !ShadowDialog.getLatestDialog().isShowing());
		assertFalse(add.isFinishing());
		// Moving the file back lets the same screen try again.
		assertTrue(away.renameTo(photo));
		add.findViewById(R.id.tv_share).performClick();
		Await.until("share posted", add::isFinishing);
		View r = row(circle(Robolectric.buildActivity(MainActivity.class).setup().get()), 0);
		assertEquals(2, ((String[]) r.findViewById(R.id.ll_img_brower).getTag()).length);

		// A second share of a-14 by the same user is refused, and the dialog is dismissed.
		AddShareActivity again = addShare();
		again.findViewById(R.id.img_add).performClick();
		pick(again, tmp);
		((EditText) again.findViewById(R.id.edit_comment)).setText("再晒一次");
		again.findViewById(R.id.tv_share).performClick();
		Await.until("refused", () -> "已经晒过单了".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	/** Praising a share lights its heart; the circle then counts the praise. */
	@Test
	public void praiseAShare() {
		backend.login("13900139000", "123456");
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		ListView list = circle(c.get());
		TextView thumb = (TextView) row(list, 0).findViewById(R.id.img_share_thumb);
		// An unpraised share shows the placeholder text rather than a count.
		assertEquals("赞", thumb.getText().toString());
		thumb.performClick();
		Await.until("praised", () -> thumb.getText().toString().equals("1"));
		c.pause().resume();
		// After pause and resume the circle reloads and shows the backend's count of 3, so the 1
		// right after the click was not the total.
		Await.until("recounted", () -> ((TextView) row(list, 0).findViewById(R.id.img_share_thumb))
				.getText().toString().equals("3"));
	}

	/** A picked photo (also named by a file URI) becomes the share circle's background, stored by the backend. */
	@Test
	public void changeCircleBackground() throws Exception {
		MainActivity main = albumForBackground();
		String path = pick(main, tmp);
		assertEquals("d/photo.png,40*30;", FileUtils.getQiNiuPicKey("d", "file://" + path));
		Await.until("saved", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(path, SharePrefUtil.getString("backImage", ""));
		backend.login();
		// After a fresh login the preference holds the server's URL form instead of the local
		// path.
		assertEquals(backend.server().getBaseUrl() + "files/photo.png,40*30;", SharePrefUtil.getString("backImage", ""));
	}

	/** A background whose upload is refused is not set in the profile. */
	@Test
	public void refusedBackgroundUploadLeavesProfile() throws Exception {
		MainActivity main = albumForBackground();
		List<String> asked = new CopyOnWriteArrayList<>();
		// Under /app/, the first request gets a token and a domain; every later one gets an error
		// code.
		backend.canned("/app/", ex -> {
			asked.add(ex.getRequestURI().getPath());
			byte[] b = (asked.size() == 1 ? "{\"code\":0,\"data\":{\"token\":\"t\",\"domain\":\"d\"}}"
					: "{\"code\":1001,\"msg\":\"上传凭证无效\"}").getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		pick(main, tmp);
		Await.until("upload", () -> asked.size() == 2);
		long t = System.currentTimeMillis();
		// Waits 500 ms so the refusal is handled before the paths are checked.
		Await.until("upload answered", () -> System.currentTimeMillis() - t > 500);
		// Exactly these two paths: after the refused upload no further request is sent.
		assertEquals("[/app/common/getQiNiuToken, /app/common/upload]", asked.toString());
	}

	/** Each share target answers as on a device without it; the link can be copied. */
	@Test
	public void shareAnActivity() {
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
		share.findViewById(R.id.text_share1).performClick();
		assertEquals("您的微信版本不支持分享到朋友圈，请您下载最新版本！", ShadowToast.getTextOfLatestToast());
		share.findViewById(R.id.text_share2).performClick();
		assertEquals("您的手机没有下载微信，请您下载最新版本！", ShadowToast.getTextOfLatestToast());
		share.findViewById(R.id.text_share3).performClick();
		share.findViewById(R.id.text_share4).performClick();
		// Targets 3 and 4 add no toast of their own, so the count stays at 2.
		assertEquals(2, ShadowToast.shownToastCount());
		share.findViewById(R.id.text_share5).performClick();
		assertEquals("链接已经复制", ShadowToast.getTextOfLatestToast());
		ClipboardManager cm = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
		// Built without extras, the screen copies the download page link.
		assertTrue(cm.getText().toString().endsWith("/page/download.html"));
		assertFalse(share.isFinishing());
	}
}
