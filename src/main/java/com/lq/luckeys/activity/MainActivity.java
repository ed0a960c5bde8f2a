/*
 * Hosts the app's main screen: a bottom tab bar switches between home, history and share-list
 * fragments in one container, while a sliding menu holds a category panel on the left and a
 * profile panel on the right. The login flag in SharePrefUtil gates the history, share-list and
 * profile tabs, and a dialog offers to go to the login screen when it is false. When logged in at
 * start-up, it enables push and sends the device token through the user engine. It also forwards
 * collection, detail and praise requests to the activity engine and routes praise replies to the
 * caller's stored callback.
 */
package com.lq.luckeys.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.lq.luckeys.MyApplication;
import com.lq.luckeys.R;
import com.lq.luckeys.adpater.ShareListAdapter;
import com.lq.luckeys.fragment.CategoryFragment;
import com.lq.luckeys.fragment.HistoryFragment;
import com.lq.luckeys.fragment.HomeFragment;
import com.lq.luckeys.fragment.MeFragment;
import com.lq.luckeys.fragment.ShareListFragment;
import com.lq.luckeys.network.impl.ActivityCallback;
import com.lq.luckeys.network.impl.UserCallback;
import com.lq.luckeys.network.req.ActivityEngine;
import com.lq.luckeys.network.req.UserEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.network.resp.GetPageDetailResp;
import com.lq.luckeys.util.SharePrefUtil;
import com.lq.luckeys.util.ToastUtils;
import com.lq.luckeys.util.UIUtil;
import com.lq.luckeys.view.dialog.AbstractDialogOperate;
import com.lq.luckeys.view.dialog.CheckLoginDialog;
import com.lq.luckeys.view.slidingmenu.SlidingMenu;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * 主界面
 *
 */
public class MainActivity extends BaseFragmentActivity  implements RadioGroup.OnCheckedChangeListener,View.OnClickListener{

	protected static final String TAG = MainActivity.class.getSimpleName();
	private static final String FIRST_TAG = "FirstFragment";
	private static final String SECOND_TAG = "SecondFragment";
	private static final String THIRD_TAG = "ThirdFragment";
	
	private RadioGroup mGroup;
	/**
	 * All five fragments are built once in initMenuDrawer and reused, so switching tabs shows or
	 * hides the same instances instead of recreating them.
	 */
	private HomeFragment mFirstFragment;
	private HistoryFragment mSecondFragment;
	private ShareListFragment mThirdFragment;
	private MeFragment mFourthFragment;
	private CategoryFragment mCategoryFragment;
	/**
	 * Tag of the fragment currently shown in main_content, so the next tab switch knows which one
	 * to hide; it starts as FIRST_TAG because initTabs adds the home fragment first.
	 */
	private String mFormerTag;
	private SlidingMenu mSlidingMenu;
	
	private CheckLoginDialog checkLoginDialog;

	private Toast mToast;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initMenuDrawer must run before initTabs, because it creates mFirstFragment, which
		// initTabs adds to the container.
		initMenuDrawer();
		initTabs();
		mPushAgent = PushAgent.getInstance(this);
		mCallBack = new MyActivityCbk();
		mEngine = new ActivityEngine();
		ue = new UserEngine();
		ucbk = new MyUserCbk();
		ue.register(ucbk);
		if(SharePrefUtil.getBoolen("islogin", false)){
	              mPushAgent.enable(mRegisterCallback);
	              requestReceivePush();
		}
	}
	private void requestReceivePush(){
		ue.saveIsSendStatus("1");
	}
	
	/**
	 * Reuses one Toast, so quick successive calls replace the visible text instead of queueing
	 * several toasts.
	 */
	public void toast(String str) {
		if (mToast == null)
			mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		mToast.setText(str);
		mToast.show();
	}

	/**
	 * 初始化界面及TAB
	 */
	private void initTabs() {
		setContentView(R.layout.activity_main);
		mFormerTag=FIRST_TAG;
		getSupportFragmentManager()
		.beginTransaction()
		.add(R.id.main_content, mFirstFragment, FIRST_TAG)
		.commit();
		mGroup = (RadioGroup) findViewById(R.id.main_radio);
		mGroup.setOnCheckedChangeListener(MainActivity.this);
		// The fourth button is handled by onClick, not the checked-change switch, which has no
		// case for it; it opens the right drawer instead of swapping content.
		findViewById(R.id.rb_fourth).setOnClickListener(MainActivity.this);
	}

	private void initMenuDrawer() {
		mFirstFragment=new HomeFragment();
		mSecondFragment=new HistoryFragment();
		mThirdFragment=new ShareListFragment();
		mFourthFragment=new MeFragment();
		mCategoryFragment=new CategoryFragment();
		setBehindContentView(R.layout.menu_frame);
		getSupportFragmentManager()
		.beginTransaction()
		.replace(R.id.menu_frame,mCategoryFragment)
		.commit();
		mSlidingMenu=getSlidingMenu();
		mSlidingMenu.setMode(SlidingMenu.LEFT_RIGHT);
		mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		mSlidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		mSlidingMenu.setShadowDrawable(R.drawable.shadow);
		// SlidingMenu's behind offset is how much of the main view stays visible when a menu is
		// open; on a 1080 px wide screen, 1080/3 leaves 360 px showing.
		mSlidingMenu.setBehindOffset(UIUtil.getScreenWidth(this)/3);
		mSlidingMenu.setFadeDegree(0.35f);
		// LEFT_RIGHT mode pairs the primary (left) menu, filled with the category fragment, with
		// this secondary (right) menu, filled with the profile fragment below.
		mSlidingMenu.setSecondaryMenu(R.layout.menu_frame_two);
		mSlidingMenu.setSecondaryShadowDrawable(R.drawable.shadowright);
		getSupportFragmentManager()
		.beginTransaction()
		.replace(R.id.menu_frame_two,mFourthFragment)
		.commit();
	}


	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.rb_fourth:
			if(SharePrefUtil.getBoolen("islogin", false)){
				// Turning off swipe on the main view while the right drawer is in use stops a
				// swipe from opening the left category menu.
				mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
				openRightDrawer();
			}else{
				showCheckLoginDialog();
			}
			break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup arg0, int checkedId) {
		FragmentTransaction mTransaction=getSupportFragmentManager().beginTransaction();
		// The hide is only committed in the branches that switch tabs; when login is refused the
		// transaction is dropped, and the dialog's check of rb_first runs this method again to go
		// back to home.
		mTransaction.hide(getSupportFragmentManager().findFragmentByTag(mFormerTag));
		switch(checkedId){
		case R.id.rb_first:
			// Only the home tab allows margin swipes to open the menus; the other tabs set
			// TOUCHMODE_NONE.
			mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
			mFormerTag=FIRST_TAG;
			if(mFirstFragment.isAdded()){
				mTransaction.show(mFirstFragment).commit();
			}else{
				mTransaction.add(R.id.main_content, mFirstFragment, mFormerTag).commit();
			}
			// show() on an already added fragment does not run its lifecycle resume, so home is
			// told directly that it is visible again.
			mFirstFragment.onFragmentResume();
			break;
		case R.id.rb_second:
			if(SharePrefUtil.getBoolen("islogin", false)){
				mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
				mFormerTag=SECOND_TAG;
				if(mSecondFragment.isAdded()){
					mTransaction.show(mSecondFragment).commit();
				}else{
					mTransaction.add(R.id.main_content, mSecondFragment, mFormerTag).commit();
				}
			}else{
				showCheckLoginDialog();
			}
			break;
		case R.id.rb_third:
			if(SharePrefUtil.getBoolen("islogin", false)){
				mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
				mFormerTag=THIRD_TAG;
				if(mThirdFragment.isAdded()){
					mTransaction.show(mThirdFragment).commit();
				}else{
					mTransaction.add(R.id.main_content, mThirdFragment, mFormerTag).commit();
				}
			}else{
				showCheckLoginDialog();
			}
			break;
		}
	}
	public void openLeftDrawer(){
		mSlidingMenu.showMenu();
	}
	public void openRightDrawer(){
		mSlidingMenu.showSecondaryMenu();
	}

	/**
	 * Despite its name, this also closes an open menu via toggle and returns true, so the back key
	 * closes a drawer before it counts toward exiting.
	 */
	public boolean isMenuShowing() {
		if(mSlidingMenu.isMenuShowing()){
			mSlidingMenu.toggle();
			return true;
		}
		return false;
	}
	/**
	 * 登录dialog操作
	 */
	private void showCheckLoginDialog(){
		checkLoginDialog = new CheckLoginDialog(MainActivity.this , new AbstractDialogOperate() {
			/**
			 * 取消登录操作
			 */
			@Override
			public void executeLoginCancelOperate() {
				super.executeLoginCancelOperate();
				checkLoginDialog.dismiss();
			}

			/**
			 * 确定登录操作
			 */
			@Override
			public void executeLoginConfirmOperate() {
				super.executeLoginConfirmOperate();
				Intent intent = new Intent(MainActivity.this, LoginFirstActivity.class);
				startActivity(intent);
				checkLoginDialog.dismiss();
				finish();
			}

		});
		checkLoginDialog.show();
		// RadioGroup.check fires onCheckedChanged, so the tab bar and the content both return to
		// the home tab while the dialog is up.
		mGroup.check(R.id.rb_first);
	}
	private long exitTime;
	private static final long TIME_DIFF=2000;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 按下BACK时
			if (!isMenuShowing()) {// 抽屉未打开
			         // Two back presses within 2000 ms exit: with exitTime 10000, a press at 11000
			         // gives 1000, not over 2000, and so exits; a press at 13000 gives 3000 and
			         // only shows the hint again.
			         if(System.currentTimeMillis()-exitTime>TIME_DIFF){
			        	 Toast.makeText(MainActivity.this, "再按一次退出", Toast.LENGTH_SHORT).show();
			        	 exitTime=System.currentTimeMillis();
			         }else if(SharePrefUtil.getBoolen("islogin", false)){
			        	 // A logged-in user's exit also closes every activity tracked by the
			        	 // application, not just this one.
			        	 MyApplication.getInstance().removeAllActivity();
			        	 finish();
			         }else{
			        	 finish();
			         }
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		// Every back press is consumed here, so the default back behaviour never runs.
		return true;
	}
	@Override
	public void onResume() {
		super.onResume();
		// The activity callback is registered in onResume and unregistered in onPause, so the same
		// instance is attached only while the screen is in the foreground.
		mEngine.register(mCallBack);
	}

	@Override
	public void onPause() {
		super.onPause();
		mEngine.unregister(mCallBack);
	}
	private ActivityEngine mEngine;
	private MyActivityCbk mCallBack;
	protected class MyActivityCbk extends ActivityCallback.Stub {
		@Override
		public void operCollectionSuccess(int reqType, BaseResp obj) {
			super.operCollectionSuccess(reqType, obj);
			ToastUtils.show(MainActivity.this , R.string.collect_success);
		}

		@Override
		public void operCollectionFail(int reqType, BaseResp obj) {
			super.operCollectionFail(reqType, obj);
			ToastUtils.show(MainActivity.this,  R.string.collect_fail);
		}

		@Override
		public void onGetQueryIndexActivityByIdSuccess(int reqType, BaseResp obj) {
			GetPageDetailResp getPageDetailResp = (GetPageDetailResp) obj;
			getPageDetailResp.getData();
		}

		@Override
		public void onGetQueryIndexActivityByIdFail(int reqType, BaseResp obj) {
		}

		@Override
		public void onPraiseWinSuccess(int reqType, BaseResp obj) {
			// Uses the view and callback stored by the latest requestPraieWin; if a second praise
			// is sent before the first reply arrives, both replies reach the second pair.
			praiseCallBack.isSuccess(view,true);
		}

		@Override
		public void onPraiseWinFail(int reqType, BaseResp obj) {
			ToastUtils.show(getActivity(), obj.getMsg());
			praiseCallBack.isSuccess(view, false);
		}
	}
	/**
	 * 查询详情
	 * @param activity_uuid
	 */
	public void requestData(String activity_uuid) {
		mEngine.getQueryIosActivityById(activity_uuid);
	}
	private PushAgent mPushAgent;
	private String device_token;
	private Handler handler = new Handler();
	/**
	 * Called by the push SDK once mPushAgent.enable runs in onCreate, only when logged in.
	 */
	private IUmengRegisterCallback mRegisterCallback = new IUmengRegisterCallback() {

        @Override
        public void onRegistered(String registrationId) {
        	// The Handler was created with the activity on the main thread, so the token upload
        	// and preference write run there rather than on the SDK's callback thread.
        	handler.post(new Runnable() {

				@Override
				public void run() {
					// Reads the ID back from the agent instead of using the parameter, and only a
					// non-empty token is uploaded and cached under "youmeng_token".
					device_token = mPushAgent.getRegistrationId();
					if(!TextUtils.isEmpty(device_token)){
						ue.addPushToken(device_token);
						SharePrefUtil.putString("youmeng_token", device_token);
					}
				}
			});
        }
    };
	private UserEngine ue;
	private MyUserCbk ucbk;
	protected class MyUserCbk extends UserCallback.Stub{
		@Override
		public void onAddpushSuccess(int reqType, BaseResp obj) {
			// The user callback registered in onCreate is released only after the token upload
			// succeeds; on failure it stays registered.
			ue.unregister(ucbk);
		}
		@Override
		public void onAddpushFail(int reqType, BaseResp obj) {
			super.onAddpushFail(reqType, obj);
		}
	}
	//点赞
	public void requestPraieWin(String uuid,View view,ShareListAdapter.PraiseCallBack callback){
		mEngine.querypraiseWin(uuid);
		this.praiseCallBack = callback;
		this.view = view;
	}
	private ShareListAdapter.PraiseCallBack praiseCallBack;
	private View view;
}
