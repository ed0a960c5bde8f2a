/*
 * Shows one of three fixed documents in a WebView, chosen by the URL passed in the "lodeType"
 * intent extra. beforeInitView stores the extra, and initView then sets the matching title and
 * loads that same URL. A URL that matches none of the three leaves the default title and loads
 * nothing.
 */
package com.lq.luckeys.activity;

import android.view.View;
import android.webkit.WebView;

import com.lq.luckeys.R;

/**
 * 用户服务协议
 */
public class UserArguementActivity extends BaseActivity{

	/**
	 * Holds the URL read from the intent in beforeInitView, which runs before initView reads it
	 * here.
	 */
	private String docUrl = "";
	
	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_arguement);
	}

	@Override
	public void beforeInitView() {
		// The extra carries the full document URL, and initView compares it against the three
		// URLs below.
		docUrl = getIntent().getStringExtra("lodeType");
	}

	@Override
	public void initView() {
		if(docUrl.equals("http://api.app.example/docs/privacy.html")){
			setTitle("隐私政策");
		}else if (docUrl.equals("http://api.app.example/docs/service.html")) {
			setTitle("服务协议");
		}else if (docUrl.equals("http://api.app.example/docs/help.html")) {
			setTitle("用户帮助");
		}
		// The UTF-8 default is used for pages that do not declare their own charset.
		WebView webView = (WebView)findViewById(R.id.web_arguement);
		//支持编码UTF-8设置
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		//url加载设置
		if(docUrl.equals("http://api.app.example/docs/privacy.html")){
			webView.loadUrl("http://api.app.example/docs/privacy.html");
		}else if(docUrl.equals("http://api.app.example/docs/service.html")){
			webView.loadUrl("http://api.app.example/docs/service.html");
		}else if (docUrl.equals("http://api.app.example/docs/help.html")) {
			webView.loadUrl("http://api.app.example/docs/help.html");
		}
	}

	@Override
	public void afterInitView() {
		
	}

	@Override
	public void onViewClick(View v) {
	}

}
