/*
 * Shows the notifications screen: it sets the layout and the title and reacts to no clicks.
 */
package com.lq.luckeys.activity;

import android.view.View;

import com.lq.luckeys.R;

/**
 * 用户通知页面
 */
public class UserNotificationActivity extends BaseActivity {

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_user_notifition);
	}

	@Override
	public void beforeInitView() {

	}

	@Override
	public void initView() {
		setTitle("通知");
	}

	@Override
	public void afterInitView() {

	}

	@Override
	public void onViewClick(View v) {

	}

}
