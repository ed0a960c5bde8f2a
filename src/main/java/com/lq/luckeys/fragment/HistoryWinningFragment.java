/*
 * Pages through the current user's winning records with ActivityEngine.queryWinByUserId and shows
 * them in a pull-to-refresh XListView. Request and registration follow the same lifecycle as the
 * bet list: the engine and callback are made in onActivityCreated, registered in onResume and
 * unregistered in onPause. Refresh replaces the list from page 1. Load-more appends the next page.
 * An empty or failed reply turns load-more off and steps the page back. Unlike the bet list, the
 * adapter is built with no data list, and no countdown task is given to it.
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
import com.lq.luckeys.adpater.HistoryWinListAdapter;
import com.lq.luckeys.bean.PageBean;
import com.lq.luckeys.network.impl.ActivityCallback;
import com.lq.luckeys.network.req.ActivityEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.network.resp.QueryWinListResp;
import com.lq.luckeys.util.DateUtils;
import com.lq.luckeys.util.SharePrefUtil;
import com.lq.luckeys.view.refresh.XListView;

import java.util.List;

/**
 * 中奖历史列表.
 */
@SuppressLint("InflateParams")
public class HistoryWinningFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, XListView.IXListViewListener{
	
		/**
		 * Shared instance from getInstance, kept across hosts and replaced by a restored fragment
		 * the same way as HistoryBetFragment.f.
		 */
		public static HistoryWinningFragment f;
	
		private HistoryWinListAdapter mAdapter;
		
		private XListView mListView;
		
		/**
		 * Number of the page requested last. onRefresh resets it to 1, onLoadMore raises it, and
		 * an empty reply lowers it again.
		 */
		private int mPage = 1;

		/** 是否需要刷新 **/
	    private boolean isRefresh = false;
	    
		private ActivityEngine mEngine;
		
		private MyActivityCbk mCallBack;

		public HistoryWinningFragment() {
			// Every construction replaces f, so getInstance hands out the latest instance.
			f = this;
		}
		
		public static HistoryWinningFragment getInstance() {
			if(f == null) {
				f = new HistoryWinningFragment();
			}
			return f;
		}

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			mEngine = new ActivityEngine();
			mCallBack = new MyActivityCbk();
			// Requests page 1 at once. With isRefresh false, that reply is appended to the empty
			// adapter.
			requestData(mPage);
		}
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
			View v = inflater.inflate(R.layout.fragment_history_winning, null);
			initView(v);
			return v;
		}

		private void initView(View v) {

			mListView = (XListView)v.findViewById(R.id.list_winning);
			// The adapter starts with no list and gets rows only through setData and addData in
			// finishRefresh.
			mAdapter = new HistoryWinListAdapter(getActivity());
			mListView.setAdapter(mAdapter);
			mListView.setOnItemClickListener(this);
			mListView.setXListViewListener(this);
			mListView.setRefreshTime(DateUtils.getRefreshDate());	
			// Load-more stays disabled until a non-empty page is returned.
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
			public void onGetQueryWinByUserIdSuccess(int errCode, BaseResp rsp) {
				super.onGetQueryWinByUserIdSuccess(errCode, rsp);
				QueryWinListResp queryWinListResp = (QueryWinListResp)rsp;
				List<PageBean> pageBeans = queryWinListResp.getData();
				finishRefresh(pageBeans);
			}
			
			@Override
			public void onGetQueryWinByUserIdFail(int errCode, BaseResp rsp) {
				// No failure message is shown here. The failure reaches the user only as the
				// empty-result toast from finishRefresh.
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
			// The stored user id is read for every request, with an empty string if it is missing.
			mEngine.queryWinByUserId(userUuid, page);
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
	            // Moves the counter back so the next load-more repeats the page that came back
	            // empty. Example: mPage goes 4 to 3, and then onLoadMore asks for page 4 again.
	            mPage--;
	        }
	        // Stops both indicators one second after the reply, whichever of the two was running.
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
	        // isRefresh makes the next non-empty reply replace the list instead of appending to
	        // it.
	        requestData(mPage);
		}

		@Override
		public void onLoadMore() {
	        mPage++;
	        requestData(mPage);
		}
}
