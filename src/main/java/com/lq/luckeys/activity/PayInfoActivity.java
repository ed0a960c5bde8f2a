/*
 * Shows the result of a payment for the IdPayInfo passed in the intent. afterInitView requests the
 * pay info through ActivityEngine, and the callback fills in bet count, activity name and code
 * list from the first entry. The callback is attached only between onResume and onPause. The
 * continue button, the iv_back view and the hardware back key all lead to continueBet, which
 * starts MainActivity, clears the application's activity list and finishes this screen.
 */
package com.lq.luckeys.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lq.luckeys.MyApplication;
import com.lq.luckeys.R;
import com.lq.luckeys.bean.PayInfo;
import com.lq.luckeys.network.impl.ActivityCallback;
import com.lq.luckeys.network.req.ActivityEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.network.resp.GetPayInfoResp;

/**
 * Message: 支付结果页面
 */
public class PayInfoActivity extends BaseActivity {

	private ActivityEngine mEngine;
	private MyActivityCbk mCallBack;
	private TextView mTvBetNum;
	private TextView mTvActivityName;
	private TextView mTvCodeList;
	private String mIdPayInfo;

	@Override
	protected boolean isHandleBack() {
		return true;
	}

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_pay_info);
	}

	@Override
	public void beforeInitView() {
		// 获取支付信息ID
		mIdPayInfo = getIntent().getStringExtra("IdPayInfo");
		// 实例化引擎
		mEngine = new ActivityEngine();
		mCallBack = new MyActivityCbk();

	}

	@Override
	public void initView() {
		setTitle("奖品结算");
		// 实例化
		mTvBetNum = (TextView) findViewById(R.id.tv_bet_num);
		mTvActivityName = (TextView) findViewById(R.id.tv_activity_name);
		mTvCodeList = (TextView) findViewById(R.id.tv_code_list);
		// 监听
		findViewById(R.id.btn_continue_bet).setOnClickListener(this);
	}

	@Override
	public void afterInitView() {
		// The id comes straight from the intent; a missing extra sends null.
		mEngine.getPayInfo(mIdPayInfo);
	}

	@Override
	public void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			continueBet();
			break;
		case R.id.btn_continue_bet:
			continueBet();
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		mEngine.register(mCallBack);

	}

	@Override
	public void onPause() {
		super.onPause();
		mEngine.unregister(mCallBack);

	}

	// ====================================================================

	/**
	 * 根据支付即开信息更新界面
	 */
	private void updatePayInfoView(PayInfo payInfo) {
		// A null entry leaves the views as laid out.
		if (payInfo != null) {
			mTvBetNum.setText(String.valueOf(payInfo.getNum()));
			mTvActivityName.setText(payInfo.getActivityName());
			mTvCodeList.setText(payInfo.getCodeListStr());

		}
	}

	/**
	 * 继续即开
	 */
	private void continueBet() {
		// Order matters: MainActivity is started before removeAllActivity runs, and then this
		// screen finishes.
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		MyApplication.getInstance().removeAllActivity();
		finish();
	}

	/**
	 * 设置物理键返回事件
	 */
	@Override
	public void onBackPressed() {
		// The hardware back key goes to the main screen instead of returning to PayActivity.
		continueBet();
	}

	// ====================================================================
	// 回调

	public class MyActivityCbk extends ActivityCallback.Stub {
		@Override
		public void onGetPayInfoSuccess(int errCode, BaseResp rsp) {
			super.onGetPayInfoSuccess(errCode, rsp);
			GetPayInfoResp response = (GetPayInfoResp) rsp;
			// Only the first entry is shown, so the response list must be non-empty.
			PayInfo payInfo = response.getData().get(0);
			updatePayInfoView(payInfo);
		}
		
		@Override
		public void onGetPayInfoFail(int errCode, BaseResp rsp) {
			super.onGetPayInfoFail(errCode, rsp);
		}
	}

}
