/*
 * Shows the signed-in user's avatar and account balance, and links to the wallet sub-screens. The
 * avatar is read from stored preferences in initView. The balance is fetched through UserEngine
 * each time the screen resumes, and the reply comes back to MyUsermCbk, which is registered only
 * between onResume and onPause. Taps on the recharge, record and pay-management rows open their
 * screens.
 */
package com.lq.luckeys.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lq.luckeys.R;
import com.lq.luckeys.bean.BetUserBean;
import com.lq.luckeys.network.impl.UserCallback;
import com.lq.luckeys.network.req.UserEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.network.resp.UserInfoResp;
import com.lq.luckeys.support.app.ImageLoader;
import com.lq.luckeys.util.SharePrefUtil;

public class UserWalletActivity extends BaseActivity {
	/**
	 * Written only by the callback, as the balance followed by the yuan suffix.
	 */
	private TextView account_balance;
	private UserEngine ue;
	private MyUsermCbk mUCbk;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_user_wallet);
	}

	@Override
	public void beforeInitView() {
		ue = new UserEngine();
		mUCbk = new MyUsermCbk();
	}

	@Override
	public void initView() {
		setTitle(getResources().getString(R.string.text_wallet));
		ImageView user_head = (ImageView) findViewById(R.id.user_head);
		// The remote image key is checked before the local path; if both are empty, the layout's
		// default image stays.
		if(!TextUtils.isEmpty(SharePrefUtil.getString("userHeader", ""))) {
			ImageLoader.loadQiNiuImage(SharePrefUtil.getString("userHeader",""), user_head);
		} else if(!TextUtils.isEmpty(SharePrefUtil.getString("userHeaderLocal", ""))){
			ImageLoader.load(SharePrefUtil.getString("userHeaderLocal", ""), user_head);
		}
		account_balance = (TextView) findViewById(R.id.account_balance);
		RelativeLayout rl_recharge = (RelativeLayout) findViewById(R.id.rl_recharge);
		RelativeLayout rl_recode = (RelativeLayout) findViewById(R.id.rl_recode);
		RelativeLayout rl_bank_card = (RelativeLayout) findViewById(R.id.rl_bank_card);
		RelativeLayout rl_lucky_coupon = (RelativeLayout) findViewById(R.id.rl_lucky_coupon);
		RelativeLayout rl_pay_manage = (RelativeLayout) findViewById(R.id.rl_pay_manage);

		rl_recharge.setOnClickListener(this);
		rl_recode.setOnClickListener(this);
		rl_bank_card.setOnClickListener(this);
		rl_lucky_coupon.setOnClickListener(this);
		rl_pay_manage.setOnClickListener(this);
	}
	
	   @Override  
	    public void onPause() {  
	        super.onPause();  
	        // Unregistering here means a reply that arrives while the screen is paused is not
	        // delivered to it.
	        ue.unregister(mUCbk);
	    } 
	   
	@Override
	public void afterInitView() {
		
	}

	@Override
	public void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.rl_recharge:
			Intent intent = new Intent(UserWalletActivity.this,
					WalletRechargeActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_recode:
			Intent intent2 = new Intent(UserWalletActivity.this,
					WalletTradingRecordActivity.class);
			startActivity(intent2);
			break;
		case R.id.rl_pay_manage:
			Intent intent5 = new Intent(UserWalletActivity.this,
					WalletPayManagerActivity.class);
			startActivity(intent5);
			break;
		default:
			break;
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		// Registration comes before the request so the reply reaches mUCbk. Asking again on every
		// resume refreshes the balance when the user comes back from another wallet screen.
		ue.register(mUCbk);
		// If no uuid is stored, the empty default is sent as it is.
		requestUserInfoData(SharePrefUtil.getString("userUuid", ""));
	}

	private void requestUserInfoData(String userUuid) {
		ue.queryIosUserById(userUuid);
	}
	protected class MyUsermCbk extends UserCallback.Stub {
		@Override
		public void onGetUserInfoSuccree(int errCode, BaseResp rsp) {
			// The cast relies on the engine handing this callback a UserInfoResp.
			UserInfoResp userInfoResp = (UserInfoResp) rsp;
			BetUserBean betUserBean = userInfoResp.getData();
			account_balance.setText(String.valueOf(betUserBean.getAccountBalance()) + "元");
		}
		@Override
		public void onGetUserInfoFail(int errCode, BaseResp rsp) {
		}
	}
}
