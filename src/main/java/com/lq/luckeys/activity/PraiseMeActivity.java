/*
 * Lists the praise entries for one code given by the "codeUuid" intent extra. afterInitView
 * requests page 1 through ActivityEngine.queryPraisePage. The success callback hands the inner
 * data list of the response to PraiseMeListAdapter, which backs the ListView set up in initView.
 * The callback is registered only between onResume and onPause, and the back image simply finishes
 * the activity.
 */
package com.lq.luckeys.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.lq.luckeys.R;
import com.lq.luckeys.adpater.PraiseMeListAdapter;
import com.lq.luckeys.network.impl.ActivityCallback;
import com.lq.luckeys.network.req.ActivityEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.network.resp.PraiseMeResp;

public class PraiseMeActivity extends BaseActivity {

	private ActivityEngine mEngine;
	private MyActivityCbk mCallBack;
	private PraiseMeListAdapter adapter;
	private String codeUuid;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_praise_me);
	}

	@Override
	public void beforeInitView() {
		mEngine = new ActivityEngine();
		mCallBack = new MyActivityCbk();
		codeUuid = getIntent().getStringExtra("codeUuid");
	}

	@Override
	public void initView() {
		ImageView img_back = (ImageView) findViewById(R.id.img_back);
		img_back.setOnClickListener(this);
		ListView list_praise_me = (ListView) findViewById(R.id.list_praise_me);
		adapter = new PraiseMeListAdapter(this);
		list_praise_me.setAdapter(adapter);
	}

	@Override
	public void afterInitView() {
		requestData();
	}

	@Override
	public void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;

		default:
			break;
		}
	}

	private void requestData() {
		// Always asks for page 1; no further pages are requested.
		mEngine.queryPraisePage(codeUuid, 1);
	}

	@Override
	public void onResume() {
		super.onResume();
		mEngine.register(mCallBack);
	}

	@Override
	public void onPause() {
		super.onPause();
		mEngine.unregister(mCallBack);
	}

	// =============================================
	protected class MyActivityCbk extends ActivityCallback.Stub {

		@Override
		public void onGetPraiseMeSuccess(int errCode, BaseResp rsp) {
			PraiseMeResp praiseMeResp = (PraiseMeResp) rsp;
			// The response wraps a page object whose own getData holds the list given to the
			// adapter.
			adapter.setData(praiseMeResp.getData().getData());
		}

		@Override
		public void onGetPraiseMeFail(int errCode, BaseResp rsp) {
		}

	}
}
