/*
 * Pages through the current user's bet history with ActivityEngine.queryBetByUserId and shows it
 * in a pull-to-refresh XListView. The engine and callback are created in onActivityCreated,
 * registered in onResume and unregistered in onPause. Pulling to refresh resets to page 1 and
 * replaces the list. Loading more moves to the next page and appends to it. When a reply is empty
 * or fails, load-more is turned off and the page counter steps back. After each reply the adapter
 * gets a fresh CountDownTask.
 */
package com.lq.luckeys.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.lq.luckeys.R;
import com.lq.luckeys.activity.DetailActivity;
import com.lq.luckeys.adpater.HistoryBetListAdapter;
import com.lq.luckeys.bean.PageBean;
import com.lq.luckeys.network.impl.ActivityCallback;
import com.lq.luckeys.network.req.ActivityEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.network.resp.QueryBetByUserIdResp;
import com.lq.luckeys.support.task.CountDownTask;
import com.lq.luckeys.util.DateUtils;
import com.lq.luckeys.util.SharePrefUtil;
import com.lq.luckeys.util.ToastUtils;
import com.lq.luckeys.view.refresh.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 投注历史列表.
 */
@SuppressLint("InflateParams")
public class HistoryBetFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, XListView.IXListViewListener{
	
		/**
		 * Shared instance handed out by getInstance: the fragment made last, which is the one the
		 * FragmentManager restores with a recreated activity. Because HistoryFragment always gets
		 * this same object, its isAdded checks refer to one fragment.
		 */
		public static HistoryBetFragment f;
	
		/**
		 * Built in initView and used by every reply through setData or addData, so view creation
		 * has to happen before any reply arrives.
		 */
		private HistoryBetListAdapter mAdapter;
		
		private List<PageBean> pageBeans;
		
		private XListView mListView;
		
		/**
		 * Number of the page requested last. It starts at 1 and is changed by onRefresh,
		 * onLoadMore and by finishRefresh when a reply is empty.
		 */
		private int mPage = 1;

		/** 是否需要刷新 **/
	    private boolean isRefresh = false;
	    
	    private CountDownTask mCountDownTask;

		private ActivityEngine mEngine;
		
		private MyActivityCbk mCallBack;
		
		/**
		 * Handler handed to the adapter in initView.
		 */
		Handler handler = new Handler();
		
		public HistoryBetFragment() {
			// Each new instance overwrites f, so getInstance returns the most recently built
			// fragment, not only the first one.
			f = this;
		}
		
		public static HistoryBetFragment getInstance() {
			if(f == null) {
				f = new HistoryBetFragment();
			}
			return f;
		}

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			// The engine and callback are made here, and onResume and onPause use them. The first
			// page is requested at once, with isRefresh false, so its reply goes through addData.
			mEngine = new ActivityEngine();
			mCallBack = new MyActivityCbk();
			requestData(mPage);
		}
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
			View v = inflater.inflate(R.layout.fragment_history_bet, null);
			initView(v);
			return v;
		}

		private void initView(View v) {

			mListView = (XListView)v.findViewById(R.id.list_bet);
			
			pageBeans = new ArrayList<>();
			
			mAdapter = new HistoryBetListAdapter(getActivity(), pageBeans, handler);
			
			mListView.setAdapter(mAdapter);
			mListView.setOnItemClickListener(this);
			mListView.setXListViewListener(this);
			mListView.setRefreshTime(DateUtils.getRefreshDate());	
			// Load-more stays off until a non-empty page arrives.
			mListView.setPullLoadEnable(false);
		}
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			Intent i = new Intent(getActivity(), DetailActivity.class);
			i.putExtra("PageBean", (PageBean)parent.getAdapter().getItem(position));
			startActivity(i);
		}

		protected class MyActivityCbk extends ActivityCallback.Stub {
			@Override
			public void betHistorySuccess(int errCode, BaseResp rsp) {
				super.betHistorySuccess(errCode, rsp);
				QueryBetByUserIdResp betByUserIdResp = (QueryBetByUserIdResp)rsp;
				// Replaces the field's reference with the reply data. The adapter, built with the
				// earlier list, gets the new rows only through finishRefresh.
				pageBeans = betByUserIdResp.getData();
				finishRefresh(pageBeans);
			}
			
			@Override
			public void betHistoryFail(int errCode, BaseResp rsp) {
				super.betHistoryFail(errCode, rsp);
				// Shows the failure text, then goes through the same empty-result path as an empty
				// page.
				ToastUtils.show(getActivity(), getActivity().getResources().getString(R.string.load_failure));
				finishRefresh(null);
			};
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
		
		private void requestData(int page) {
			String userUuid = SharePrefUtil.getString("userUuid", "");
			// The user id comes from shared preferences, with an empty string if none is stored.
			mEngine.queryBetByUserId(userUuid, page);
		}
		
		   // 回调成功后
	    private void finishRefresh(List<PageBean> pageBeans) {
	        if (pageBeans != null && pageBeans.size() > 0) {
	            if (isRefresh) {
	                isRefresh = false;
	                mAdapter.setData(pageBeans);
	                mListView.setRefreshTime(DateUtils.getRefreshDate());
	            } else {
	                mAdapter.addData(pageBeans);
	            }
	            mListView.setPullLoadEnable(true);
	        } else {
	            mListView.setPullLoadEnable(false);
	            Toast.makeText(getActivity(), "没有更多数据了", 2000).show();
	            // Example: onLoadMore raised mPage from 2 to 3, and page 3 came back empty, so
	            // mPage drops back to 2 and the next load-more asks for page 3 again. After a
	            // refresh with nothing returned, isRefresh stays true, so the next non-empty reply
	            // replaces the list.
	            mPage--;
	        }
	        startCountDown();
	        // The one-second delay keeps the refresh and load-more indicators visible briefly
	        // before they are stopped.
	        new Handler().postDelayed(new Runnable() {
	            @Override
	            public void run() {
	                mListView.stopRefresh();
	                mListView.stopLoadMore();
	            }
	        }, 1000);
	    }

		// 倒计时
		private void startCountDown() {
			// Runs after every reply, including empty ones, and creates a new task each time.
			mCountDownTask = CountDownTask.create();
			mAdapter.setCountDownTask(mCountDownTask);
		}

		// 取消倒计时
		@SuppressWarnings("unused")
		private void cancelCountDown() {
	        mAdapter.setCountDownTask(null);
	        mCountDownTask.cancel();
	    }
		
		@Override
		public void onRefresh() {
	        mPage = 1;
	        isRefresh = true;
	        requestData(mPage);
		}

		@Override
		public void onLoadMore() {
	        mPage++;
	        requestData(mPage);
		}
}
