/*
 * Withdrawal screen: the commit button opens pay password entry, and the header's right-hand text
 * opens the trade record list.
 */
package com.lq.luckeys.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.lq.luckeys.R;

/**
 * 提现界面
 * */
public class WalletWithdrawActivity extends BaseActivity {
	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_wallet_withdraw);
	}

	@Override
	public void beforeInitView() {
	}

	@Override
	public void initView() {
		setTitle("提现");
		// onViewClick sends R.id.tv_header_right taps to the trade record screen.
		setHeaderRightText("交易记录");
		Button btn_commit = (Button) findViewById(R.id.btn_commit);
		btn_commit.setOnClickListener(this);
	}

	@Override
	public void afterInitView() {
	}

	@Override
	public void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.btn_commit:
			Intent intent = new Intent(WalletWithdrawActivity.this,
					PayPasswordActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_header_right:
			Intent intent2 = new Intent(WalletWithdrawActivity.this,
					WalletTradingRecordActivity.class);
			startActivity(intent2);
			break;
		default:
			break;
		}
	}

}
