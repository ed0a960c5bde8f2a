/*
 * About screen with two rows, each opening UserArguementActivity with a document URL in the
 * "lodeType" extra: one for the service agreement and one for the privacy policy.
 */
package com.lq.luckeys.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.lq.luckeys.R;

public class UserAboutActivity extends BaseActivity {

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_user_about);
	}

	@Override
	public void beforeInitView() {

	}

	@Override
	public void initView() {
			setTitle("关于");

		//协议
		LinearLayout ll_arguement = (LinearLayout) findViewById(R.id.ll_arguement);
		ll_arguement.setOnClickListener(this);

		//隐私政策
		LinearLayout ll_privacy_policy = (LinearLayout) findViewById(R.id.ll_privacy_policy);
		ll_privacy_policy.setOnClickListener(this);

	}

	@Override
	public void afterInitView() {


	}

	@Override
	public void onViewClick(View v) {
		// Both rows start the same activity with the same extra key and differ only in the URL;
		// any other clicked id starts nothing.
		Intent intent=null;
		switch (v.getId()){
			case R.id.ll_arguement:
				intent = new Intent(UserAboutActivity.this,UserArguementActivity.class);
				intent.putExtra("lodeType","http://api.app.example/docs/service.html");
				startActivity(intent);
				break;
			case R.id.ll_privacy_policy:
				intent = new Intent(UserAboutActivity.this,UserArguementActivity.class);
				intent.putExtra("lodeType","http://api.app.example/docs/privacy.html");

				startActivity(intent);
				break;
		}

	}
}
