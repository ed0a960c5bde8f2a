/*
 * Lets a user reset a forgotten password. The typed number is used to request an SMS code, and
 * then the number, code and new password are sent to reset it. One text watcher on all three
 * fields keeps the code button and the submit button clickable only when their inputs are filled.
 * A Handler-driven runnable counts down sixty seconds on the code button after each request and
 * sets isGettingCode, so typing cannot re-enable the button early. Server replies come back
 * through MyUsermCbk, which is registered with the UserEngine only between onResume and onPause; a
 * successful reset saves the new password and closes the screen.
 */
package com.lq.luckeys.activity;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.lq.luckeys.R;
import com.lq.luckeys.network.impl.UserCallback;
import com.lq.luckeys.network.req.UserEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.util.LogUtil;
import com.lq.luckeys.util.SharePrefUtil;

public class FindPasswordActivity extends BaseActivity {
	private UserEngine ue;

	private EditText edit_username;
	private EditText edit_code;
	private EditText edit_password;
	/**
	 * Set by the countdown runnable while the code button is locked; checkUserNumEmpty reads it so
	 * that edits to the number field during the countdown leave the button disabled.
	 */
	private boolean isGettingCode = false;
	private Button btn_register;
	private Button btn_code;
	private MyUsermCbk mCbk;
	/**
	 * Shared by all three fields, so any edit re-evaluates both buttons; only onTextChanged does
	 * any work.
	 */
	private TextWatcher mTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			checkUserNumEmpty();
			checkEditEmpty();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

	@Override
	public void setContentLayout() {
		this.setContentView(R.layout.activity_findpassword);
	}

	@Override
	public void beforeInitView() {
		ue = new UserEngine();
		mCbk = new MyUsermCbk();
	}

	@Override
	public void initView() {
		ImageView img_back = (ImageView) findViewById(R.id.img_back);
		img_back.setOnClickListener(this);
		btn_code = (Button) findViewById(R.id.btn_code);
		btn_code.setOnClickListener(this);
		btn_register = (Button) findViewById(R.id.btn_register);
		btn_register.setOnClickListener(this);
		edit_username = (EditText) findViewById(R.id.edit_username);
		edit_code = (EditText) findViewById(R.id.edit_code);
		edit_password = (EditText) findViewById(R.id.edit_password);

		edit_username.addTextChangedListener(mTextWatcher);
		edit_code.addTextChangedListener(mTextWatcher);
		edit_password.addTextChangedListener(mTextWatcher);

		// The watcher is already attached at this point, so filling in the saved username also
		// runs both checks: the code button becomes clickable, and submit stays disabled until a
		// code and a password are typed.
		if (!TextUtils.isEmpty(SharePrefUtil.getString("username",
				""))) {
			edit_username.setText(SharePrefUtil.getString("username",
					""));
		}
	}

	@Override
	public void afterInitView() {

	}

	@Override
	public void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.btn_code:
			getCode();
			break;
		case R.id.btn_register:
			getFindPassword();
			break;
		}
	}

	// ===================================================================
	// 设置绑定和解绑service的回调

	@Override
	protected void onResume() {
		super.onResume();
		// The callback is registered here and removed in onPause, so these two calls must stay
		// paired across the lifecycle.
		ue.register(mCbk);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ue.unregister(mCbk);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops any pending countdown tick, so the self-reposting runnable stops once the activity
		// is destroyed.
		handler.removeCallbacks(runnable);
	}

	// ============================================
	// 请求数据

	private void getCode() {
		String usernum = edit_username.getText().toString().trim();
		ue.getForgetSmsCode(usernum);
		// The countdown starts as soon as the request is sent, not when a reply arrives; the fail
		// callback only logs, so a failed request still locks the button for the full minute.
		handler.post(runnable);
	}

	private void getFindPassword() {
		String usernum = edit_username.getText().toString().trim();
		String code = edit_code.getText().toString().trim();
		String password = edit_password.getText().toString().trim();
		// checkEditEmpty is what keeps this from running with an empty field, because it leaves
		// the submit button unclickable until all three fields have text.
		ue.resetPassword(usernum, code, password);
	}

	// ===================================================================
	// 自定义类和方法

	private void checkUserNumEmpty() {
		// The code button is usable only when the number field has text and no countdown is
		// running; failing either condition disables it.
		if (0 != edit_username.getText().toString().length()) {
			if (isGettingCode) {
				btn_code.setBackgroundResource(R.drawable.btn_login_disable);
				btn_code.setClickable(false);
			} else {
				btn_code
						.setBackgroundResource(R.drawable.selector_btn_clickable);
				btn_code.setClickable(true);
			}
		} else {
			btn_code.setBackgroundResource(R.drawable.btn_login_disable);
			btn_code.setClickable(false);
		}

	}

	private void checkEditEmpty() {
		if ((0 == edit_username.getText().toString().length())
				|| (0 == edit_code.getText().toString().length())
				|| (0 == edit_password.getText().toString().length())) {
			btn_register.setBackgroundResource(R.drawable.btn_login_disable);
			btn_register.setClickable(false);
		} else {
			btn_register.setBackgroundResource(R.drawable.selector_btn_clickable);
			btn_register.setClickable(true);
		}

	}

	// ===================================================================
	// 自定义内部类

	// 自定义回调
	protected class MyUsermCbk extends UserCallback.Stub {

		@Override
		public void onGetForgetSmsCodeSuccess(int errCode, BaseResp rsp) {
			super.onGetForgetSmsCodeSuccess(errCode, rsp);
			LogUtil.log(rsp.getMsg());
		}

		@Override
		public void onGetForgetSmsCodeFail(int errCode, BaseResp rsp) {
			super.onGetForgetSmsCodeFail(errCode, rsp);
			LogUtil.log(rsp.getMsg());
		}

		@Override
		public void onResetPasswordSuccess(int errCode, BaseResp rsp) {
			super.onResetPasswordSuccess(errCode, rsp);
			Toast.makeText(FindPasswordActivity.this, "设置成功", 1000)
					.show();
			String password = edit_password.getText().toString().trim();
			// Stores the new password under "userpsw", the key LoginActivity reads to prefill its
			// password field.
			SharePrefUtil.putString("userpsw", password);
			finish();
		}

		@Override
		public void onResetPasswordFail(int errCode, BaseResp rsp) {
			super.onResetPasswordFail(errCode, rsp);
			Toast.makeText(FindPasswordActivity.this, "设置失败", 1000)
					.show();
		}

	};

	// 实现获取验证码按钮点击事件一分钟内不可再次点击获取
	private int count = 60;
	Handler handler = new Handler();

	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			// The next tick is queued before the update runs, so the chain continues even if the
			// body throws; the removeCallbacks call below cancels this queued tick when the
			// countdown ends.
			handler.postDelayed(runnable, 1000);
			try {
				btn_code.setText(
						getResources().getString(R.string.sending) + "("
								+ (count) + "s)");
				count--;
				btn_code.setBackgroundResource(R.drawable.btn_login_disable);
				btn_code.setClickable(false);
				isGettingCode = true;
				// Trace from count = 60: the first tick runs at once, shows (60s) and leaves 59.
				// The sixtieth tick, about 59 seconds later, shows (1s) and drops count to 0. In
				// that same pass it swaps the text for the re-gain label, resets count to 60 and
				// clears isGettingCode.
				if (count == 0) {
					btn_code.setText(getResources().getString(
							R.string.re_gain));
					btn_code.setEnabled(true);
					btn_code.setClickable(true);
					btn_code.setBackgroundResource(R.drawable.selector_btn_clickable);
					handler.removeCallbacks(runnable);
					count = 60;
					isGettingCode = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("exception...");
			}
		}
	};

}
