/*
 * Win-info screen with a web view; only its layout and title are set up.
 */
package com.lq.luckeys.activity;

import android.view.View;
import android.webkit.WebView;

import com.lq.luckeys.R;

public class WinInfoWebActivity extends BaseActivity {

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_wininfo);
	}

	@Override
	public void beforeInitView() {
	}

	@Override
	public void initView() {
		setTitle("中奖信息");
		WebView view = (WebView) findViewById(R.id.web_wininfo);
		
	}

	@Override
	public void afterInitView() {

	}

	@Override
	public void onViewClick(View v) {


	}

}
