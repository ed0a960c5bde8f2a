/*
 * Shows a user's profile, identified by the "betuseruuid" extra, above a paged list of that user's
 * wins. Each onResume registers both callbacks and requests the profile. When the profile arrives,
 * MyUsermCbk fills the UI and requests the win list for mPage. A footer pull loads the next page,
 * and a successful praise reloads from page 1. On the logged-in user's own profile, an edit button
 * opens UserInfoEditActivity with the loaded bean, and tapping a win opens PraiseMeActivity.
 */
package com.lq.luckeys.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lq.luckeys.R;
import com.lq.luckeys.adpater.UserInfoWinListAdapter;
import com.lq.luckeys.bean.BetUserBean;
import com.lq.luckeys.bean.PageBean;
import com.lq.luckeys.network.impl.ActivityCallback;
import com.lq.luckeys.network.impl.UserCallback;
import com.lq.luckeys.network.req.ActivityEngine;
import com.lq.luckeys.network.req.UserEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.network.resp.QueryWinListResp;
import com.lq.luckeys.network.resp.UserInfoResp;
import com.lq.luckeys.support.app.ImageLoader;
import com.lq.luckeys.util.DateUtils;
import com.lq.luckeys.util.SharePrefUtil;
import com.lq.luckeys.util.ToastUtils;
import com.lq.luckeys.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户资料
 */
public class UserInfoActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener{

	private MyActivityCbk mCallBack;
	private ActivityEngine mEngine;
	private UserEngine ue;
	/**
	 * When true, updateWinList scrolls back to the top once a list arrives; a profile load sets
	 * it, and footer loads and praise reloads clear it.
	 */
	private boolean isScrollTop = true;
	
	/**
	 * 中奖记录
	 */
	private PullToRefreshView mPullToRefreshView;
	private ImageView userBg;
	private TextView tv_usernick,tv_address,tv_registe_time,tv_winning_times,tv_bindnumber;
	private UserInfoWinListAdapter adapter;
	private BetUserBean betUserBean;
	private MyUsermCbk mUCbk;
	/**
	 * Starts as the intent extra and is then overwritten by the uuid in each profile response; win
	 * queries and own-profile checks use it.
	 */
	private String mBetuseruuid;
	private int userType;
	/**
	 * Win-list page: reset to 1 on resume and after a praise, raised by a footer pull, and lowered
	 * when a page comes back empty.
	 */
	private int mPage = 1;
	private boolean isRefresh = false;
	private ScrollView scroll_userinfo;
	
	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_userinfo);
	}

	@Override
	public void beforeInitView() {
		ue = new UserEngine();
		mUCbk = new MyUsermCbk();
		mEngine = new ActivityEngine();
		mCallBack = new MyActivityCbk();
		mBetuseruuid = getIntent().getStringExtra("betuseruuid");
	}

	@Override
	public void initView() {
		setTitle("个人资料");
		mPullToRefreshView = (PullToRefreshView)findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		// The edit button appears only when the shown uuid equals the one stored under "userUuid".
		if(!TextUtils.isEmpty(mBetuseruuid) && mBetuseruuid
				.equals(SharePrefUtil.getString("userUuid", ""))){
			setHeaderRightBackground(R.drawable.selector_edit_userinfo);
		}
		
		userBg = (ImageView)findViewById(R.id.img_userbg);
		tv_usernick = (TextView)findViewById(R.id.tv_usernick);
		tv_address = (TextView)findViewById(R.id.tv_address);
		tv_registe_time = (TextView)findViewById(R.id.tv_registe_time);
		tv_bindnumber = (TextView)findViewById(R.id.tv_bindnumber);
		tv_winning_times = (TextView)findViewById(R.id.tv_winning_times);
		ListView list_userinfo_win = (ListView)findViewById(R.id.list_userinfo_win);
		
		List<PageBean> list = new ArrayList<PageBean>();
		adapter = new UserInfoWinListAdapter(this, list);
		list_userinfo_win.setAdapter(adapter);
		list_userinfo_win.setOnItemClickListener(itemClickListener);
		scroll_userinfo = (ScrollView)findViewById(R.id.scroll_userinfo);
	}

	/**
	 * 列表元素监听
	 */
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			Intent i = new Intent(UserInfoActivity.this, PraiseMeActivity.class);
			PageBean pageBean = (PageBean) arg0.getAdapter()
					.getItem(arg2);
			// PraiseMeActivity receives only the win's code uuid, not the whole bean.
			i.putExtra("codeUuid", pageBean.getCodeUuid());
			UserInfoActivity.this.startActivity(i);
		}
	};
	@Override
	public void afterInitView() {
		
	}

	@Override
	public void onViewClick(View v) {
		switch (v.getId()) {
		// The header's right button, which is given the edit background only on the user's own
		// profile.
		case R.id.tv_header_right:
			editUserinfo();
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		mEngine.register(mCallBack);
		ue.register(mUCbk);
		// Every resume reloads the profile and then the win list from page 1, so isRefresh makes
		// that list replace the rows rather than append to them.
		mPage = 1;
		isRefresh = true;
		// Without the extra, no profile is requested, so no win list is requested either.
		if(mBetuseruuid != null){
			isRefresh = true;
			requestUserInfoData(mBetuseruuid);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		mEngine.unregister(mCallBack);
		ue.unregister(mUCbk);
	}
	
	/**
	 * 编辑用户资料
	 */
	private void editUserinfo(){
		Intent intent = new Intent(UserInfoActivity.this,UserInfoEditActivity.class);
		// betUserBean stays null until a profile response has arrived.
		intent.putExtra("betUserBean", betUserBean);
		startActivity(intent);
	}
	
	/**
	 * 根据用户id获取用户信息
	 * @param userUuid
	 */
	private void requestUserInfoData(String userUuid) {
		ue.queryIosUserById(userUuid);
		// A win-list callback or a profile failure hides this dialog; a profile success does not.
		showLoadingDialog();
	}
	
	/**
	 * 获取用户中奖记录
	 */
	private void requestWinInfoData() {
		mEngine.queryWinByUserId(mBetuseruuid,mPage);
	}

	/**
	 * 增加点赞
	 */
	public void requestAddPraise(PageBean pageBean){
		// A successful praise triggers onPraiseWinSuccess, which reloads the list from page 1.
		mEngine.querypraiseWin(pageBean.getCodeUuid());
	}
	
	/**
	 * 刷新列表
	 * @param list
	 */
	private void updateWinList(List<PageBean> list) {
		// A null list hides the win count. An empty page still goes through setData or addData,
		// then shows a toast and lowers mPage, so the next footer pull asks for the same page.
		// Example: a pull raises mPage from 2 to 3, and an empty reply drops it back to 2.
		if (list != null) {
			// The win count comes from the profile bean, not from the size of this list.
			tv_winning_times.setText(betUserBean.getWinSum() + "次中奖");
			if(isScrollTop){
				scroll_userinfo.smoothScrollTo(0, 0);
			}
			if(isRefresh){
				isRefresh = false;
				adapter.setData(list);
			}else{
				adapter.addData(list);
			}
			if(list.size()==0){
				ToastUtils.show(UserInfoActivity.this, "没有更多数据了");
				mPage--;
				return;
			}
		} else {
			tv_winning_times.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 刷新界面
	 * @param winUser
	 */
	private void updateUi(BetUserBean winUser) {
		ImageLoader.loadQiNiuImage(winUser.getUserHead(), userBg);
		if(!TextUtils.isEmpty(winUser.getNickName())){
			tv_usernick.setText(winUser.getNickName());
			if(mBetuseruuid.equals(SharePrefUtil.getString("userUuid", ""))){
				SharePrefUtil.putString("nickname", winUser.getNickName());
			}
		}else{
			tv_usernick.setText("昵称：未设置");
		}
		if(!TextUtils.isEmpty(winUser.getAddress())){
			tv_address.setText(winUser.getAddress());
		}else{
			tv_address.setVisibility(View.GONE);
		}
		long registerTime = winUser.getCreateDate();
		String registerTimeStr = DateUtils.format("yyyy", registerTime) + "年"
				+ DateUtils.format("MM", registerTime) + "月"
				+ DateUtils.format("dd", registerTime) + "日";
		tv_registe_time.setText("注册时间:" + registerTimeStr);
		String bindNumber = winUser.getUserPhone();
		if(bindNumber != null){
			if(mBetuseruuid.equals(SharePrefUtil.getString("userUuid", ""))){
				tv_bindnumber.setText(bindNumber);
			}else{
				// Other users see only the first three and last three characters of the number,
				// with five asterisks between them.
				tv_bindnumber.setText(bindNumber.substring(0, 3)+"*****"+bindNumber.substring(bindNumber.length()-3, bindNumber.length()));
			}
		}
	}
	
	/**
	 * isRefresh false makes the reply append rows, and isScrollTop false keeps the scroll
	 * position. The footer spinner closes after one second whether or not a reply has come.
	 */
	public void onFooterRefresh(PullToRefreshView view) {
		mPage++;
		requestWinInfoData();
		isRefresh = false;
		isScrollTop = false;
		mPullToRefreshView.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				mPullToRefreshView.onFooterRefreshComplete();
			}
		}, 1000);
	}

	protected class MyActivityCbk extends ActivityCallback.Stub {
		@Override
		public void onGetQueryWinByUserIdSuccess(int errCode, BaseResp rsp) {
			super.onGetQueryWinByUserIdSuccess(errCode, rsp);
			// Closes the dialog opened by requestUserInfoData, since a profile success leaves it
			// open.
			hiddenLoadingDialog();
			QueryWinListResp queryWinListResp = (QueryWinListResp) rsp;
			List<PageBean> reslut = queryWinListResp.getData();
			updateWinList(reslut);
			}

		@Override
		public void onGetQueryWinByUserIdFail(int errCode, BaseResp rsp) {
			// A failed win query only closes the dialog; the list and mPage stay as they were.
			hiddenLoadingDialog();
		}
	
		/**
		 * 赞奖记录
		 */
		@Override
		public void onPraiseWinSuccess(int errCode, BaseResp rsp) {
				// After a praise, the list is loaded again from its first page, replacing the rows,
				// without scrolling back to the top.
				isScrollTop = false;
				mPage = 1;
				isRefresh = true;
				requestWinInfoData();
		
		}

		@Override
		public void onPraiseWinFail(int errCode, BaseResp rsp) {
		}
	}
	
	protected class MyUsermCbk extends UserCallback.Stub {
		@Override
		public void onGetUserInfoSuccree(int errCode, BaseResp rsp) {
			UserInfoResp userInfoResp = (UserInfoResp)rsp;
			betUserBean = userInfoResp.getData();
			updateUi(betUserBean);
			
			// From here on, win queries and own-profile checks use the uuid from the response
			// instead of the one from the extra.
			mBetuseruuid = betUserBean.getUserUuid();
			// A freshly loaded profile scrolls back to the top when its win list arrives.
			isScrollTop = true;
			//请求中奖记录
			requestWinInfoData();
		}
		
		@Override
		public void onGetUserInfoFail(int errCode, BaseResp rsp) {
			// The dialog is hidden here because no win request follows a failed profile load.
			hiddenLoadingDialog();
			ToastUtils.show(UserInfoActivity.this, "请求失败");
		}
		
	}
	
}
