/*
 * Screen for sharing a comment with up to three photos on the activity whose uuid arrives in the
 * "ActivityUuid" extra. Photos chosen in SelectPhotoActivity come back through the static
 * MyAdapter.mSelectedImage list in onActivityResult and are shown as thumbnails. Tapping share
 * uploads the photos one by one: a token is requested, then onGetQiNiuTokenSuccess uploads the
 * photo at uploadIndex and advances it. At 100% the progress handler asks for the next token or,
 * after the last photo, sends the share with the collected keys. The engine callbacks are
 * registered only between onResume and onPause.
 */
package com.lq.luckeys.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lq.luckeys.R;
import com.lq.luckeys.bean.QiNiuTokenBean;
import com.lq.luckeys.network.impl.ActivityCallback;
import com.lq.luckeys.network.impl.UserCallback;
import com.lq.luckeys.network.req.ActivityEngine;
import com.lq.luckeys.network.req.UserEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.network.resp.GetQiniuTokenResp;
import com.lq.luckeys.support.app.ImageLoader;
import com.lq.luckeys.support.app.QiniuUploadManager;
import com.lq.luckeys.util.EncodeUTFUtils;
import com.lq.luckeys.util.FileUtils;
import com.lq.luckeys.util.LogUtil;
import com.lq.luckeys.util.ToastUtils;
import com.lq.luckeys.view.photo.imageloader.MyAdapter;
import com.lq.luckeys.view.photo.imageloader.SelectPhotoActivity;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;

import java.util.ArrayList;

import org.json.JSONObject;

public class AddShareActivity extends BaseActivity {

	private EditText editComents;
	private ImageView img_add;
	private LinearLayout ll_shareimg;
	/**
	 * Local paths of the chosen photos, in pick order; onActivityResult keeps it at three or
	 * fewer.
	 */
	private ArrayList<String> imageList;
	private UserEngine mUserEngine;
	private ActivityEngine mEngine;
	private MyUsermCbk mUCbk;
	private MyActivityCbk mCallBack;

	/**
	 * Keys of the uploaded photos, each appended right after the previous one with no separator
	 * added here; the whole string is sent with the share.
	 */
	private StringBuffer qiNiuKey = null;
	/**
	 * Position in imageList of the next photo to upload.
	 */
	private int uploadIndex = 0;
	private String mActivityUuid;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_add_share);
	}

	@Override
	public void beforeInitView() {
		mUserEngine = new UserEngine();
		mUCbk = new MyUsermCbk();
		mEngine = new ActivityEngine();
		mCallBack = new MyActivityCbk();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registered here and removed in onPause, so token and share results that arrive while the
		// screen is paused are not handled by it.
		mUserEngine.register(mUCbk);
		mEngine.register(mCallBack);
		qiNiuKey = new StringBuffer("");
		// Hides the add button once three photos are held, matching the cap in onActivityResult;
		// imageList already exists here because afterInitView runs in onCreate.
		if (imageList.size() == 3) {
			img_add.setVisibility(View.GONE);
		} else {
			img_add.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mUserEngine.unregister(mUCbk);
		mEngine.unregister(mCallBack);
	}

	@Override
	public void initView() {

		img_add = (ImageView) findViewById(R.id.img_add);
		img_add.setOnClickListener(this);
		editComents = (EditText) findViewById(R.id.edit_comment);
		TextView tv_share = (TextView) findViewById(R.id.tv_share);
		tv_share.setOnClickListener(this);
		ll_shareimg = (LinearLayout) findViewById(R.id.ll_shareimg);
	}

	@Override
	public void afterInitView() {
		imageList = new ArrayList<String>();
		mActivityUuid = getIntent().getStringExtra("ActivityUuid");
	}

	@Override
	public void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.tv_share:
			uploadImageList();
			break;
		case R.id.img_add:
			addPhoto();
			break;
		default:
			break;
		}
	}

	private void requestAddShare() {

		// Without an activity uuid nothing is sent and no message is shown.
		if (!TextUtils.isEmpty(mActivityUuid)) {
			String comment = editComents.getText().toString();
			LogUtil.i("requestAddShare" + qiNiuKey.toString());
			mEngine.queryShareActivity(EncodeUTFUtils.encodeUtf8(comment),
					mActivityUuid, qiNiuKey.toString());
		}

	}

	private void requestQiNiuToken() {
		mUserEngine.getQiNiuToken();
		showLoadingDialog();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		int i;
		// 1111 is both the request code sent in addPhoto and the result code the picker must
		// return; any other pair is ignored.
		if (requestCode == 1111 && resultCode == 1111) {

			// Copies picked paths in order until three are held and drops the rest: with two held
			// and three picked, only the first picked path is added.
			for (i = 0; i < MyAdapter.mSelectedImage.size(); i++) {
				if (imageList.size() < 3) {
					imageList.add(MyAdapter.mSelectedImage.get(i));
				}
			}
			// The shared static list is emptied and then set to null once its paths are copied, so
			// they are not taken from it twice.
			MyAdapter.mSelectedImage.clear();
			MyAdapter.mSelectedImage = null;
			// Thumbnails are rebuilt from the whole list each time, at 200 by 200 pixels with
			// 5-pixel margins.
			ll_shareimg.removeAllViews();
			for (i = 0; i < imageList.size(); i++) {
				ImageView imageView = new ImageView(this);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				ImageLoader.loadSdcardImage(imageList.get(i), imageView);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						200, 200);
				lp.setMargins(5, 5, 5, 5);
				imageView.setLayoutParams(lp);
				ll_shareimg.addView(imageView);

			}

		}

	}

	private void addPhoto() {
		Intent intent = new Intent(this, SelectPhotoActivity.class);
		intent.putExtra("type_check_photo", "more");
		startActivityForResult(intent, 1111);
	}

	private void uploadImageList() {

		String comments = editComents.getText().toString().trim();
		if (TextUtils.isEmpty(comments)) {
			ToastUtils.show(this, "评论不能为空");
		} else {
			// With no photos the comment is shared at once.
			if (imageList.size() > 0) {
				// Each attempt uploads the list from its first photo, with no keys from an earlier one.
				uploadIndex = 0;
				qiNiuKey = new StringBuffer("");
				requestQiNiuToken();
			} else {
				requestAddShare();
			}

		}

	}

	private void uploadSharerImg(String qiNiuDomain, String token) {
		String imgUrl = imageList.get(uploadIndex);
		if (!TextUtils.isEmpty(imgUrl)) {
			// The file name is the upload key, while the key appended to qiNiuKey is built from
			// the domain and path. It is appended before the upload's outcome is known.
			String key = FileUtils.getFileName(imgUrl);
			String qiNiuKeyStr = FileUtils.getQiNiuPicKey(qiNiuDomain, imgUrl);
			qiNiuKey.append(qiNiuKeyStr);

			QiniuUploadManager.getInstance()
					.getManager()
					.put(imgUrl, key, token, new UpCompletionHandler() {
						@Override
						public void complete(String key, ResponseInfo info,
								JSONObject res) {
							LogUtil.i("qiniu" + "  " + key + "  " + "\r\n "
									+ info + "  " + "\r\n  " + res);
							// A failed upload ends the attempt; nothing is shared.
							if (info.error != null) {
								hiddenLoadingDialog();
								ToastUtils.show(AddShareActivity.this, "上传失败");
							}
						}
					}, new UploadOptions(null, null, false,
							new UpProgressHandler() {
								@Override
								public void progress(String key, double percent) {
									Log.i("qiniu", key + ": " + percent);
									// At 100% (the image is stored) another token is requested while
									// images remain; that token's callback starts the next image. After
									// the last image the share is requested.
									if (percent == 1) {

										// request a token for the next image once this one is done
										if (uploadIndex < imageList.size()) {
											requestQiNiuToken();
										} else {
											requestAddShare();
										}
									} else {
										// Below 100% the dialog shows the truncated percentage, so
										// 0.457 becomes 45%.
										setLoadingDialogText("正在上传："
												+ (int) (100 * percent) + "%");
									}
								}
							}, null));
		}
	}

	protected class MyUsermCbk extends UserCallback.Stub {

		@Override
		public void onUploadHeadSuccess(int errCode, BaseResp rsp) {
			super.onUploadHeadSuccess(errCode, rsp);

		}

		@Override
		public void onGetQiNiuTokenSuccess(int errCode, BaseResp rsp) {
			// The response is cast to GetQiniuTokenResp, the type this callback expects.
			GetQiniuTokenResp qiniuTokenResp = (GetQiniuTokenResp) rsp;

			QiNiuTokenBean qiniuTokenBean = qiniuTokenResp.getData();
			// An empty token starts no upload, leaves uploadIndex unchanged and ends the attempt.
			if (!TextUtils.isEmpty(qiniuTokenBean.getToken())) {
				uploadSharerImg(qiniuTokenBean.getDomain(),
						qiniuTokenBean.getToken());
				// Advanced after the upload is started; the share is requested once the last
				// upload has finished (see the progress handler).
				uploadIndex++;
				// The index was already advanced, so the message counts from one: the first photo
				// shows 1.
				ToastUtils.show(AddShareActivity.this, "正在上传第" + uploadIndex + "张");
			} else {
				hiddenLoadingDialog();
			}

		}

		@Override
		public void onGetQINiuTokenFail(int errCode, BaseResp rsp) {
			// A token failure ends the attempt; the next tap on share resets uploadIndex and the
			// keys.
			ToastUtils.show(AddShareActivity.this, rsp.getMsg());
			hiddenLoadingDialog();
		}
	}

	protected class MyActivityCbk extends ActivityCallback.Stub {

		@Override
		public void onShareActivitySuccess(int errCode, BaseResp rsp) {
			// Only a successful share closes the screen.
			ToastUtils.show(AddShareActivity.this, "分享成功");
			hiddenLoadingDialog();
			finish();
		}

		@Override
		public void onShareActivityFail(int errCode, BaseResp rsp) {
			// The screen stays open on failure; tapping share again uploads every photo from the
			// first.
			ToastUtils.show(AddShareActivity.this, rsp.getMsg());
			hiddenLoadingDialog();
		}

	}

}
