/*
 * Debug screen that lists sixteen network calls; tapping a row fires the matching UserEngine or
 * ActivityEngine request with fixed literal arguments. Results come back through the engine
 * callback stubs, which are registered in onResume and unregistered in onPause. Only the SMS-code
 * callbacks do more than defer to the stub: they log the response message.
 */
package com.lq.luckeys.test;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lq.luckeys.R;
import com.lq.luckeys.activity.BaseActivity;
import com.lq.luckeys.network.impl.ActivityCallback;
import com.lq.luckeys.network.impl.UserCallback;
import com.lq.luckeys.network.req.ActivityEngine;
import com.lq.luckeys.network.req.UserEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.network.resp.ResponseEngine;
import com.lq.luckeys.util.LogUtil;
import com.lq.luckeys.util.SharePrefUtil;

import java.util.ArrayList;

public class TestNetworkApiActivity extends BaseActivity implements AdapterView.OnItemClickListener, ResponseEngine.OnResponseListener {

	private ListView mListView;
	private ArrayAdapter<String> mAdapter;
	private ArrayList<String> mList;
	
	private UserEngine ue;//网络请求的引擎Engine
	private ActivityEngine ae; //网络请求的引擎Engine
	
	private MyUsermCbk mUCbk;//网络请求的引擎Engine的回调类
	private MyActivityCbk mAckb; //网络请求的引擎Engine的回调类
	
	@Override
	public void setContentLayout() {
		setContentView(R.layout.test_activity_networkapi);
	}

	@Override
	public void beforeInitView() {
		// The list and adapter must exist before initView binds the adapter, and the engines and
		// callbacks must exist before onResume registers them.
		mList = new ArrayList<String>();
		mAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,mList);
		ue = new UserEngine();
		ae = new ActivityEngine();
		mUCbk = new MyUsermCbk();
		mAckb = new MyActivityCbk();
	}

	@Override
	public void initView() {
		mListView = (ListView) findViewById(R.id.lv_testapi);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
	}

	@Override
	public void afterInitView() {
		// Row order must match the positions in onItemClick: row 0 is labelled 1, and so on up to
		// row 15, which is labelled 16.
		mList.add("1注册发送短信验证码接口");
		mList.add("2注册用户接口");
		mList.add("3登录");
		mList.add("4编辑个人信息");
		mList.add("5主页信息接口");
		mList.add("6活动详情");
		mList.add("7中奖信息列表");
		mList.add("8收藏或取消");
		mList.add("9收藏列表");
		mList.add("10活动抽奖码列表");
		mList.add("11投注");
		mList.add("12投注历史");
		mList.add("13评论");
		mList.add("14发送验证码");
		mList.add("15重置密码");
		mList.add("16评论列表");
	}

	@Override
	public void onViewClick(View v) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each register here is paired with an unregister in onPause, so the callbacks are
		// attached only while the screen is between onResume and onPause.
		ue.register(mUCbk);
		ae.register(mAckb);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		ue.unregister(mUCbk);		
		ae.unregister(mAckb);
	}

	//ListView的监听
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Each case number is the tapped row position; a position outside 0 to 15 matches no case
		// and does nothing.
		switch (position) {
		case 0:
			ue.getSmsCode("13000000000");
			break;
		case 1:
			ue.register("13000000000", "12334", "q");
			break;
		case 2:
			ue.login("13000000000", "q"); 
			break;
		case 3:
				// Reads the device token that LoginManager.loginSuccess stores, passing an empty
				// string as the default.
				ue.updateUser("userUuid", "测试", "测试地址", "1", "test@mail.example", "1989-01-17", "", "", SharePrefUtil.getString("devicetoken", ""));
			break;
		case 4:
			ae.getQueryIosPage(1, "", "");
			break;
		case 5:
			ae.getQueryIosActivityById("07774c41-f0e0-4fd2-955e-ccb11edeccff");
			break;
		case 6:
			ae.queryWinByUserId("", 1);
			break;
		case 7:
			ae.operCollection("07774c41-f0e0-4fd2-955e-ccb11edeccff",0);
			break;
		case 8:
			ae.queryCollectPage(0);
			break;
		case 9:
			ae.queryCodeList("d17c94ed-0d7c-4da5-8220-9305a527a65b");
			break;
		case 10:
			// betCode takes a list of ids, so the single id is wrapped in a new list.
			ArrayList<String> bbs = new ArrayList<String>();
			bbs.add("2cbdc1d9-5cf4-4b82-b304-952905a523c3");
			ae.betCode("d17c94ed-0d7c-4da5-8220-9305a527a65b", bbs);
			break;
		case 11:
			ae.queryBetByUserId("", 0);
			break;
		case 12:
			ae.addComment("9fbf3f32-9377-4bbe-803c-9ebf74a9ec96","很好很好");
			break;
		case 13:
			ue.getForgetSmsCode("13000000000");
			break;
		case 14:
			ue.resetPassword("13000000000", "1111", "wwwwww");
			break;
		case 15:
			ae.queryCommentPage(1, "9fbf3f32-9377-4bbe-803c-9ebf74a9ec96");
			break;
		}
	}


	//网络请求的引擎Engine的回调类
	protected class MyUsermCbk extends UserCallback.Stub{

		@Override
		public void onGetSmsCodeFail(int errCode, BaseResp rsp) {
			super.onGetSmsCodeFail(errCode, rsp);
			// Both SMS-code overrides log rsp.getMsg() after the stub runs, so they need a
			// non-null response.
			LogUtil.log(rsp.getMsg());
		}

		@Override
		public void onGetSmsCodeSuccess(int errCode, BaseResp rsp) {
			super.onGetSmsCodeSuccess(errCode, rsp);
			LogUtil.log(rsp.getMsg());
		}

		/**
		 * The login, register and profile overrides only call the stub and add nothing of their
		 * own.
		 */
		@Override
		public void onLoginFail(int errCode, BaseResp rsp) {
			super.onLoginFail(errCode, rsp);
		}

		@Override
		public void onLoginSuccess(int errCode, BaseResp rsp) {
			super.onLoginSuccess(errCode, rsp);
		}

		@Override
		public void onRegisterFail(int errCode, BaseResp rsp) {
			super.onRegisterFail(errCode, rsp);
		}

		@Override
		public void onRegisterSuccess(int errCode, BaseResp rsp) {
			super.onRegisterSuccess(errCode, rsp);
		}

		@Override
		public void onUpdateUserProfileFail(int errCode, BaseResp rsp) {
			super.onUpdateUserProfileFail(errCode, rsp);
		}

		@Override
		public void onUpdateUserProfileSuccess(int errCode, BaseResp rsp) {
			super.onUpdateUserProfileSuccess(errCode, rsp);
		}
		
	}
	//网络请求的引擎Engine的回调类
	protected class MyActivityCbk extends ActivityCallback.Stub{

		/**
		 * Like the user callbacks, these overrides only forward to ActivityCallback.Stub.
		 */
		@Override
		public void queryCommentSuccess(int errCode, BaseResp rsp) {
			super.queryCommentSuccess(errCode, rsp);
		}

		@Override
		public void betHistoryFail(int errCode, BaseResp rsp) {
			super.betHistoryFail(errCode, rsp);
		}

		@Override
		public void betHistorySuccess(int errCode, BaseResp rsp) {
			super.betHistorySuccess(errCode, rsp);
		}

		@Override
		public void addCommentFail(int errCode, BaseResp rsp) {
			super.addCommentFail(errCode, rsp);
		}

		@Override
		public void addCommentSuccess(int errCode, BaseResp rsp) {
			super.addCommentSuccess(errCode, rsp);
		}
		
		
	}
	//网络请求的引擎Engine的回调接口
	@Override
	public void onComplete(BaseResp stringBody) {

	}

	@Override
	public void onError(int err, String error, BaseResp jsonBody) {

	}



}
