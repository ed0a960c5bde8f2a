/*
 * Lists the user's collected activities one page at a time in a pull-to-refresh XListView.
 * afterInitView requests page 1, and results come back through MyActivityCbk, which is registered
 * only between onResume and onPause. finishRefresh then replaces the rows after a pull-down
 * refresh or appends them after a load-more. It turns load-more on only while the current page is
 * below the total. Tapping a row opens DetailActivity with that row's PageBean.
 * requestCollectOrCancel sends a collect or uncollect request and keeps the flag so the success
 * toast can say which one it was.
 */
package com.lq.luckeys.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.lq.luckeys.R;
import com.lq.luckeys.adpater.HomeListAdapter;
import com.lq.luckeys.bean.PageBean;
import com.lq.luckeys.bean.QueryPageBean;
import com.lq.luckeys.network.impl.ActivityCallback;
import com.lq.luckeys.network.req.ActivityEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.network.resp.QueryIosPageResp;
import com.lq.luckeys.util.DateUtils;
import com.lq.luckeys.util.ToastUtils;
import com.lq.luckeys.view.refresh.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户收藏
 */
public class UserCollectActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, XListView.IXListViewListener {

	public static UserCollectActivity f;

	/**
	 * Flag from the last requestCollectOrCancel call; 0 makes the success toast report a collect,
	 * and any other value reports a cancel.
	 */
	private int mIsCollect = 0;
	private MyActivityCbk mCallBack;
	private ActivityEngine mEngine;
	private XListView mListView;
	private List<PageBean> mPageList;
	private HomeListAdapter mAdapter;
	/**
	 * Page of the latest request, starting at 1: onRefresh resets it, onLoadMore raises it, and a
	 * failed query lowers it again.
	 */
	private int mPage = 1;
	/**
	 * Set by onRefresh so that the next successful page replaces the adapter rows instead of
	 * appending; finishRefresh clears it.
	 */
	private boolean isRefresh = false;
	/**
	 * Paging info from the latest successful response, read by finishRefresh only when a list is
	 * present.
	 */
	private QueryPageBean pageBean;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_user_collection);

	}

	@Override
	public void beforeInitView() {
		mEngine = new ActivityEngine();
		mCallBack = new MyActivityCbk();
	}

	@Override
	public void initView() {
		setTitle("收藏");
		mListView = (XListView) findViewById(R.id.list_collection);
		mPageList = new ArrayList<PageBean>();
		mAdapter = new HomeListAdapter(this, mPageList);
		mListView.setAdapter(mAdapter);
		mListView.setXListViewListener(this);
		mListView.setOnItemClickListener(this);
		mListView.setRefreshTime(DateUtils.getRefreshDate());
		// Load-more stays off until a response shows that more pages exist.
		mListView.setPullLoadEnable(false);
	}

	@Override
	public void afterInitView() {
		requestData(mPage);
	}

	@Override
	public void onViewClick(View v) {
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		PageBean pageBean = (PageBean) arg0.getAdapter()
				.getItem(arg2);
		Intent intent = new Intent(this, DetailActivity.class);
		intent.putExtra("PageBean", pageBean);
		startActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The callback is attached only while resumed and is removed again in onPause.
		mEngine.register(mCallBack);
	}

	@Override
	public void onPause() {
		super.onPause();
		mEngine.unregister(mCallBack);
	}

	public void requestData(int pageNo) {
		mEngine.queryCollectPage(pageNo);
	}

	/**
	 * 请求收藏或者取消收藏接口
	 */
	public void requestCollectOrCancel(String activityUuid, int isCollect) {
		this.mIsCollect = isCollect;
		mEngine.operCollection(activityUuid, isCollect);
	}

	/**
	 * A null list, passed after a failed query, skips the adapter and paging updates but still
	 * stops both spinners. Example: curPage 2 of totalPages 3 keeps load-more on, while 3 of 3
	 * turns it off.
	 */
	private void finishRefresh(List<PageBean> list) {
		if (list != null) {
			if (isRefresh) {
				isRefresh = false;
				mAdapter.setData(list);
				mListView.setRefreshTime(DateUtils.getRefreshDate());
			} else {
				mAdapter.addData(list);
			}
			if (pageBean.getCurPage() < pageBean.getTotalPages()) {
				mListView.setPullLoadEnable(true);
			} else {
				mListView.setPullLoadEnable(false);
			}
		}
		// 1s后结束刷新和加载状态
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
		mPage = 1;
		isRefresh = true;
		requestData(mPage);
	}

	@Override
	public void onLoadMore() {
		// Raised before the request; queryCollectPageFail lowers it, so a failed page is asked for
		// again.
		mPage++;
		requestData(mPage);
	}

	protected class MyActivityCbk extends ActivityCallback.Stub {

		@Override
		public void queryCollectPageSuccess(int errCode, BaseResp rsp) {
			QueryIosPageResp queryIosPageResp = (QueryIosPageResp) rsp;
			pageBean = queryIosPageResp.getData();
			List<PageBean> pageList = pageBean.getData();
			// finishRefresh puts the rows in the adapter; an empty page also shows a toast.
			if (pageList.size() > 0) {
				mPageList = pageList;
			} else {
				ToastUtils.show(UserCollectActivity.this, "没有收藏的活动");
			}
			finishRefresh(pageList);
		}

		@Override
		public void queryCollectPageFail(int errCode, BaseResp rsp) {
			ToastUtils.show(UserCollectActivity.this, R.string.load_failure);
			// The next load asks for the failed page again.
			mPage--;
			finishRefresh(null);
		}

		@Override
		public void operCollectionSuccess(int errCode, BaseResp rsp) {
			super.operCollectionSuccess(errCode, rsp);
			if (mIsCollect == 0) {
				ToastUtils.show(UserCollectActivity.this,
						R.string.collect_success);
			} else {
				ToastUtils.show(UserCollectActivity.this, "取消成功");
			}
		}

		@Override
		public void operCollectionFail(int errCode, BaseResp rsp) {
			super.operCollectionFail(errCode, rsp);
			ToastUtils.show(UserCollectActivity.this, rsp.getMsg());
		}

	}

}
