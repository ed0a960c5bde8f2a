/*
 * Shows the current user's share list in a pull-to-refresh list, under a header with a background
 * image, avatar and nickname read from SharePrefUtil. Pages come from
 * ActivityEngine.querySharePage, reach MyActivityCbk, and finishRefresh either replaces or appends
 * them. Tapping the background opens a camera/album dialog. The chosen image's path flows through
 * onActivityResult, a Qiniu token request, the upload in uploadUserBgImg and a profile update, and
 * on success it is saved as "backImage". Both engine callbacks are registered only between
 * onResume and onPause.
 */
package com.lq.luckeys.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lq.luckeys.R;
import com.lq.luckeys.activity.UserInfoActivity;
import com.lq.luckeys.adpater.ShareListAdapter;
import com.lq.luckeys.bean.QiNiuTokenBean;
import com.lq.luckeys.bean.ShareBean;
import com.lq.luckeys.bean.ShareDetailBean;
import com.lq.luckeys.network.impl.ActivityCallback;
import com.lq.luckeys.network.impl.UserCallback;
import com.lq.luckeys.network.req.ActivityEngine;
import com.lq.luckeys.network.req.UserEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.network.resp.GetQiniuTokenResp;
import com.lq.luckeys.network.resp.SharePageResp;
import com.lq.luckeys.support.app.ImageLoader;
import com.lq.luckeys.support.app.QiniuUploadManager;
import com.lq.luckeys.util.DateUtils;
import com.lq.luckeys.util.FileUtils;
import com.lq.luckeys.util.LogUtil;
import com.lq.luckeys.util.SharePrefUtil;
import com.lq.luckeys.util.ToastUtils;
import com.lq.luckeys.view.dialog.AbstractDialogOperate;
import com.lq.luckeys.view.dialog.ChangeUserImgDialog;
import com.lq.luckeys.view.photo.imageloader.MyAdapter;
import com.lq.luckeys.view.photo.imageloader.SelectPhotoActivity;
import com.lq.luckeys.view.refresh.XListView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//晒单
public class ShareListFragment extends BaseFragment implements AdapterView.OnItemClickListener, 
                                                               View.OnClickListener,
                                                               XListView.IXListViewListener{

	
	//裁剪图片
	public static final int CROP_BIG_PICTURE = 1000;
	
	/**
	 * Request code for the system camera, matched again in onActivityResult.
	 */
	public static final int REQUEST_CAMERA  = 1001;
	
	   //选取图片
    public static final int REQUEST_GALLERY = 1002;
	
	private XListView      mListView;//获奖列表
	
	private ShareListAdapter adapter;
	
	private ActivityEngine mEngine;
	private MyActivityCbk  mCallBack;
	
	private List<ShareDetailBean>    shareDetailBeans;
	
	/**
	 * Page sent to queryShareList: onRefresh resets it to 1 and onLoadMore raises it by one.
	 */
	private int mPage = 1;
	
	/**
	 * Set by onRefresh so finishRefresh replaces the adapter data instead of appending; cleared
	 * once that refreshed page arrives.
	 */
	private boolean isRefresh = false;
	
	/**
	 * Last page response; finishRefresh compares its page number with its total pages.
	 */
	private ShareBean  shareBean;
		
	private  ImageView   img_backimg;//背景图片
	
	private ChangeUserImgDialog       userImgDialog;
	
	private AbstractDialogOperate     dialogOperate;
	
	private ImageView  imgHeaderView;//头像
	
	private TextView   tv_nickname;
	
	/**
	 * Single shared instance handed out by getInstance.
	 */
	public static ShareListFragment f;
	//用来存储图片本机URI
	private String userBgLocalUri = "";
	
	private UserEngine    mUserEngine;
	private MyUsermCbk    mCbk;
	
	/**
	 * Drives the background-image chain: token success starts the upload, and profile-update
	 * success stores the new image path.
	 */
	protected class  MyUsermCbk extends UserCallback.Stub{
		@Override
		public void onUpdateUserProfileFail(int errCode, BaseResp rsp) {
			super.onUpdateUserProfileFail(errCode, rsp);
			
			ToastUtils.show(getActivity(), "修改失败");
		}
		@Override
		public void onUpdateUserProfileSuccess(int errCode, BaseResp rsp) {
			super.onUpdateUserProfileSuccess(errCode, rsp);
			
			ToastUtils.show(getActivity(), "修改成功");
			
			// An empty path means no new image came from the last activity result, so nothing is
			// stored or reloaded.
			if(!TextUtils.isEmpty(userBgLocalUri)) {
				
			    //将图片保存本地
				SharePrefUtil.putString("backImage", userBgLocalUri);
				
				if(img_backimg!=null)
					ImageLoader.loadQiNiuImage(SharePrefUtil.getString("backImage", ""), img_backimg);
			}
		}

		//上传头像
		@Override
		public void onUploadHeadSuccess(int errCode, BaseResp rsp) {
			super.onUploadHeadSuccess(errCode, rsp);
	
		}
		//获取七牛TOKEN
		@Override
		public void onGetQiNiuTokenSuccess(int errCode, BaseResp rsp) {
			// The cast expects the token response to be a GetQiniuTokenResp.
			GetQiniuTokenResp qiniuTokenResp=(GetQiniuTokenResp)  rsp;
			QiNiuTokenBean qiniuTokenBean = qiniuTokenResp.getData();
			
			// With an empty token no upload is attempted.
			if(!TextUtils.isEmpty(qiniuTokenBean.getToken())){
			
				
				uploadUserBgImg(qiniuTokenBean.getDomain(), qiniuTokenBean.getToken());
			
			}
		}

		@Override
		public void onGetQINiuTokenFail(int errCode, BaseResp rsp) {
			ToastUtils.show(getActivity(), rsp.getMsg());
		}
	}
	
	/**
	 * Creates the fragment on first call and returns that same object afterwards.
	 */
	public static ShareListFragment getInstance(){
		if(f==null){
			
			f = new ShareListFragment();
		}
		return f;
		
	}
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		mEngine = new ActivityEngine();
		mCallBack = new MyActivityCbk();
		
		mUserEngine = new UserEngine();
		mCbk= new MyUsermCbk();
		
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		 View v = inflater.inflate(R.layout.fragment_share_list, null);
		 initView(v);
		return v;
	}
	
	public void onFragmentResume(){
		// Reloads from page 1 and replaces the list, as a pull-down does.
		onRefresh();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Registered here and unregistered in onPause, so these callbacks are attached only while
		// the fragment is resumed.
		mEngine.register(mCallBack);
		
		mUserEngine.register(mCbk);
		
		onFragmentResume();
		
		// Rereads the stored profile values on each resume, so changes saved elsewhere appear when
		// returning.
		initUserInfo();
	}
	@Override
	public void onPause() {
		super.onPause();
		
		mUserEngine.unregister(mCbk);
		mEngine.unregister(mCallBack);
	}
	
	@SuppressLint("CutPasteId")
	private void initView(View v){
		
		// The header is a separate layout added to the list, so it scrolls with the entries.
		View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_list_share, null);
		
		img_backimg     = (ImageView) headerView.findViewById(R.id.img_backimg);
		img_backimg.setOnClickListener(this);
		
	    imgHeaderView   = (ImageView) headerView.findViewById(R.id.img_share_header);
		
		tv_nickname     =  (TextView) headerView.findViewById(R.id.tv_nickname);
		imgHeaderView.setOnClickListener(this);
		
		mListView       = (XListView) v.findViewById(R.id.list_share);
		
		shareDetailBeans = new ArrayList<ShareDetailBean>();
		
		adapter         = new  ShareListAdapter(getActivity(), shareDetailBeans);
		
		mListView.addHeaderView(headerView);
		
		mListView.setAdapter(adapter);
		
		mListView.setOnItemClickListener(this);
		
		mListView.setXListViewListener(this);
		
		mListView.setRefreshTime(DateUtils.getRefreshDate());
		
		// Load-more stays off until finishRefresh learns there are further pages.
		mListView.setPullLoadEnable(false);
		
		initUserInfo();
		
		
		
	}
	
	
	private void initUserInfo(){
		
		if(img_backimg!=null){
			
			
			
			ImageLoader.loadQiNiuImage(SharePrefUtil.getString("backImage", ""), img_backimg);
			
		}
		
		if(imgHeaderView!=null) {
			
			// The "userHeader" value wins; "userHeaderLocal" is used only when it is empty.
			if(!TextUtils.isEmpty(SharePrefUtil.getString("userHeader", ""))){
				
				String header = SharePrefUtil.getString("userHeader", "");
				ImageLoader.loadQiNiuRoundImage(header, imgHeaderView);
				
			}else if(!TextUtils.isEmpty(SharePrefUtil.getString("userHeaderLocal", ""))){
				
				
				String header = SharePrefUtil.getString("userHeaderLocal", "");
				ImageLoader.loadQiNiuRoundImage(header, imgHeaderView);
			}
		}
		
		if(tv_nickname!=null){
			tv_nickname.setText(SharePrefUtil.getString("nickname", ""));
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
	}
	@Override
	public void onClick(View view) {
		
		switch (view.getId()) {

		case R.id.img_backimg:
			
		
			
			initCheckUserImageDialog();
			
			break;

			case R.id.img_share_header:
				
				//查看用户信息
				getUserInfo();
				
			break;
		}
		
	}
	
	
 /**
  * A new dialog is built on every tap; each action cancels it before acting.
  */
 private void initCheckUserImageDialog(){
		
		userImgDialog  = new ChangeUserImgDialog(getActivity());
		
		dialogOperate = new AbstractDialogOperate() {
			
			//拍照
			@Override
			public void executeHeaderPicTakePhotoOperate() {

				userImgDialog.cancel();
				operateCamera();
			}
			
			//选相册
			@Override
			public void executeHeaderPicAlbumOperate() {

				userImgDialog.cancel();
				addPhoto();
			}
			//取消
			@Override
			public void executeHeaderPicCancelOperate() {
			
					userImgDialog.cancel();
			}
		};
		
		userImgDialog.setaDialogOperate(dialogOperate);
		
		userImgDialog.showDialogBottom(0.5f);
	}
	
	  //拍照相册视频参数调用
	private void operateCamera() {
		
		Intent intent = new Intent();
		// 指定开启系统相机的Action
		intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
		startActivityForResult(intent, REQUEST_CAMERA); 
	}
	private void addPhoto() {
		
		Intent intent = new Intent(getActivity(),SelectPhotoActivity.class);
		intent.putExtra("type_check_photo", "one");
		// Request code 1111 is checked together with result code 1111 in onActivityResult; "one"
		// asks the picker for a single image.
		startActivityForResult(intent, 1111); 
		
	}
	
	   private void getUserInfo(){
	    	
	    	Intent intent = new Intent(getActivity(), UserInfoActivity.class);
	    	
	    	// Passes the signed-in user's own uuid, so the opened profile is the current user's.
	    	intent.putExtra("betuseruuid", SharePrefUtil.getString("userUuid", ""));
	    	
	    	startActivity(intent);
	    	
	    }
	   /**服务器获取晒单列表
	     * @param page
	     * 返回值  void
	     */
		private void queryShareList(int page){
			
			mEngine.querySharePage(SharePrefUtil.getString("userUuid", ""), page);
		}
		
		
		
		
		//----------------------相机相册-----------------------
	
		
	
		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			Bitmap photo=null;
			// Only the image of this result is uploaded; a cancelled one leaves nothing to upload.
			userBgLocalUri = "";
			
			//相册选择图片
			if (requestCode == 1111 && resultCode ==  1111) {
				
	            ArrayList<String>  list = new ArrayList<String>();
				
				// The selection is copied before the shared static list is cleared and set to
				// null.
				for (int i = 0; i < MyAdapter.mSelectedImage.size(); i++) {
					
					list.add(MyAdapter.mSelectedImage.get(i));
				}
				
				MyAdapter.mSelectedImage.clear();
				
				MyAdapter.mSelectedImage=null;

				// Only the first selected path is kept and uploaded.
				userBgLocalUri = list.get(0);
			
				
				ImageLoader.loadSdcardImage(list.get(0), img_backimg);
				
				
			} else if (requestCode == CROP_BIG_PICTURE) {

			    photo = (Bitmap) data.getParcelableExtra("data");
			// 拍照
			} else if (requestCode == REQUEST_CAMERA &&  data!= null) {      
				
				// Without an output extra the camera returns a small bitmap in the "data" extra,
				// which is written to a file so it has a path to upload.
				Bitmap bm = (Bitmap) data.getParcelableExtra("data");  
				
				//将图片保存本地
				 userBgLocalUri = saveBmp(bm);
				
				 ImageLoader.loadSdcardImage(userBgLocalUri, img_backimg);

			}
			
			
			// A token is requested after every result; uploadUserBgImg then skips the upload when
			// no path was set.
			requestQiNiuToken();
		}
		
		
		private void requestQiNiuToken(){
			
			mUserEngine.getQiNiuToken();
		}

		
		public String saveBmp(Bitmap mBitmap) {
			
			File   dir = new File(FileUtils.getDownloadSavePath(getActivity()));
				
			
			if (!dir.exists()) {
				dir.mkdirs();
			}
			
			// The file name is the current time in milliseconds, so each capture gets a new file.
			File   f = new File(FileUtils.getDownloadSavePath(getActivity()) + File.separator + System.currentTimeMillis() + ".jpg");

			try {
				
				if (!f.exists()) {
					f.createNewFile();
				}

				FileOutputStream fOut = new FileOutputStream(f);
				try {
					// 100 is the highest JPEG quality.
					mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

					fOut.flush();
				} finally {
					fOut.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				return "";
			}
			
			
			
			// The path is returned only when the write succeeded; a failed write gives "", which
			// is neither shown nor uploaded.
			return f.toString();
		}
		
		/**
		 * Set in uploadUserBgImg and read by requestSaveUserBg when the upload completes.
		 */
		private String   mQiNiuKey = "";
		//用户背景图
		private void requestSaveUserBg(){
			
			// Only the uploaded key, user uuid and device token are filled in; the other arguments
			// are empty strings.
			mUserEngine.updateUser(SharePrefUtil.getString("userUuid", ""), "","", "", "", "", "", mQiNiuKey, SharePrefUtil.getString("devicetoken", ""));
		}
	
		
		  //请求详情
		public void requestData(String activityUuid ){
			mEngine.getQueryIosActivityById(activityUuid);
		}
		
		//根据codeUuid申请获奖
		public void requestPraieWin(String codeUuid){
			// Builds and registers a new engine and callback, replacing the fields set in onCreate
			// before sending the request.
			mEngine = new ActivityEngine();
			mCallBack = new MyActivityCbk();
			mEngine.register(mCallBack);
			
			mEngine.querypraiseWin(codeUuid);
		}
		
		
		
		private void uploadUserBgImg(final String domain,String token){
			
			if(!TextUtils.isEmpty(userBgLocalUri)){
				
				String  fileNameString  =  FileUtils.getFileName(userBgLocalUri);
				// Built from the token's domain and the local path, then kept for the profile
				// update.
				mQiNiuKey = FileUtils.getQiNiuPicKey(domain, userBgLocalUri);
				
				  // The local file is uploaded under its own file name with the token from
				  // onGetQiNiuTokenSuccess.
				  QiniuUploadManager.getInstance().getManager().put(userBgLocalUri, fileNameString,token, new UpCompletionHandler() {
					@Override
					public void complete(String key, ResponseInfo info, JSONObject res) {
				
						// The profile takes the key only when the upload went through.
						if (info.error == null) {
							requestSaveUserBg();
						}
						
						// The key, response info and body are logged whether the upload worked or
						// not.
						LogUtil.i("qiniu  "+mQiNiuKey + "  " +"\r\n "  + info + "  " +"\r\n  "+ res);

					}

				}, null);
			}
			
		
		}
		
		
		
		
		
		/**
		 * A null list means the query failed: adapter and load-more state stay as they were, but
		 * the indicators are still stopped.
		 */
		private void finishRefresh(List<ShareDetailBean> data) {
			
			if(data!=null) {
				
				if(isRefresh) {
					

					isRefresh = false;
					adapter.setData(data);
					mListView.setRefreshTime(DateUtils.getRefreshDate());
				} else {
					
					adapter.addData(data);
				}
				
				// For example, page 2 of 3 turns load-more on; page 3 of 3 turns it off.
				if(shareBean.getPageNo() < shareBean.getTotalPages()) {
					
					mListView.setPullLoadEnable(true);
				} else {
					
					mListView.setPullLoadEnable(false);
				}
			}
			
			// The refresh and load-more indicators are stopped one second later, whatever the
			// outcome.
			new Handler().postDelayed(new Runnable() {
				
				@Override
				public void run() {
			     	mListView.stopRefresh();
			    	mListView.stopLoadMore();
				}
			},1000);
		}
		
		
		
		@Override
		public void onRefresh() {
			
			mPage = 1;
			isRefresh = true;
			 queryShareList(mPage);
		}
		
		@Override
		public void onLoadMore() {
			
			// After page 1 has loaded, this requests page 2 and the result is appended because
			// isRefresh is false.
			mPage++;
			queryShareList(mPage);
		}

		public class MyActivityCbk extends ActivityCallback.Stub {
			
				@Override
				public void onQuerySharePageSuccess(int errCode, BaseResp rsp) {
					super.onQuerySharePageSuccess(errCode, rsp);
					
					SharePageResp sharePageResp = (SharePageResp) rsp;
					
					shareBean =  sharePageResp.getData();
					
					// The page's entries are handed to finishRefresh, which adds or replaces them
					// in the adapter.
					shareDetailBeans = shareBean.getResult();
					
					finishRefresh(shareDetailBeans);
				}
			
				@Override
				public void onQuerySharePageFail(int errCode, BaseResp rsp) {
					// Passing null stops the indicators without touching the shown list.
					super.onQuerySharePageFail(errCode, rsp);
					
						finishRefresh(null);
				
				}
								
		}	
}
