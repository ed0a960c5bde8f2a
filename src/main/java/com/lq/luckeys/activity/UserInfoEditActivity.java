/*
 * Lets the user edit the profile passed in as a BetUserBean extra (nickname, sex, birthday, email,
 * address and head picture) and saves it through UserEngine. Pressing the header's right button
 * saves at once when no new head picture was chosen. When one was chosen from the album or camera,
 * it first asks UserEngine for a Qiniu token; MyUsermCbk receives the token and starts the upload,
 * and the upload's progress handler calls saveUserInfo once it reports 1.0. The profile-update
 * callbacks then show the result, store the new head and nickname in preferences and close the
 * screen.
 */
package com.lq.luckeys.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lq.luckeys.MyApplication;
import com.lq.luckeys.R;
import com.lq.luckeys.bean.BetUserBean;
import com.lq.luckeys.bean.QiNiuTokenBean;
import com.lq.luckeys.network.impl.UserCallback;
import com.lq.luckeys.network.req.UserEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.network.resp.GetQiniuTokenResp;
import com.lq.luckeys.support.app.ImageLoader;
import com.lq.luckeys.support.app.QiniuUploadManager;
import com.lq.luckeys.util.EncodeUTFUtils;
import com.lq.luckeys.util.FileUtils;
import com.lq.luckeys.util.LogUtil;
import com.lq.luckeys.util.SharePrefUtil;
import com.lq.luckeys.util.ToastUtils;
import com.lq.luckeys.view.dialog.AbstractDialogOperate;
import com.lq.luckeys.view.dialog.ChangeUserImgDialog;
import com.lq.luckeys.view.photo.imageloader.MyAdapter;
import com.lq.luckeys.view.photo.imageloader.SelectPhotoActivity;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class UserInfoEditActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{
	
	/**
	 * Receives UserEngine results; it is registered only between onResume and onPause.
	 */
	private MyUsermCbk mCbk;
	private UserEngine mUserEngine;

	private EditText edit_nickname;
	private TextView edit_phone_num;
	private EditText edit_email;
	private EditText edit_password;
	private ImageView img_header;

	/**
	 * Profile read from the intent extra "betUserBean"; when it is null the form fields start
	 * empty.
	 */
	private BetUserBean betUserBean;
	private EditText edit_address;
	private TextView tv_edit_birthday;

	/**
	 * Sex code sent with the profile: "1" for the man button, "0" for the woman button, and "1" if
	 * no button change is ever reported.
	 */
	private String sex="1";
	/**
	 * Local path or URI of a newly picked head picture; empty means the head is unchanged, so
	 * saving skips the token and upload steps.
	 */
	private String headerLocalUri = "";
	/**
	 * Qiniu key of the uploaded head, set in uploadHeaderImg and sent with the profile; it stays
	 * empty when no new picture is uploaded.
	 */
	private String mQiNiuKey = "";
	private AbstractDialogOperate dialogOperate;
	private ChangeUserImgDialog userImgDialog;

	/** 调用系统相机返回码 */
	public static final int REQUEST_CAMERA = 1001;
	/** 调用系统相册返回码 */
	public static final int REQUEST_GALLERY = 1002;
	/** 系统裁剪返回码 */
	public static final int CROP_BIG_PICTURE = 1000;
	public static final int CROP_OUTPUT_X = 200;
	public static final int CROP_OUTPUT_Y = 200;

	/** 相机拍照图片本地File */
	private Uri imageUri;

	/**
	 * Created anew on each birthday click.
	 */
	private DatePickerDialog dlg;
	private String mYear;
	private String mMonth;
	private String mDay;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_edit_userinfo);
	}

	@Override
	public void beforeInitView() {
		// Runs before initView, which reads betUserBean to fill the form.
		betUserBean=(BetUserBean) getIntent().getSerializableExtra("betUserBean");
		mUserEngine = new UserEngine();
		mCbk = new MyUsermCbk();
	}

	@Override
	public void initView() {
		setTitle("编辑个人资料");
		setHeaderRightText("保存");
		img_header = (ImageView) findViewById(R.id.img_header);
		img_header.setOnClickListener(this);
		edit_nickname = (EditText) findViewById(R.id.edit_nickname);
		edit_phone_num = (TextView) findViewById(R.id.edit_phone_num);
		edit_email = (EditText) findViewById(R.id.edit_email);
		edit_password = (EditText) findViewById(R.id.edit_password);
		edit_address = (EditText) findViewById(R.id.edit_address);
		tv_edit_birthday=(TextView)findViewById(R.id.tv_edit_birthday);
		tv_edit_birthday.setOnClickListener(this);
		RadioGroup rg_sex=(RadioGroup)findViewById(R.id.rg_sex);
		rg_sex.setOnCheckedChangeListener(this);
		// The radio listener is set before check(), so checking the bean's button also updates sex
		// through onCheckedChanged.
		if (betUserBean!=null) {
			edit_nickname.setText(betUserBean.getNickName());
			edit_phone_num.setText(betUserBean.getUserPhone());
			rg_sex.check(getCheckId(betUserBean.getSex()));
			tv_edit_birthday.setText(betUserBean.getBirthday());
			edit_email.setText(betUserBean.getEmail());
			edit_address.setText(betUserBean.getAddress());
			ImageLoader.loadQiNiuImage(betUserBean.getUserHead(), img_header);
		}
		// Builds the head-picture dialog; the img_header click in onViewClick relies on
		// userImgDialog being set here.
		initValues();
	}

	@Override
	public void afterInitView() {

	}

	@Override
	public void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.img_header:
			userImgDialog.showDialogBottom(0.5f);
			break;
		case R.id.tv_edit_birthday:
			initDatePicker();
			break;
		// Save: with a new head picture the save waits for the token and upload chain; otherwise
		// the profile is sent at once with the current mQiNiuKey.
		case R.id.tv_header_right:
			if (!TextUtils.isEmpty(headerLocalUri)) {
				requestQiNiuToken();
			} else {
				saveUserInfo();
			}
			break;
		default:
			break;

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mUserEngine.register(mCbk);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mUserEngine.unregister(mCbk);
	}
	/**
	 * Reads the form and sends it with the stored user uuid and device token, each "" if absent.
	 * Nickname and address are trimmed and UTF-8 encoded, email is only trimmed, and the birthday
	 * is sent exactly as displayed. The result arrives in MyUsermCbk's profile-update callbacks.
	 */
	private void saveUserInfo() {
		String nickName = edit_nickname.getText().toString().trim();
		String address = edit_address.getText().toString().trim();
		String email = edit_email.getText().toString().trim();
		String birthday=tv_edit_birthday.getText().toString();
		mUserEngine.updateUser(
				SharePrefUtil.getString("userUuid", ""),
				EncodeUTFUtils.encodeUtf8(nickName),
				EncodeUTFUtils.encodeUtf8(address), sex,
				email,
				birthday, mQiNiuKey,"",SharePrefUtil.getString("devicetoken", ""));
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rb_man:
			sex="1";
			break;
		case R.id.rb_woman:
			sex="0";
			break;
		default:
			break;
		}
	}
	/**
	 * The dialog opens on today's date, not on the birthday already shown.
	 */
	private void initDatePicker() {
		Log.d("mReplay", "initDatePicker");
		Calendar cal = Calendar.getInstance();
		dlg = new DatePickerDialog(this, m_DateOnDateSetListener, cal.get(Calendar.YEAR),
				cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
		dlg.setCanceledOnTouchOutside(false);
		dlg.show();
	}

	private DatePickerDialog.OnDateSetListener m_DateOnDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			Log.d("mReplay", "year:" + year + "monthOfYear:" + monthOfYear + "dayOfMonth:" + dayOfMonth);
			mYear = String.valueOf(year);
			mMonth = String.valueOf(monthOfYear + 1);
			mDay = String.valueOf(dayOfMonth);
			tv_edit_birthday.setText(mYear + "-" + mMonth + "-" + mDay);
		}
	};
	/**
	 * 获取单选按钮checkid
	 * 
	 * @param sex
	 * @return
	 */
	private int getCheckId(String sex) {
		// Any value other than "0", including "1" or an unknown code, selects the man button.
		return sex.equals("0") ? R.id.rb_woman : R.id.rb_man;
	}
	//更改头像dialog初始化
	private void initValues() {
		userImgDialog=new ChangeUserImgDialog(this);
		// Each choice closes the bottom dialog first, then starts the camera or the single-photo
		// album picker.
		dialogOperate = new AbstractDialogOperate() {
			@Override
			public void executeHeaderPicTakePhotoOperate() {
				userImgDialog.cancel();
				goCamare();
			}
			@Override
			public void executeHeaderPicAlbumOperate() {
				userImgDialog.cancel();
				addPhoto();

			}
			@Override
			public void executeHeaderPicCancelOperate() {
				userImgDialog.cancel();
			}
		};
		userImgDialog.setaDialogOperate(dialogOperate);
	}
	/** 调用系统相机 */
	private void operateCamera() {
		Intent intent = new Intent();
		intent.setAction("android.media.action.IMAGE_CAPTURE");
		startActivityForResult(intent, REQUEST_CAMERA);
	}
	
	protected void goCamare() {

		// The camera writes the photo to imageUri instead of returning it, so onActivityResult
		// reads the picture back from that URI.
		Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		imageUri = getOutputMediaFileUri();
		openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		startActivityForResult(openCameraIntent, REQUEST_CAMERA);
	}
	
	private String cameraPath = "";

	@SuppressLint("SimpleDateFormat")
	protected Uri getOutputMediaFileUri() {
		// This path, named by the current millis plus ".jpg", is used as a directory: it is
		// created if missing, and the photo file is placed inside it.
		File mediaStorageDir = new File(FileUtils.getDownloadSavePath(this) +
						File.separator
						+ System.currentTimeMillis() + ".jpg");
				
		// Create the storage directory if it does not exist
		if (!mediaStorageDir.exists()) {
			if (!mediaStorageDir.mkdirs()) {
				Log.d("MyCameraApp", "failed to create directory");
				// With no directory there is no output URI; imageUri becomes null, and
				// onActivityResult then ignores the camera result.
				return null;
			}
		}

		// Create a media file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		File mediaFile;

		String mImageName = "IMG_" + timeStamp + ".jpg";
		mediaFile = new File(mediaStorageDir.getPath() + File.separator + mImageName);
		// cameraPath holds the same file as a plain absolute path.
		cameraPath = mediaFile.getAbsolutePath();
		return Uri.fromFile(mediaFile);
	}

	/**
	 * 调用系统相册
	 */
	private void operateGallery() {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, REQUEST_GALLERY);
	}
	/**
	 * 请求七牛
	 */
	private void requestQiNiuToken(){
		// The answer comes back in MyUsermCbk.onGetQiNiuTokenSuccess or onGetQINiuTokenFail.
		mUserEngine.getQiNiuToken();
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1111 is the request and result code used with SelectPhotoActivity. The shared static
		// selection list is copied, then cleared and set to null, and only its first path is kept.
		if (requestCode == 1111 && resultCode == 1111) {
			ArrayList<String> list = new ArrayList<String>();
			for (int i = 0; i < MyAdapter.mSelectedImage.size(); i++) {
				list.add(MyAdapter.mSelectedImage.get(i));
			}
			MyAdapter.mSelectedImage.clear();
			MyAdapter.mSelectedImage = null;
			headerLocalUri = list.get(0);
			ImageLoader.loadSdcardImage(list.get(0),img_header);
		} else if (requestCode == CROP_BIG_PICTURE) { // 调用照片裁剪后返回值
			Bitmap bitmap = data.getParcelableExtra("data");
		} else if (requestCode == REQUEST_CAMERA) {
			if (resultCode == RESULT_OK && imageUri != null) {
				// The camera writes to imageUri (EXTRA_OUTPUT) and returns no data. The stored value
				// is the "file:..." URI built in getOutputMediaFileUri.
				headerLocalUri = imageUri.toString();
				ImageLoader.loadSdcardImage(imageUri.toString(), img_header);
			}
		}
	}

	private void onupload(String imgUri) {
		String userUuid = SharePrefUtil.getString("userUuid", null);
		// Sends the file at imgUri as the head picture, with the stored uuid and type "1".
		mUserEngine.uploadHead(userUuid, "1", new File(imgUri));

	}
	/** 换头像 */
	private void addPhoto() {
		Intent intent = new Intent(this, SelectPhotoActivity.class);
		intent.putExtra("type_check_photo", "one");
		// Request code 1111 is matched in onActivityResult.
		startActivityForResult(intent, 1111);
	}
	
	public String saveBmp(Bitmap mBitmap){
		// Writes the bitmap as a quality-100 JPEG to a millis-named file in the download folder,
		// creating the folder first. It returns the file path; a write error is printed and the
		// path is still returned.
		File dirFile = new File(FileUtils.getDownloadSavePath(this));
		if(!dirFile.exists()){     //如果文件夹不存在时，就创建该文件夹
			dirFile.mkdirs();
		}
		File myCaptureFile = new File(FileUtils.getDownloadSavePath(this)+File.separator+System.currentTimeMillis() + ".jpg");
		Uri.fromFile(myCaptureFile);
        try {
            if (!myCaptureFile.exists()) {
            	myCaptureFile.createNewFile();
            }
            FileOutputStream fOut = new FileOutputStream(myCaptureFile);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myCaptureFile.toString();
	}

	//上传头像到七牛，上传完成后保存用户资料
	private void uploadHeaderImg(String domain, String token) {
		// The loading dialog is hidden in onUpdateUserProfileSuccess (only when headerLocalUri is
		// non-empty), or when the upload or the save fails.
		showLoadingDialog();

		if (!TextUtils.isEmpty(headerLocalUri)) {
			// The upload key is the local file name, while mQiNiuKey, built from the domain and
			// the same URI, is the value the profile stores.
			String fileName = FileUtils.getFileName(headerLocalUri);
			mQiNiuKey = FileUtils.getQiNiuPicKey(domain,headerLocalUri);
			if (headerLocalUri.startsWith("file:///")) {
				headerLocalUri = headerLocalUri.substring(7, headerLocalUri.length());
			}
			QiniuUploadManager.getInstance().getManager().put(headerLocalUri, fileName, token, new UpCompletionHandler() {
				@Override
				public void complete(String key, ResponseInfo info, JSONObject res) {
					LogUtil.i("qiniu  " + mQiNiuKey + "  \r\n " +
							info + "  \r\n  " + res);
					// Only failures are handled here; success continues through the progress
					// handler.
					if (info.error != null) {
						hiddenLoadingDialog();
						ToastUtils.show(UserInfoEditActivity.this, "上传失败");
					}
				}
			}, new UploadOptions(null, null, false, new UpProgressHandler() {
				@Override
				public void progress(String key, double percent) {
					Log.i("qiniu", key + ": " + percent);
					// The profile save starts when progress reaches 1.0. The completion handler
					// logs, and reports a failed upload.
					if (percent == 1.0) {
						saveUserInfo();
					} else {
						// Shows the whole percentage; for example, 0.437 shows 43%.
						setLoadingDialogText("正在上传：" + (int) (percent * 100) + "%");
					}
				}
			},
					null));
		}
	}
	/**
	 * Handles UserEngine results for this screen; the token and profile-update callbacks drive the
	 * save chain.
	 */
	protected class MyUsermCbk extends UserCallback.Stub{
		
		@Override
		public void onUpdateUserProfileFail(int errCode, BaseResp rsp) {
			super.onUpdateUserProfileFail(errCode, rsp);
			hiddenLoadingDialog();
			ToastUtils.show(UserInfoEditActivity.this, rsp.getMsg());
		}
		@Override
		public void onUpdateUserProfileSuccess(int errCode, BaseResp rsp) {
			super.onUpdateUserProfileSuccess(errCode, rsp);
			ToastUtils.show(UserInfoEditActivity.this, "保存成功");
			// Head and nickname are written to preferences only when a new picture was uploaded; a
			// save without one leaves the stored nickname unchanged.
			if (!TextUtils.isEmpty(headerLocalUri)) {
				SharePrefUtil.putString("userHeaderLocal", headerLocalUri);
				SharePrefUtil.putString("userHeader", mQiNiuKey);
				String nickName = edit_nickname.getText().toString();
				SharePrefUtil.putString("nickname", nickName);
				hiddenLoadingDialog();
			}
			// Flags the change on the application object before closing the screen.
			MyApplication.getInstance().setChangeUserBg(true);
			finish();
		}
		@Override
		public void onUploadHeadSuccess(int errCode, BaseResp rsp) {
			super.onUploadHeadSuccess(errCode, rsp);
		}
		
		@Override
		public void onGetQiNiuTokenSuccess(int errCode, BaseResp rsp){
			GetQiniuTokenResp qiniuTokenResp=(GetQiniuTokenResp)rsp;
			QiNiuTokenBean qiniuTokenBean=qiniuTokenResp.getData();
			// With an empty token nothing is uploaded, and the save does not run.
			if (!TextUtils.isEmpty(qiniuTokenBean.getToken())) {
				uploadHeaderImg(qiniuTokenBean.getDomain(), qiniuTokenBean.getToken());
			}
		}
		@Override
		public void onGetQINiuTokenFail(int errCode, BaseResp rsp){
			ToastUtils.show(UserInfoEditActivity.this, rsp.getMsg());
		}
	}
}
