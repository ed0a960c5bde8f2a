/*
 * Shows one CustomProgressBar set to a fixed value so its appearance can be checked.
 */
package com.lq.luckeys.test;

import android.view.View;

import com.lq.luckeys.R;
import com.lq.luckeys.activity.BaseActivity;
import com.lq.luckeys.view.CustomProgressBar;

public class TestSeekBarActivity extends BaseActivity {

	private CustomProgressBar customProgressBar;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_test_seekbar);
	}

	@Override
	public void beforeInitView() {

	}

	@Override
	public void initView() {
		customProgressBar = (CustomProgressBar) findViewById(R.id.sb_custom_test);
		// The arguments are progress and then max, the same order AppTool.setActivityProgress
		// passes, giving 60 of 80.
		customProgressBar.setProgress(60,80);
	}

	@Override
	public void afterInitView() {
		
	}

	@Override
	public void onViewClick(View v) {

	}

}
