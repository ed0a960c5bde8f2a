/*
 * Shows one activity's detail page. The PageBean from the launching Intent supplies the activity
 * uuid, and each onResume registers a fresh ActivityEngine callback and requests both the detail
 * and the activity's shop list. MyActivityCbk receives the answers: a detail success stores
 * mDetailBean and runs updateUI, which fills the carousel, texts, bet grid, comments and related
 * list and calls updateWinInfo to choose between a countdown, the result block or the bet button.
 * Fields such as mDetailBean, shopAddressBeans, mWinUser and countDownTime are written by these
 * callbacks and read later by the click handlers in onViewClick. A failed detail request shows the
 * reload panel while the detail scroll view stays hidden.
 */
package com.lq.luckeys.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lq.luckeys.R;
import com.lq.luckeys.adpater.BetGridAdapter;
import com.lq.luckeys.adpater.CommentDetailAdapter;
import com.lq.luckeys.adpater.RelativeActivityAdapter;
import com.lq.luckeys.adpater.ViewPagerAdapter;
import com.lq.luckeys.bean.BetUserBean;
import com.lq.luckeys.bean.CommentUserBean;
import com.lq.luckeys.bean.DetailBean;
import com.lq.luckeys.bean.PageBean;
import com.lq.luckeys.bean.ShopAddressBean;
import com.lq.luckeys.bean.ShopAddressDataBean;
import com.lq.luckeys.bean.WinUser;
import com.lq.luckeys.network.impl.ActivityCallback;
import com.lq.luckeys.network.req.ActivityEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.network.resp.GetPageDetailResp;
import com.lq.luckeys.network.resp.ShopAddressListResp;
import com.lq.luckeys.support.app.AppTool;
import com.lq.luckeys.support.app.ImageLoader;
import com.lq.luckeys.util.DateUtils;
import com.lq.luckeys.util.SharePrefUtil;
import com.lq.luckeys.util.ToastUtils;
import com.lq.luckeys.view.CountDownTimerView;
import com.lq.luckeys.view.CustomListView;
import com.lq.luckeys.view.CustomProgressBar;
import com.lq.luckeys.view.PageControl;
import com.lq.luckeys.view.dialog.AbstractDialogOperate;
import com.lq.luckeys.view.dialog.CheckLoginDialog;

import java.util.Collections;
import java.util.List;

/**
 * 活动详情页面
 */
public class DetailActivity extends BaseActivity {
	/**
	 * Counts down to the expected lottery time; it is started in updateWinInfo and stopped in
	 * onStop.
	 */
	private CountDownTimerView tvCountDown;
	// viewpager
	private ViewPagerAdapter pagerAdapter;
	// 投注列表GridView布局
	private GridView mBetGridView;
	// 投注列表Adapter
	private BetGridAdapter mBetAdapter;
	// 相关活动列表
	private CustomListView mRelativeListView;
	// 相关活动列表Adapter
	private RelativeActivityAdapter mRelativeActivityAdapter;
	// 评论列表
	private CustomListView mCommentListView;
	private CommentDetailAdapter mCommentDetailAdapter;
	// View
	private ScrollView mScrollView;
	private RelativeLayout mReloadView;
	private LinearLayout mLlRelativeActivity;
	private Button mBtnBet;
	private PageControl mPageControl;
	private ImageView mIvIntroductionExpand;
	private LinearLayout mLlIntroduction;
	private TextView mTvIntroduction;
	private TextView mTvAllComment;
	private TextView mTvActivityName;
	// 活动位置
	private TextView mTvActivityLocation;
	private TextView mTvActivityTime;
	private TextView mTvBetUserNum;
	private TextView mTvCommentUserNum;
	private ImageView mIvCollection;
	private CustomProgressBar mCustomProgressBar;

	// 一些数据
	// 活动bean，跳转进来时传过来的bean
	private PageBean mPageBean;
	/**
	 * True while the introduction shows in full; expandIntroView toggles it, and AdjustTextTask
	 * resets it to false when it clamps the text to three lines.
	 */
	private boolean isExpand = false;
	// 网络访问引擎
	private ActivityEngine mEngine;
	/**
	 * A new engine and callback pair is made on every onResume, and the current callback is
	 * unregistered in onPause.
	 */
	private MyActivityCbk mCallBack;

	/**
	 * Null until the first successful detail response; bet falls back to a toast while it is null.
	 */
	private DetailBean mDetailBean;
	private List<ShopAddressBean> shopAddressBeans;
	private WinUser mWinUser;
	/**
	 * Passed to CalculateDetailActivity: empty until a countdown starts, then the server countdown
	 * value, and "0" once the timer finishes.
	 */
	private String countDownTime="";
	private Handler mHandler = new Handler();
	private LinearLayout llShop;
	private TextView tv_place_name;
	private TextView tv_place_address;
	private TextView tv_place_distance;
	private LinearLayout mllWinCode;
	private TextView tv_activity_state;
	private TextView tv_code;
	private LinearLayout ll_lottery_user;
	private ImageView iv_lottery_avater;
	private TextView tv_lottery_name;
	private TextView tv_lottery_time;
	private TextView tv_lottery_praise;
	/**
	 * Parsed from endActivityStatus in updateWinInfo; the values 0, 2 and 3 select different
	 * layouts when no countdown runs.
	 */
	private int mActivityStatus;
	private CheckLoginDialog checkLoginDialog;
	private RelativeLayout rl_countdown;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_detail);
	}

	@Override
	public void beforeInitView() {
		// May be null if the extra is missing; loadData then sends no requests.
		mPageBean = (PageBean) getIntent().getSerializableExtra("PageBean");
	}

	@Override
	public void initView() {
		// 投注列表GridView
		mBetGridView = (GridView) findViewById(R.id.gv_detail_bet);
		mBetAdapter = new BetGridAdapter(this);
		mBetGridView.setAdapter(mBetAdapter);
		mBetGridView.setOnItemClickListener(mOnGridItemClickListener);
		// 相关列表
		mRelativeListView = (CustomListView) findViewById(R.id.lv_relative_activity);
		mRelativeActivityAdapter = new RelativeActivityAdapter(this);
		mRelativeListView.setAdapter(mRelativeActivityAdapter);
		mRelativeListView.setOnItemClickListener(mOnRelativeItemClickListener);
		// 评论列表
		mCommentListView = (CustomListView) findViewById(R.id.lv_detail_comment);
		mCommentDetailAdapter = new CommentDetailAdapter(this);
		mCommentListView.setAdapter(mCommentDetailAdapter);

		// 活动介绍
		mLlIntroduction = (LinearLayout) findViewById(R.id.ll_introduction);
		mLlIntroduction.setOnClickListener(this);
		mIvIntroductionExpand = (ImageView) findViewById(R.id.iv_introduction_expand);
		mTvIntroduction = (TextView) findViewById(R.id.tv_introduction);
		// On the still empty introduction this ends in the short case: the arrow is hidden and the
		// introduction row is not clickable.
		adjustIntroView();
		// 活动标题
		mTvActivityName = (TextView) findViewById(R.id.tv_activity_name);
		// 活动位置、时间
		mTvActivityLocation = (TextView) findViewById(R.id.tv_activity_location);
		mTvActivityTime = (TextView) findViewById(R.id.tv_activity_time);
		// 投注人数
		mTvBetUserNum = (TextView) findViewById(R.id.tv_bet_user_num);
		// 参与评论数
		mTvCommentUserNum = (TextView) findViewById(R.id.tv_comment_num);
		// 进度条
		mCustomProgressBar = (CustomProgressBar) findViewById(R.id.pb_activity_bet);
		mCustomProgressBar.setAlingParentLeft(false);
		// Reload页面
		mReloadView = (RelativeLayout) findViewById(R.id.rl_reload);
		// 详情布局
		mScrollView = (ScrollView) findViewById(R.id.sv_detail);
		mScrollView.smoothScrollTo(0, 0);
		// 下注按钮
		mBtnBet = (Button) findViewById(R.id.btn_bet);
		// 图片轮播
		ViewPager viewpager = ((ViewPager) findViewById(R.id.viewpager));
		pagerAdapter = new ViewPagerAdapter(this);
		viewpager.setAdapter(pagerAdapter);
		viewpager.setOnPageChangeListener(pagerChangeListener);
		mPageControl = (PageControl) findViewById(R.id.sy_swip_pagecontrol);
		// 收藏按钮
		mIvCollection = (ImageView) findViewById(R.id.iv_collection);
		// share按钮
		ImageView ivShare = (ImageView) findViewById(R.id.iv_share);
		// 咨询按钮
		ImageView ivPhone = (ImageView) findViewById(R.id.iv_phone);
		// shop布局
		RelativeLayout rlShop = (RelativeLayout) findViewById(R.id.rl_shop);
		llShop = (LinearLayout) findViewById(R.id.ll_shop);
		tv_place_name = (TextView) findViewById(R.id.tv_place_name);
		tv_place_address = (TextView) findViewById(R.id.tv_place_address);
		tv_place_distance = (TextView) findViewById(R.id.tv_place_distance);
		// 相关活动
		mLlRelativeActivity = (LinearLayout) findViewById(R.id.ll_relative_activity);
		// 查看全部评论
		mTvAllComment = (TextView) findViewById(R.id.tv_all_comment);
		// 评论
		TextView tvComment = (TextView) findViewById(R.id.tv_comment);
		Button btnReload = (Button) findViewById(R.id.btn_reload);
		// 中奖用户信息
		rl_countdown = (RelativeLayout) findViewById(R.id.rl_countdown);
		tvCountDown = (CountDownTimerView)findViewById(R.id.tv_countdown);
		mllWinCode = (LinearLayout) findViewById(R.id.ll_win_code);
		mllWinCode.setOnClickListener(this);
		tv_activity_state = (TextView) findViewById(R.id.tv_activity_state);
		tv_code = (TextView) findViewById(R.id.tv_code);
		ll_lottery_user = (LinearLayout) findViewById(R.id.ll_lottery_user);
		iv_lottery_avater = (ImageView) findViewById(R.id.iv_lottery_avater);
		tv_lottery_name = (TextView) findViewById(R.id.tv_lottery_name);
		tv_lottery_time = (TextView) findViewById(R.id.tv_lottery_time);
		tv_lottery_praise = (TextView) findViewById(R.id.tv_lottery_praise);
		// 注册监听事件
		mBtnBet.setOnClickListener(this);
		ivShare.setOnClickListener(this);
		ivPhone.setOnClickListener(this);
		rlShop.setOnClickListener(this);
		mTvAllComment.setOnClickListener(this);
		tvComment.setOnClickListener(this);
		btnReload.setOnClickListener(this);
	}

	@Override
	public void afterInitView() {
		
	}

	/** 点击事件处理 */
	@Override
	public void onViewClick(View v) {
		switch (v.getId()) {
			case R.id.btn_bet:// 下注
				// The login flag comes from shared preferences under "islogin" and defaults to
				// false, so with nothing stored the login dialog is shown.
				if (SharePrefUtil.getBoolen("islogin", false)) {
					bet();
				} else {
					showCheckLoginDialog();
				}
				
				break;
			case R.id.ll_win_code://获胜编码
				calculateDetail();
				break;
			case R.id.iv_lottery_avater://获胜用户
				// The avatar gets this listener only in the ended case with a non-null win user,
				// so mWinUser is set whenever this branch runs.
				String winUserUuid = mWinUser.getUserUuid();
				if(!TextUtils.isEmpty(winUserUuid)){
					checkWinUser(winUserUuid);
				}
				break;
			case R.id.ll_introduction:
				expandIntroView();
				break;
			case R.id.rl_shop://去店家详细信息
				getShopDetail();
				break;
			case R.id.iv_phone://电话
				callUp();
				break;
			case R.id.tv_all_comment://查看所有评论
				getCommentDetail();
				break;
			case R.id.tv_comment://评论
				comment();
				break;
			case R.id.iv_share://分享
				share();
				break;
			case R.id.btn_reload://重载
				reload();
				break;
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Because loadData runs on every resume, coming back from betting, login or another detail
		// page refetches the detail and the shop list.
		mEngine = new ActivityEngine();
		mCallBack = new MyActivityCbk();
		mEngine.register(mCallBack);

		loadData();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with the register call in onResume; the engine instance itself is replaced on the
		// next resume.
		mEngine.unregister(mCallBack);
	}
	/**
	 * Returns endActivityStatus as an int only when chipsStatus is "1"; a null bean, an empty
	 * chipsStatus or any other value gives 0. Integer.parseInt throws NumberFormatException if
	 * endActivityStatus is null or not numeric.
	 */
	private int getActivityStatus(DetailBean detailBean){
		int activityStatus = 0;
		if(detailBean != null){
			String chipsStatus = detailBean.getChipsStatus();
			if("1".equals(chipsStatus)){
				String endActivityStatus = detailBean.getEndActivityStatus();
				activityStatus = Integer.parseInt(endActivityStatus);
			} else if("".equals(chipsStatus)){
				activityStatus = 0;
			}
		}	
		return activityStatus;
	}
	private void updateWinInfo(DetailBean detailBean){
		// endActivityStatus must be a numeric string here, or Integer.parseInt throws and updateUI
		// stops part way.
		String endActivityStatus = detailBean.getEndActivityStatus();
		mActivityStatus = Integer.parseInt(endActivityStatus);
		String countDown = detailBean.getCountDown();
		
			// A non-empty countdown other than "0" means the draw is pending: the result row shows
			// "等待结果" and the timer runs. The bet button stays hidden in this branch, because
			// hideDetailView already hid it.
			if(!TextUtils.isEmpty(countDown)&&!countDown.equals("0")){
				countDownTime=countDown;
				mllWinCode.setVisibility(View.VISIBLE);
				rl_countdown.setVisibility(View.VISIBLE);
				mllWinCode.setVisibility(View.VISIBLE);
				tv_code.setText("等待结果");
				// 按服务器时间与本地时间的差值校正倒计时
				long serverOffset = detailBean.getServerTime()-System.currentTimeMillis();
				// The two currentTimeMillis reads cancel apart from the milliseconds between them,
				// so the timer gets lotteryExpectedTime minus serverTime. For example, expected
				// 10000, server 4000 and local 5000 give an offset of -1000, and 10000-5000+1000 =
				// 6000. lotteryExpectedTime must parse as a long.
				tvCountDown.setTime(Long.parseLong(detailBean.getLotteryExpectedTime())-System.currentTimeMillis()-serverOffset);	
				tvCountDown.setPrefixText("");
				tvCountDown.startCountDown();
				tvCountDown.setOnTimerListener(new CountDownTimerView.TimerListener() {
					
					@Override
					public void onTick(long millisUntilFinished) {
						
					}
					
					@Override
					public void onFinish() {
						// When the timer ends, the page is refetched so updateWinInfo runs again
						// on fresh data, and countDownTime becomes "0" for any later
						// CalculateDetailActivity launch.
						reload();
						countDownTime = "0";
					}
				});
			}else {
				// Without a pending countdown, the layout follows mActivityStatus; values other
				// than 0, 2 and 3 leave the views as loadData and earlier calls left them.
				switch (mActivityStatus) {
					case 0:// 未开始
						// Status 0 is the only case that can make the bet button visible, and only
						// while AppTool reports the bets as not full.
						if (AppTool.getInstance().isActivityBetFull(detailBean)) {
							mBtnBet.setVisibility(View.GONE);
						} else {
							mBtnBet.setVisibility(View.VISIBLE);
						}
						break;
					case 2:
						mllWinCode.setVisibility(View.VISIBLE);
						rl_countdown.setVisibility(View.GONE);
						if (detailBean != null) {
							tv_activity_state.setVisibility(View.VISIBLE);
							//已结束，显示中奖码，计算详情
							String userCode = detailBean.getUserCode();
							if (!TextUtils.isEmpty(userCode)) {
								mllWinCode.setVisibility(View.VISIBLE);
								tv_code.setText(userCode);
							}
							mWinUser = detailBean.getWinUser();
							if (mWinUser != null) {
								ll_lottery_user.setVisibility(View.VISIBLE);
								// The avatar goes through ImageLoader's rounded-image helper and
								// becomes clickable, opening the winner's profile via onViewClick.
								ImageLoader.loadQiNiuRoundImage(mWinUser.getUserHead()
										, iv_lottery_avater);
								iv_lottery_avater.setOnClickListener(this);
								tv_lottery_name.setText(mWinUser.getNickName());
								tv_lottery_time.setText("揭晓时间  "+DateUtils.format("MM/dd HH:mm", detailBean.getEndDate()));
								tv_lottery_praise.setText(mWinUser.getPraises());
							}
							mBtnBet.setVisibility(View.GONE);
						}
						break;
					case 3:
						mBtnBet.setVisibility(View.GONE);
						break;
					default:
						break;
				}
			}
	}
	/**
	 * 刷新数据
	 */
	private void loadData() {
		// The loading dialog is skipped once the activity is finishing; the callbacks apply the
		// same guard before hiding it.
		if (!this.isFinishing()) {
			showLoadingDialog();
		}
		// Both panels start hidden, and the detail callback reveals one of them: the scroll view
		// on success, the reload panel on failure. Hiding the detail view also hides the bet
		// button, which only updateWinInfo can show again.
		hideReloadView();
		hideDetailView();

		// Both requests use the same uuid and are sent one after the other; nothing in this class
		// depends on which answer arrives first.
		if (mPageBean != null) {
            requestData(mPageBean.getActivityUuid());
            requestShopList(mPageBean.getActivityUuid());
		}
	}

	public void requestData(String activityUuid) {
		// 根据活动id获取活动详情数据
		mEngine.getQueryIosActivityById(activityUuid);

	}

	private void requestShopList(String activityId) {
		// 获取活动对应的商家列表
		String lng = SharePrefUtil.getString("location_lng", "");
		String lat = SharePrefUtil.getString("location_lat", "");
		mEngine.queryActivityShopAddresssList(1, activityId, lng, lat);
	}



	/**
	 * 更新UI
	 */
	private void updateUI() {
		// Requires mDetailBean to be set; it is called only from the detail success callback.
		setTitle(mDetailBean.getActivityName());
		updateWinInfo(mDetailBean);
		// 活动图片滚动控件
		String[] topPics = mDetailBean.getImageUrl().split(";");
		pagerAdapter.setData(topPics);
		if(topPics.length > 0) {
			mPageControl.setPageCount(topPics.length);
			mPageControl.setInactiveDrawable(getResources().getDrawable(R.drawable.page_indicator_unfocused));
			mPageControl.setActiveDrawable(getResources().getDrawable(R.drawable.page_indicator_focused));
		} else {
			mPageControl.setVisibility(View.GONE);
		}

		// 活动名称、位置、时间
		mTvActivityName.setText(mDetailBean.getActivityName());
		mTvActivityLocation.setText(mDetailBean.getLocationName());
		mTvActivityTime.setText(AppTool.getInstance().getActivityTime(mDetailBean.getStartDate(), mDetailBean.getEndDate()));
		// 活动介绍
		mTvIntroduction.setText(mDetailBean.getDescri());
		// The new description needs a fresh line count, so the check is run again on the new text.
		adjustIntroView();
		// 进度条
		AppTool.getInstance().setActivityProgress(mCustomProgressBar,	mDetailBean);

		// 投注列表GridView
		List<BetUserBean> betUserList = mDetailBean.getListBetUser();
		// A null or empty bet list leaves the grid adapter's data unchanged and shows "0人参与".
		int betUserNum = 0;
		if (betUserList != null && betUserList.size() != 0) {
			betUserNum = betUserList.size();
			mBetAdapter.setData(betUserList);
		}
		mTvBetUserNum.setText(betUserNum + "人参与");

		// 评论列表
		List<CommentUserBean> commentUserList = mDetailBean
				.getListCommentUser();
		int commentUserNum = 0;
		// With no comments, the "view all" link is hidden and the count reads "0人评论".
		if (commentUserList != null && commentUserList.size() != 0) {
			mCommentDetailAdapter.setData(commentUserList);
			Collections.reverse(commentUserList);
			commentUserNum = commentUserList.size();
			mTvAllComment.setVisibility(View.VISIBLE);
		} else {
			mTvAllComment.setVisibility(View.GONE);
		}
		mTvCommentUserNum.setText(commentUserNum + "人评论");

		// 相关活动列表
		List<PageBean> relativeList = mDetailBean.getListActivity();
		// The related section is hidden entirely when the server sends no related activities.
		if (relativeList != null && relativeList.size() != 0) {
			mRelativeActivityAdapter.setData(relativeList);
			mLlRelativeActivity.setVisibility(View.VISIBLE);
		} else {
			mLlRelativeActivity.setVisibility(View.GONE);
		}
	}

	/**
	 * 调整活动介绍的显示
	 */
	protected void adjustIntroView() {
		// The background step does nothing; the task only defers the line-count check to a later
		// UI-thread pass, because getLineCount reads 0 until the TextView has been laid out. The
		// 3-line limit of an earlier load is lifted first, so the whole text is counted again.
		mTvIntroduction.setMaxLines(Integer.MAX_VALUE);
		AdjustTextTask task = new AdjustTextTask();
		task.execute();
	}

	/**
	 * 扩展收缩活动介绍
	 */
	private void expandIntroView() {
		// Expanding removes the ellipsis and allows multiple lines; collapsing pins exactly three
		// lines with an end ellipsis, the same state AdjustTextTask sets.
		if (!isExpand) {
			isExpand = true;
			mTvIntroduction.setSingleLine(false);
			mTvIntroduction.setEllipsize(null);
			mIvIntroductionExpand.setImageResource(R.drawable.arrow_up);
		} else {
			isExpand = false;
			mTvIntroduction.setLines(3);
			mTvIntroduction.setEllipsize(TextUtils.TruncateAt.END);
			mIvIntroductionExpand.setImageResource(R.drawable.arrow_down);
		}
	}

	/**
	 * Follows the same path as onResume without re-registering: it shows loading, hides both
	 * panels and refetches.
	 */
	private void reload() {
		loadData();
	}

	/**
	 * 显示详情页
	 */
	private void showDetailView() {
		mScrollView.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏详情页
	 */
	private void hideDetailView() {
		mScrollView.setVisibility(View.GONE);
		mBtnBet.setVisibility(View.GONE);
	}

	/**
	 * 显示Reload页
	 */
	private void showReloadView() {
		mReloadView.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏Reload页
	 */
	private void hideReloadView() {
		mReloadView.setVisibility(View.GONE);
	}

	/**
	 * 投注处理
	 */
	private void bet() {
		// The full DetailBean travels to BetListActivity as an Intent extra; with no detail loaded
		// yet, the user only gets a toast.
		if (mDetailBean != null) {
			Intent intent = new Intent(this, BetListActivity.class);
			intent.putExtra("DetailBean", mDetailBean);
			startActivity(intent);
		} else {
			ToastUtils.show(this, R.string.unable_bet);
		}
	}

	/**
	 * 点击分享按钮
	 */
	private void share() {
		/*要启动的目标*/
		Intent intent = new Intent(this, ShareActivity.class);
		// The share type preference is written on every click, before ShareActivity starts. Image
		// and title extras are added only when an image url exists; otherwise ShareActivity starts
		// without them.
		SharePrefUtil.putString("share_type", "Download");
        if(mDetailBean!=null&&!TextUtils.isEmpty(mDetailBean.getImageUrl())) {
			String qiNiuUrl = ImageLoader.getQiNiuUrl(mDetailBean.getImageUrl());
			intent.putExtra("share_imgurl", qiNiuUrl);
			intent.putExtra("share_tittle", "乐其－" + mDetailBean.getActivityName());
        }
		startActivity(intent);
	}

	/**
	 * 中奖码处理
	 */
	private void calculateDetail() {
		// Reads mPageBean directly, so it needs the launching Intent to have carried a PageBean.
		// countDownTime tells the next screen "", a pending countdown value or "0".
		if (!TextUtils.isEmpty(mPageBean.getActivityUuid())) {
			Intent intent = new Intent(this, CalculateDetailActivity.class);
			intent.putExtra("activityUuid", mPageBean.getActivityUuid());
			intent.putExtra("countDown", countDownTime);
			startActivity(intent);
		}
	}
	/**
	 * Uses the same "betuseruuid" extra key as getUserInfo, so winners and bettors open the same
	 * profile screen the same way.
	 */
	private void checkWinUser(String userUuid) {
		Intent intent = new Intent(this, UserInfoActivity.class);
		intent.putExtra("betuseruuid", userUuid);
		startActivity(intent);

	}


	private void localShare() {
		// Sends a fixed plain-text message through the system chooser rather than through
		// ShareActivity.
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain"); // 纯文本
		intent.putExtra(Intent.EXTRA_TEXT, "幸运之钥");
		startActivity(Intent.createChooser(intent, "分享幸运之钥"));
	}

	/**
	 * 点击投注用户列表中的Item
	 */
	private AdapterView.OnItemClickListener mOnGridItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
			getUserInfo(position);
		}
	};

	/**
	 * 获取用户信息
	 */
	private void getUserInfo(int position) {
		// position indexes the same list handed to mBetAdapter in updateUI, so grid cells and
		// bettors line up.
		Intent intent = new Intent(this, UserInfoActivity.class);
		intent.putExtra("betuseruuid", mDetailBean.getListBetUser()
				.get(position).getUserUuid());
		startActivity(intent);
	}

	/**
	 * 点击相关活动Item
	 */
	private AdapterView.OnItemClickListener mOnRelativeItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Related items are PageBean instances, so a tap opens a new DetailActivity for that
			// activity on top of this one.
			PageBean listData = (PageBean) parent.getAdapter().getItem(position);
			// 跳转到活动详情页面
			Intent intent = new Intent(DetailActivity.this, DetailActivity.class);
			intent.putExtra("PageBean", listData);
			startActivity(intent);
		}
	};

	private ViewPager.OnPageChangeListener pagerChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int arg0) {
			// Keeps the dot indicator in step with the carousel page.
			mPageControl.setCurrentPage(arg0);
		}
	};

	/**
	 * 调整TextView
	 */
	private class AdjustTextTask extends AsyncTask<Integer, Integer, Integer> {
		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected Integer doInBackground(Integer... params) {
			return 0;
		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			// Five lines, for example, are clamped to three with an ellipsis, a down arrow and a
			// clickable row; two lines leave the arrow hidden and the row not clickable.
			if (mTvIntroduction.getLineCount() > 3) {
				isExpand = false;
				mTvIntroduction.setLines(3);
				mTvIntroduction.setEllipsize(TextUtils.TruncateAt.END);
				mIvIntroductionExpand.setVisibility(View.VISIBLE);
				mIvIntroductionExpand
						.setImageResource(R.drawable.arrow_down);
				mLlIntroduction.setClickable(true);
			} else {
				mTvIntroduction.setEllipsize(null);
				mIvIntroductionExpand.setVisibility(View.GONE);
				mLlIntroduction.setClickable(false);
			}
		}
	}

	/**
	 * Receives the engine results for this screen; the detail and shop responses arrive as
	 * BaseResp and are cast to their concrete types.
	 */
	public class MyActivityCbk extends ActivityCallback.Stub {
		/*首页活动*/
		@Override
		public void onGetQueryIndexActivityByIdSuccess(int errCode,
				BaseResp rsp) {
			GetPageDetailResp getPageDetailResp = (GetPageDetailResp) rsp;
			mDetailBean = getPageDetailResp.getData();
			// The layout is filled while the scroll view is still hidden, and only then made
			// visible.
			updateUI();
			showDetailView();
			if (!DetailActivity.this.isFinishing()) {
				hiddenLoadingDialog();
			}
		}

		@Override
		public void onGetQueryIndexActivityByIdFail(int errCode, BaseResp rsp) {
			// The scroll view stays hidden from loadData, so only the reload panel shows; its
			// button calls reload.
			showReloadView();
			if (!DetailActivity.this.isFinishing()) {
				hiddenLoadingDialog();
			}
		}

		@Override
		public void addCommentSuccess(int errCode, BaseResp rsp) {
			ToastUtils.show(DetailActivity.this, "评论成功");
		}

		@Override
		public void addCommentFail(int errCode, BaseResp rsp) {
			ToastUtils.show(DetailActivity.this, "评论失败");
		}
/*商家实体，包括地址经纬度*/
		@Override
		public void onGetShopAddressListSuccess(int errCode, BaseResp rsp) {
			ShopAddressListResp shopAddressListResp = (ShopAddressListResp) rsp;
			ShopAddressDataBean data = shopAddressListResp.getData();
			// Only the first shop is displayed; the full list is kept for callUp.
			shopAddressBeans = data.getResult();
			if (shopAddressBeans.size() > 0) {
				ShopAddressBean shopAddressBean = shopAddressBeans.get(0);
				llShop.setVisibility(View.VISIBLE);
				tv_place_name.setText(shopAddressBean.getShopDetailsName());
				tv_place_address.setText(shopAddressBean.getAddress());
				float distance = shopAddressBean.getDistance();
				// Below 1000 the text is "<1km". Otherwise the value is divided by 1000 and cut
				// one digit after the point: 2345 gives 2.345 and then "2.3km", truncated rather
				// than rounded.
				if(distance<1000){
					tv_place_distance.setText("<1km");
				}else{
					String distanceText = String.valueOf(distance/1000);
					tv_place_distance.setText(distanceText.substring(0, distanceText.indexOf(".")+2)+"km");
				}
				
			} else {
				llShop.setVisibility(View.GONE);
			}
		}

		@Override
		public void onGetShopAddressListFail(int errCode, BaseResp rsp) {
		}
	}
	
	/**
	 * Dials the first shop's phone number; nothing happens if the shop list has not arrived or is
	 * empty.
	 */
	private void callUp(){
		if(shopAddressBeans != null && shopAddressBeans.size()>0){
			ShopAddressBean shopAddressBean = shopAddressBeans.get(0);
			if(!TextUtils.isEmpty(shopAddressBean.getTel())){
				AppTool.getInstance().callUp(this, shopAddressBean.getTel());
			}else {
				ToastUtils.show(this, "没有获取到商家电话号码");
			}
		}
	}
	/*详情*/
	private void getShopDetail(){
		Intent intent = new Intent(this,ShopDetailActivity.class);
		// Keyed by the PageBean uuid rather than the loaded detail, so it works before the detail
		// response arrives.
		intent.putExtra("idActivity", mPageBean.getActivityUuid());
		startActivity(intent);
	}
	/*查看所有评论*/
	private void getCommentDetail() {
		Intent intent = new Intent(this, CommentDetailActivity.class);
		// Reads the uuid from mDetailBean, so it relies on the detail having loaded.
		intent.putExtra("ActivityUuid", mDetailBean.getActivityUuid());
		startActivity(intent);
	}

	/*评论*/
	private void comment() {
		// Writing a comment opens the same comment screen as "view all".
		getCommentDetail();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Stops the timer when the screen is hidden; the next onResume reloads, and updateWinInfo
		// restarts the timer if a countdown is still pending.
		if(tvCountDown!=null){
			tvCountDown.stopCountDown();
		}
	}
	private void showCheckLoginDialog() {
		// Both callbacks use checkLoginDialog, which is already assigned by the time show makes
		// either of them reachable.
		checkLoginDialog = new CheckLoginDialog(DetailActivity.this, new AbstractDialogOperate() {
			@Override
			public void executeLoginCancelOperate() {
				super.executeLoginCancelOperate();
				checkLoginDialog.dismiss();
			}


			@Override
			public void executeLoginConfirmOperate() {
				super.executeLoginConfirmOperate();
				Intent intent = new Intent(DetailActivity.this,LoginFirstActivity.class);
				startActivity(intent);
				checkLoginDialog.dismiss();
				// On confirm, this detail page is closed rather than left underneath the login
				// screen.
				finish();
			}
		});
		checkLoginDialog.show();
	}
}
