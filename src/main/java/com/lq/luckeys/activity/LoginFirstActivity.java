/*
 * Entry screen for a user without a session, with buttons to log in, register or enter as a
 * visitor. It registers with the default EventBus in beforeInitView and unregisters in onDestroy.
 * In between, onEventMainThread closes the screen when a bean carrying the login success string
 * arrives. Login and register keep this screen in the stack; only the visitor path finishes it at
 * once.
 */
package com.lq.luckeys.activity;

import android.content.Intent;
import android.view.View;

import com.lq.luckeys.R;
import com.lq.luckeys.support.eventbus.EventBusBean;

import de.greenrobot.event.EventBus;

/**
 * The screen shown while there is no session: log in, register, or browse as a visitor. It closes
 * once LoginActivity or RegisterActivity posts the login success event.
 */
public class LoginFirstActivity extends BaseActivity {

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_login_first);
	}

	@Override
	public void beforeInitView() {
		EventBus.getDefault().register(this);
	}

	@Override
	public void initView() {
		findViewById(R.id.btn_login).setOnClickListener(this);
		findViewById(R.id.btn_register).setOnClickListener(this);
		findViewById(R.id.tv_visitor).setOnClickListener(this);
	}

	@Override
	public void afterInitView() {
	}

	@Override
	public void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			startActivity(new Intent(this, LoginActivity.class));
			break;
		case R.id.btn_register:
			startActivity(new Intent(this, RegisterActivity.class));
			break;
		case R.id.tv_visitor:
			// Visitors browse without a session; MainActivity asks them to log in where needed.
			startActivity(new Intent(this, MainActivity.class));
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Runs on the main thread for every EventBusBean posted; beans with any other string are
	 * ignored.
	 */
	public void onEventMainThread(EventBusBean busBean) {
		if ("com.lq.luckeys.login.success".equals(busBean.get_string())) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
