/*
 * Lets the user choose a recharge amount, either from preset grid values or by typing it, and
 * hands it to the payment screen. The edit field is the single source of the amount: grid taps
 * write into it, the text watcher copies it into the pay button label, and commitRecharge reads it
 * when the button is pressed.
 */
package com.lq.luckeys.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import com.lq.luckeys.R;
import com.lq.luckeys.adpater.RechargeGridAdapter;

public class WalletRechargeActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	private EditText edit_recharge_money;
	private Button btn_commit;
	/**
	 * Preset amounts in yuan shown by the grid; tapped items are read back as these strings.
	 */
	private String[] recharge_money = new String[] {"10", "20", "30", "50", "100"};
	private RechargeGridAdapter adapter;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_recharge);
	}

	@Override
	public void beforeInitView() {

	}

	@Override
	public void initView() {
		setTitle("充值");
		edit_recharge_money = (EditText) findViewById(R.id.edit_recharge_money);
		btn_commit = (Button) findViewById(R.id.btn_commit);
		btn_commit.setOnClickListener(this);
		btn_commit.setText("立即支付：10元");
		// This runs before the watcher is attached, so the initial button label comes from the
		// setText just above, not from the watcher.
		edit_recharge_money.setText("10");
		edit_recharge_money.addTextChangedListener(mTextWatcher);

		GridView grid_recharge = (GridView) findViewById(R.id.grid_recharge);
		adapter = new RechargeGridAdapter(this, recharge_money);
		grid_recharge.setAdapter(adapter);
		grid_recharge.setOnItemClickListener(this);
	}

	@Override
	public void afterInitView() {

	}

	@Override
	public void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.btn_commit:
			commitRecharge();
			break;

		default:
			break;
		}
	}

	private TextWatcher mTextWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {
			String money = edit_recharge_money.getText().toString();
			btn_commit.setText("立即支付" + money + "元");
		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {
		}

		@Override
		public void afterTextChanged(Editable arg0) {
		}
	};

	private void commitRecharge() {
		// The amount is sent as typed text, which may be empty or non-numeric; PayActivity
		// receives it as a String, with isRecharge set to true.
		String money = edit_recharge_money.getText().toString();
		Intent intent = new Intent(this, PayActivity.class);
		intent.putExtra("money", money);
		intent.putExtra("isRecharge", true);
		startActivity(intent);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		adapter.setCheckedPosition(arg2);
		// getItem is cast to String, which matches the recharge_money array the adapter was built
		// from.
		String payMoney = (String) arg0.getAdapter().getItem(arg2);
		btn_commit.setText("立即支付:" + payMoney + "元");
		// Setting the field fires the watcher, so the button ends with the watcher's label. For
		// example, tapping "50" leaves "立即支付50元".
		edit_recharge_money.setText(payMoney + "");
	}
}
