/*
 * Holds a WebView under the shared header. initView finds the view and sets its default text
 * encoding, and the class itself never calls a load method.
 */
package com.lq.luckeys.activity;

import android.view.View;
import android.webkit.WebView;

import com.lq.luckeys.R;

/**
 * Screen with a WebView under the common header. No caller passes a page to load yet.
 */
public class WebViewActivity extends BaseActivity {

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_webview);
	}

	@Override
	public void beforeInitView() {
	}

	@Override
	public void initView() {
		// The view is kept only in a local, so other methods cannot reach it after initView.
		WebView webView = (WebView) findViewById(R.id.webview);
		//支持编码UTF-8设置
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
	}

	@Override
	public void afterInitView() {
	}

	@Override
	public void onViewClick(View v) {
	}
}
