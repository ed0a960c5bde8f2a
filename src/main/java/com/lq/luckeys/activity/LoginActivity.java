/*
 * Signs a user in with a saved or typed username and password. The fields are prefilled from the
 * "username" and "userpsw" preferences, and a shared text watcher keeps the login button clickable
 * only while both fields have text. Login runs through UserEngine, with MyUsermCbk registered
 * between onResume and onPause. On success the user is saved through LoginManager, MainActivity is
 * opened and a login event is posted on EventBus before this screen closes. On failure a mismatch
 * hint appears and "islogin" is stored as false.
 */
package com.lq.luckeys.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lq.luckeys.R;
import com.lq.luckeys.bean.GetUserBean;
import com.lq.luckeys.network.impl.UserCallback;
import com.lq.luckeys.network.req.UserEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.network.resp.GetUserResp;
import com.lq.luckeys.network.resp.ResponseEngine;
import com.lq.luckeys.support.app.LoginManager;
import com.lq.luckeys.support.eventbus.EventBusBean;
import com.lq.luckeys.util.SharePrefUtil;

import de.greenrobot.event.EventBus;

public class LoginActivity extends BaseActivity implements ResponseEngine.OnResponseListener {
	private EditText edit_username, edit_password;
	private Button btn_login;
	private TextView password_unmatch;
	private UserEngine ue;
	private MyUsermCbk mCbk;
	private TextWatcher mTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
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
		this.setContentView(R.layout.activity_login);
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
		btn_login = (Button) findViewById(R.id.btn_login);
		edit_username = (EditText) findViewById(R.id.edit_username);
		edit_password = (EditText) findViewById(R.id.edit_password);
		password_unmatch = (TextView) findViewById(R.id.tv_password_unmatch);
		TextView find_password = (TextView) findViewById(R.id.tv_findpassword);
		find_password.setOnClickListener(this);
		btn_login.setOnClickListener(this);
		findViewById(R.id.btn_register).setOnClickListener(this);
		edit_username.setText(SharePrefUtil.getString("username", ""));
		edit_password.setText(SharePrefUtil.getString("userpsw", ""));
		// The button state is set by hand here because the watcher is attached only afterwards, so
		// the setText calls above do not trigger checkEditEmpty.
		if (!TextUtils.isEmpty(edit_username.getText().toString()) && !TextUtils.isEmpty(edit_password.getText().toString())) {
			btn_login.setBackgroundResource(R.drawable.selector_btn_clickable);
			btn_login.setClickable(true);
		} else {
			btn_login.setBackgroundResource(R.drawable.btn_login_disable);
			btn_login.setClickable(false);
		}

		edit_username.addTextChangedListener(mTextWatcher);
		edit_password.addTextChangedListener(mTextWatcher);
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
		case R.id.btn_register:
			register();
			break;
		case R.id.btn_login:
			login();
			break;
		case R.id.tv_findpassword:
			findPassword();
			break;
		}
	}

	// ===================================================================
	// 设置绑定和解绑service的回调

	@Override
	protected void onResume() {
		super.onResume();
		ue.register(mCbk);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ue.unregister(mCbk);
	}

	// ===================================================================
	// 自定义类和方法

	private void checkEditEmpty() {
		if ((0 == edit_username.getText().toString().length())
				|| (0 == edit_password.getText().toString().length())) {
			btn_login.setBackgroundResource(R.drawable.btn_login_disable);
			btn_login.setClickable(false);
		} else {
			btn_login.setBackgroundResource(R.drawable.selector_btn_clickable);
			btn_login.setClickable(true);
		}

	}
	
	private void login() {
		String username = edit_username.getText().toString().trim();
		String password = edit_password.getText().toString().trim();
		// A second guard on trimmed text, since the button check looks only at raw length; a field
		// holding only spaces passes the button check but is stopped here.
		if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
			// The dialog shown here is hidden again in both onLoginFail and onLoginSuccess.
			showLoadingDialog();
			ue.login(username, password);
		}
	}

	private void register() {
		Intent intent = new Intent(LoginActivity.this,
				RegisterActivity.class);
		startActivity(intent);
	}

	private void findPassword() {
		Intent intent = new Intent(LoginActivity.this,
				FindPasswordActivity.class);
		startActivity(intent);
		
	}

	@Override
	public void onError(int err, String error, BaseResp jsonBody) {

	}

	@Override
	public void onComplete(BaseResp jsonBody) {
	}
	
	// 自定义回调
	protected class MyUsermCbk extends UserCallback.Stub {

		@Override
		public void onLoginFail(int errCode, BaseResp rsp) {
			super.onLoginFail(errCode, rsp);
			hiddenLoadingDialog();
			password_unmatch.setVisibility(View.VISIBLE);
			// Failure leaves the screen open with the hint visible and records the user as logged
			// out.
			SharePrefUtil.putBoolean("islogin", false);
		}

		@Override
		public void onLoginSuccess(int errCode, BaseResp rsp) {
			hiddenLoadingDialog();
			// Assumes the success response is a GetUserResp; any other BaseResp subtype would
			// throw ClassCastException at this cast.
			GetUserResp userResp = (GetUserResp) rsp;
			String username = edit_username.getText().toString().trim();
			String password = edit_password.getText().toString().trim();
			GetUserBean userBean = userResp.getData();
			// Without user data the login is not recorded through LoginManager, but MainActivity
			// is still opened and the event is still posted.
			if (userBean != null) {
				LoginManager.loginSuccess(userResp.getData(), username, password); // 登录返回数据存入全局信息
			}
			
			Intent intent = new Intent(LoginActivity.this,MainActivity.class);
			startActivity(intent);
			
			EventBusBean busBean = new EventBusBean(
					"com.lq.luckeys.login.success");
			// Posted on the default EventBus so that other registered components can react to the
			// login; the string is the event's tag.
			EventBus.getDefault().post(busBean);
			finish();
		}
	};
}
