/*
 * Payment settings screen titled in initView; tapping tv_pay_desc opens PayPasswordActivity with
 * startActivity, so no result comes back here.
 */
package com.lq.luckeys.activity;

import android.content.Intent;
import android.view.View;

import com.lq.luckeys.R;

/**
 * 支付管理: the wallet's payment settings. Its one entry sets the payment password.
 */
public class WalletPayManagerActivity extends BaseActivity {

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_pay_manage);
	}

	@Override
	public void beforeInitView() {
	}

	@Override
	public void initView() {
		setTitle("支付管理");
		findViewById(R.id.tv_pay_desc).setOnClickListener(this);
	}

	@Override
	public void afterInitView() {
	}

	@Override
	public void onViewClick(View v) {
		// Any other id is ignored.
		switch (v.getId()) {
		case R.id.tv_pay_desc:
			startActivity(new Intent(this, PayPasswordActivity.class));
			break;
		default:
			break;
		}
	}
}
