/*
 * Lists the user's trade records one page at a time, with pull-to-refresh and load-more. Requests
 * go through ActivityEngine, and replies come back to MyActivityCbk, which is registered only
 * while the screen is resumed. mPage holds the last requested page, and isRefresh tells
 * finishRefresh whether to replace the list or append to it. Load-more stays on only while the
 * reply reports more pages.
 */
package com.lq.luckeys.activity;

import android.os.Handler;
import android.view.View;

import com.lq.luckeys.R;
import com.lq.luckeys.adpater.TradingRecodeAdapter;
import com.lq.luckeys.bean.PayInfoBean;
import com.lq.luckeys.bean.PayInfoResultBean;
import com.lq.luckeys.network.impl.ActivityCallback;
import com.lq.luckeys.network.req.ActivityEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.network.resp.PayInfoListResp;
import com.lq.luckeys.util.DateUtils;
import com.lq.luckeys.view.refresh.XListView;

import java.util.List;

public class WalletTradingRecordActivity extends BaseActivity implements
		XListView.IXListViewListener {
	private XListView mListView;
	private TradingRecodeAdapter mAdapter;
	private MyActivityCbk mCallBack;
	private ActivityEngine mEngine;
	/**
	 * 1-based number of the most recently requested page.
	 */
	private int mPage = 1;
	/**
	 * Set by onRefresh so the next successful reply replaces the list instead of appending to it.
	 */
	private boolean isRefresh = false;
	/**
	 * Paging data from the last reply; the success callback sets it before finishRefresh reads it.
	 */
	private PayInfoBean payInfoBean;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_wallet_trading_recode);
	}

	@Override
	public void beforeInitView() {
		setTitle("交易记录");
		mEngine = new ActivityEngine();
		mCallBack = new MyActivityCbk();
	}

	@Override
	public void initView() {
		mListView = (XListView) findViewById(R.id.list_trading_recode);
		mAdapter = new TradingRecodeAdapter(this);
		mListView.setAdapter(mAdapter);
		mListView.setXListViewListener(this);
		mListView.setRefreshTime(DateUtils.getRefreshDate());
		// Stays off until a reply shows that more pages exist.
		mListView.setPullLoadEnable(false);
	}

	@Override
	public void afterInitView() {
		requestQueryPayInfo(mPage);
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

	private void requestQueryPayInfo(int pageNo) {
		mEngine.queryPayInfoList(pageNo);
	}

	private void finishRefresh(List<PayInfoResultBean> data) {
		if (data != null) {
			if (isRefresh) {
				isRefresh = false;
				mAdapter.setData(data);
				mListView.setRefreshTime(DateUtils.getRefreshDate());
			} else {
				mAdapter.addData(data);
			}
			// For example, pageNo 2 of totalPages 5 turns load-more on for page 3, and page 5 of 5
			// turns it off.
			if (payInfoBean.getPageNo() < payInfoBean.getTotalPages()) {
				mListView.setPullLoadEnable(true);
			} else {
				mListView.setPullLoadEnable(false);
			}
		}
		// Both indicators are stopped after a one-second delay, on success and on failure alike,
		// whichever gesture started the load.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				mListView.stopRefresh();
				mListView.stopLoadMore();
			}
		}, 1000);
	}

	@Override
	public void onRefresh() {
		// Starts again from page 1, and the reply replaces the list.
		mPage = 1;
		isRefresh = true;
		requestQueryPayInfo(mPage);
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the request is sent.
		mPage++;
		requestQueryPayInfo(mPage);
	}

	protected class MyActivityCbk extends ActivityCallback.Stub {
		@Override
		public void onQueryPayInfoSuccess(int errCode, BaseResp rsp) {
			PayInfoListResp payInfoListResp = (PayInfoListResp) rsp;
			payInfoBean = payInfoListResp.getData();
			List<PayInfoResultBean> infoResultBeans = payInfoBean.getResult();
			finishRefresh(infoResultBeans);
		}

		@Override
		public void onQueryPayInfoFail(int errCode, BaseResp rsp) {
			// The next load asks for the failed page again.
			mPage--;
			finishRefresh(null);
		}

	}
}
