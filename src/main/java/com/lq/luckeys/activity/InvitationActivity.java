/*
 * Sends a typed discount code to the server and reports the result. Pressing the commit button
 * trims the field and passes the code to ActivityEngine. MyActivityCbk is registered in onResume
 * and removed in onPause. It shows the server's message and closes the screen on success, or shows
 * the message and stays open on failure.
 */
package com.lq.luckeys.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lq.luckeys.R;
import com.lq.luckeys.network.impl.ActivityCallback;
import com.lq.luckeys.network.req.ActivityEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.util.ToastUtils;

/**
 * 输入优惠码
 * 
 */
public class InvitationActivity extends BaseActivity {

	private EditText code;
	private ActivityEngine mEngine;
	private MyActivityCbk mCallBack;

	@Override
	public void setContentLayout() {
		this.setContentView(R.layout.activity_invitation);
	}

	@Override
	public void beforeInitView() {
		mEngine = new ActivityEngine();
		mCallBack = new MyActivityCbk();

		Intent intent = getIntent();
		intent.getScheme();
	}

	@Override
	public void initView() {
		setTitle("优惠");
		Button btn_commit = (Button) findViewById(R.id.btn_commit);
		btn_commit.setOnClickListener(this);
		code = (EditText) findViewById(R.id.edit_invitation_code);
	}

	@Override
	public void afterInitView() {
	}

	@Override
	public void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.btn_commit:
			request();
			break;
		}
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

	/**
	 * Sends the trimmed code with no length check; the reply arrives through MyActivityCbk only
	 * while it is registered.
	 */
	private void request() {
		String discountCode = code.getText().toString().trim();
		mEngine.getDiscountActivity(discountCode);
	}

	/**
	 * 优惠码
	 * 
	 */
	protected class MyActivityCbk extends ActivityCallback.Stub {
		@Override
		public void onGetDiscountSuccess(int errCode, BaseResp rsp) {
			super.onGetDiscountSuccess(errCode, rsp);
			// Both handlers ignore a null response, so a success with no body neither shows a
			// message nor closes the screen.
			if (rsp != null) {
				Toast.makeText(InvitationActivity.this, rsp.getMsg(),
						3000).show();
				finish();
			}

		}

		@Override
		public void onGetDiscountFail(int errCode, BaseResp rsp) {
			super.onGetDiscountFail(errCode, rsp);
			if (rsp != null) {
				ToastUtils.show(InvitationActivity.this, rsp.getMsg());
			}

		}

	}
}
