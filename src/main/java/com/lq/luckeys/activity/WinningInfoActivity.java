/*
 * Shows an activity's winning information as a page loaded into a WebView. The activity uuid comes
 * from the launching intent. The URL is built from the common base path, the stored session id and
 * that uuid. An ActivityEngine callback is registered while the screen is resumed and removed when
 * it pauses.
 */
package com.lq.luckeys.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.lq.luckeys.R;
import com.lq.luckeys.network.impl.ActivityCallback;
import com.lq.luckeys.network.req.ActivityEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.util.Global;
import com.lq.luckeys.util.SharePrefUtil;

/**
 * 中奖信息
 * 
 */
public class WinningInfoActivity extends BaseActivity {
	private ActivityEngine mEngine;
	private MyActivityCbk mCallBack;
	private String activityUuid;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_winninginfo);
	}

	@Override
	public void beforeInitView() {
		mEngine = new ActivityEngine();
		mCallBack = new MyActivityCbk();
		// Read before initView, which puts it into the page URL.
		activityUuid = getIntent().getStringExtra("activityUuid");
	}

	@Override
	public void initView() {
		setTitle("中奖信息");
		WebView webView = (WebView) findViewById(R.id.tv_wininfo);
		// The page is decoded as UTF-8 when it declares no charset of its own.
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		// For example, sessionId abc and activityUuid 42 give the base path followed by
		// "?sessionId=abc&activityUuid=42". Values are appended without URL encoding.
		webView.loadUrl(Global.getCommonUrl("activity/queryWinningInfo") + "?sessionId=" + SharePrefUtil.getString("sessionId", "") + "&activityUuid=" + activityUuid);
	}

	@Override
	public void afterInitView() {
	}

	@Override
	public void onViewClick(View v) {

	}

	@Override
	protected void onPause() {
		super.onPause();
		mEngine.unregister(mCallBack);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mEngine.register(mCallBack);
	}

	private void requestWininfo() {
		// The request is skipped when the uuid is null or empty.
		if (!TextUtils.isEmpty(activityUuid)){
			mEngine.queryWinningInfo(activityUuid);
		}
	}

	protected class MyActivityCbk extends ActivityCallback.Stub {
		@Override
		public void onQueryWinningInfoSuccess(int errCode, BaseResp rsp) {
		}

		@Override
		public void onQueryWinningInfoFail(int errCode, BaseResp rsp) {
		}
	}
}
