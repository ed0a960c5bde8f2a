/*
 * Shows how an activity's result was calculated: a sum value with its list of entries, the draw
 * result with its issue number, and the winning code. The activity id and a countdown string come
 * from the launching Intent. afterInitView queries the engine only when the id is non-empty, and
 * MyActivityCbk passes a non-null result to updateUi. The callback is registered in onResume and
 * removed in onPause, so responses are handled only while the screen is resumed. While the
 * countdown is non-empty and not "0", the draw result and winning code are shown as pending. One
 * view expands or collapses an extra section, and another opens a fixed results page in an
 * external app.
 */
package com.lq.luckeys.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lq.luckeys.R;
import com.lq.luckeys.adpater.CalcListAdapter;
import com.lq.luckeys.bean.CalcDetailBean;
import com.lq.luckeys.network.impl.ActivityCallback;
import com.lq.luckeys.network.req.ActivityEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.network.resp.CalcResp;

public class CalculateDetailActivity extends BaseActivity {

	private TextView tv_more, lastfiftysum, tv_opencode, tv_win_code;
	private LinearLayout ll_more;
	/**
	 * Tracks whether ll_more is expanded. It starts collapsed and is flipped at the end of every
	 * toggle.
	 */
	private boolean isShowMoreInfo = false;
	/**
	 * countDown decides in updateUi whether the results are shown or still pending, and
	 * activityUuid is the id that gets queried.
	 */
	private String countDown, activityUuid;
	private CalcListAdapter adapter;
	private CalcDetailBean calcDetailBean;
	private MyActivityCbk mCallBack;
	private ActivityEngine mEngine;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_calculate_details);
	}

	@Override
	public void beforeInitView() {
		activityUuid = getIntent().getStringExtra("activityUuid");
		countDown = getIntent().getStringExtra("countDown");
		mEngine = new ActivityEngine();
		mCallBack = new MyActivityCbk();
	}
	
	@Override
	public void initView() {
		setTitle("计算详情");
		tv_win_code =  (TextView) findViewById(R.id.tv_win_code);
		lastfiftysum = (TextView) findViewById(R.id.tv_lastfiftysum);
		ll_more = (LinearLayout) findViewById(R.id.ll_more);
		tv_more = (TextView) findViewById(R.id.tv_more);
		tv_more.setOnClickListener(this);			
		tv_opencode = (TextView) findViewById(R.id.tv_opencode);		
		ListView list_lastfiftylist = (ListView) findViewById(R.id.list_lastfiftylist);

		TextView tv_search_lottery = (TextView) findViewById(R.id.tv_search_lottery);
		tv_search_lottery.setOnClickListener(this);

		adapter = new CalcListAdapter(this);
		list_lastfiftylist.setAdapter(adapter);

	}
	
	@Override
	public void afterInitView() {
		if (!TextUtils.isEmpty(activityUuid)) {			
			requestData(activityUuid);
		}
	}

	@Override
	public void onViewClick(View view) {
		switch (view.getId()) {
		case R.id.tv_more:
			toggleMore();
			break;
		case R.id.tv_search_lottery:
			searchWeb();
			break;

		}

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
	
	private void requestData(String activityId) {
		mEngine.queryCalcDetails(1, activityId);
	}
	
	/**
	 * When collapsed, this shows the section and switches the label and arrow to the "up" state.
	 * When expanded, it hides the section and switches back to the "down" state.
	 */
	private void toggleMore() {

		if (isShowMoreInfo) {
			ll_more.setVisibility(View.GONE);
			tv_more.setText("展开");
			tv_more.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.arrow_down),
					null);
		} else {
			tv_more.setText("收起");
			ll_more.setVisibility(View.VISIBLE);
			tv_more.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.arrow_up),
					null);
		}
		isShowMoreInfo = !isShowMoreInfo;

	}

	/**
	 * Opens the page with ACTION_VIEW and leaves the choice of app to the system.
	 */
	private void searchWeb() {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri content_url = Uri.parse("http://baidu.lecai.com/lottery/draw/view/200");
		intent.setData(content_url);
		startActivity(intent);
	}
	
	/**
	 * For example, countDown "120" shows the issue number with a pending label and a pending
	 * winning code. A null, empty or "0" countdown shows the open code and the winning code. The
	 * sum and list are filled in either case.
	 */
	private void updateUi(CalcDetailBean calcDetailBean) {
		
		lastfiftysum.setText("="+calcDetailBean.getLastFiftySum());
		adapter.setData(calcDetailBean.getLastFiftyList());
		if (!TextUtils.isEmpty(countDown) && !countDown.equals("0")) {
			tv_opencode.setText("="+"等待结果(第"+calcDetailBean.getExpect()+"期)");
			tv_win_code.setText("幸运号码:" + "等待结果");
		}else {
			tv_opencode.setText("="+calcDetailBean.getOpenCode()+"(第"+calcDetailBean.getExpect()+"期)");
			tv_win_code.setText("幸运号码:" + calcDetailBean.getWinCode());
		}
	}
	
	public class MyActivityCbk extends ActivityCallback.Stub{

		@Override
		public void onGetCalcDetailSuccess(int type, BaseResp rsp) {
			CalcResp calcResp = (CalcResp) rsp;
			calcDetailBean = calcResp.getData();
			if (calcDetailBean!=null) {
				updateUi(calcResp.getData());
			}
		}
		
		@Override
		public void onGetCalcDetailFail(int type, BaseResp rsp) {
		}
		
	}

}
