/*
 * Receives the intent that starts this screen and lets the WeChat SDK decode it, which calls
 * onResp on this activity. onResp shows the result code, posts it on the event bus, and closes the
 * screen.
 */
package com.lq.luckeys.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.lq.luckeys.R;
import com.lq.luckeys.support.eventbus.PayEvent;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * WeChat pay result screen. WeChat starts it with its answer; the answer is passed on as a
 * PayEvent (errCode 0 success, -1 error, -2 cancelled), which PayActivity waits for, and the
 * screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wx_pay);
		IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		// The SDK reads the intent this screen was started with and reports the result through
		// this handler.
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onResp(BaseResp resp) {
		TextView tip = (TextView) findViewById(R.id.tip);
		tip.setText(getString(R.string.pay_result_callback_msg, resp.errCode));
		// Posted on the default EventBus before finish, so a registered subscriber gets the code
		// even though this screen closes at once.
		EventBus.getDefault().post(new PayEvent(resp.errCode));
		finish();
	}
}
