package com.lq.luckeys.activity;

import android.view.View;

import com.lq.luckeys.R;

/**
 * 用户帮助
 */
public class UserHelpActivity extends BaseActivity {

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_user_help);
	}

	@Override
	public void beforeInitView() {
		
	}

	@Override
	public void initView() {
		// Static screen with only the help layout and a fixed title. It makes no requests and
		// handles no clicks.
		setTitle("帮助");
	}

	@Override
	public void afterInitView() {	
		
	}

	@Override
	public void onViewClick(View v) {
	}

}
