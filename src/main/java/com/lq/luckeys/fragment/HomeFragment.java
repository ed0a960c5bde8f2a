/*
 * Shows a paged list of items with pull-down refresh, pull-up loading and a search bar that
 * collapses or expands as the list scrolls. onResume registers mCallBack on mEngine and reloads.
 * onRefresh and onLoadMore set mPage and isRefresh, then requestData asks mEngine for that page
 * and also starts a location fix. MyActivityCbk hands each result to finishRefresh, which replaces
 * or appends rows, enables pull-up loading while pages remain, and ends the spinners. mCallBack is
 * registered only between onResume and onPause, and locationListener writes the fix to shared
 * preferences.
 */
package com.lq.luckeys.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.lq.luckeys.R;
import com.lq.luckeys.activity.CityListActivity;
import com.lq.luckeys.activity.DetailActivity;
import com.lq.luckeys.activity.MainActivity;
import com.lq.luckeys.activity.SearchHistoryActivity;
import com.lq.luckeys.adpater.HomeListAdapter;
import com.lq.luckeys.bean.PageBean;
import com.lq.luckeys.bean.QueryPageBean;
import com.lq.luckeys.network.impl.ActivityCallback;
import com.lq.luckeys.network.req.ActivityEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.network.resp.QueryIosPageResp;
import com.lq.luckeys.util.AddressUtils;
import com.lq.luckeys.util.DateUtils;
import com.lq.luckeys.util.GMapUtils;
import com.lq.luckeys.util.ScreenUtil;
import com.lq.luckeys.util.SharePrefUtil;
import com.lq.luckeys.util.ToastUtils;
import com.lq.luckeys.view.refresh.XListView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class HomeFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener,
        XListView.IXListViewListener {

	/**
	 * Starts with an empty list. finishRefresh fills it through setData on a refresh or addData on
	 * a load more.
	 */
	private HomeListAdapter mAdapter;
	private XListView mListView;

	private ActivityEngine mEngine;
	private LinearLayout mTitleView;
	/**
	 * Page last requested: 1 after a refresh, one higher per load more, one lower after a failure.
	 * Example: pages 1 and 2 are shown and load more asks for 3; if that fails, mPage drops back
	 * to 2, so the next pull asks for 3 again.
	 */
	private int mPage = 1;
	/**
	 * Payload of the last successful response; finishRefresh reads its curPage and totalPages.
	 */
	private QueryPageBean mQueryPageBean;
	/**
	 * Set by onRefresh and cleared only when a successful response replaces the list, so load-more
	 * responses append instead.
	 */
	private boolean isRefresh = false;
	private boolean scrollFlag = false;// 标记是否滑动
	private int lastVisibleItemPosition = 0;// 标记上次滑动位置
	private TextView etSearch;
	private LinearLayout ll_search;
	private ImageView imgSearch;
	/**
	 * Loaded once in initAnim; showTitleView plays the right slide and hideTitleView the left
	 * slide.
	 */
	private Animation animation_slid_left;
	private Animation animation_slid_right;
	/**
	 * One instance, so the object registered in onResume is the same one unregistered in onPause.
	 */
	private MyActivityCbk mCallBack;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
        // Created here, before onResume registers the callback and onRefresh uses the engine.
        mEngine = new ActivityEngine();
        mCallBack = new MyActivityCbk();
	}

	@SuppressLint("InflateParams") @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        initView(view);
        initAnim();
        return view;
    }

	/**
	 * Wires the list to an empty adapter and to the scroll, item-click and refresh listeners, and
	 * binds the title-bar views.
	 */
	private void initView(View view) {
		mListView = (XListView) view.findViewById(R.id.lv_home);
		List<PageBean> pageList = new ArrayList<PageBean>();
		mAdapter = new HomeListAdapter(getActivity(), pageList);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
		mListView.setOnScrollListener(onScrollListener);
		// 设置上拉下拉的监听
		mListView.setXListViewListener(this);
		// 设置刷新时间
		mListView.setRefreshTime(DateUtils.getRefreshDate());
		mTitleView = (LinearLayout) view.findViewById(R.id.ll_home_title);
		etSearch = (TextView) view.findViewById(R.id.et_search);
		ll_search = (LinearLayout) view.findViewById(R.id.ll_search);
		// Same background showTitleView sets, so the bar starts in its expanded form.
		ll_search.setBackgroundResource(R.drawable.bg_search);
		ImageView ivMenu = (ImageView) view.findViewById(R.id.iv_menu);
		ImageView ivPlace = (ImageView) view.findViewById(R.id.iv_place);
		imgSearch = (ImageView) view.findViewById(R.id.img_search);
		ll_search.setOnClickListener(this);
		ivMenu.setOnClickListener(this);
		ivPlace.setOnClickListener(this);
	}
	
	private void initAnim() {
		animation_slid_left = AnimationUtils.loadAnimation(getActivity(),
                R.anim.search_slide_left);
		animation_slid_right = AnimationUtils.loadAnimation(getActivity(),
                R.anim.search_slide_right);
	}
	
	@Override
    public void onResume() {
		super.onResume();
		mEngine.register(mCallBack);
        // Reloads from page 1 and replaces the list, as a pull-down does.
        onRefresh();
    }
	
	@Override
	public void onPause() {
		super.onPause();
		mEngine.unregister(mCallBack);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Locating started by requestData stops with the screen, fix or no fix.
		AddressUtils.stopLocation(locationListener);
	}

    /**
     * Lets a caller reload from page 1 without waiting for onResume.
     */
    public void onFragmentResume() {
        onRefresh();
    }

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_menu: 
			openLeftDrawer();
			break;
		case R.id.ll_search:
			search();
			break;
		case R.id.iv_place:
			goToCityList();
			break;
		default:
			break;
		}
	}

    private void openLeftDrawer() {
    	((MainActivity) getActivity()).openLeftDrawer();
    }

    private void openRightDrawer() {
    	
    }

	private void goToCityList() {
		Intent intent = new Intent(getActivity(), CityListActivity.class);
		startActivity(intent);
	}

    private void search() {
        Intent intent = new Intent(getActivity(),
                SearchHistoryActivity.class);
        startActivity(intent);
    }

	/**
	 * Collapses or expands the search bar from scroll direction and from where the list comes to
	 * rest.
	 */
	private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
		/**
		 * 滑动状态改变时的回调
		 */
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			switch (scrollState) {
			/**
			 * 滑动停止时的状态
			 */
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				// When the list stops, reaching the last row shows the bar and being at the first
				// row hides it. If a short list shows both ends, the hide runs second and wins.
				scrollFlag = false;
				if (mListView.getLastVisiblePosition() == (mListView.getCount() - 1)) {
					showTitleView();
				}
				if (mListView.getFirstVisiblePosition() == 0) {
					hideTitleView();
				}
				break;
			/**
			 * 滑动时的状态
			 */
			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				// Only a finger drag sets the flag, and a fling clears it, so onScroll tracks
				// direction for drags alone.
				scrollFlag = true;
				break;
			/**
			 * 抛滑时的状态
			 */
			case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
				scrollFlag = false;
				break;
			}
		}

		/**
		 * 滑动时的回调
		 */
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
		        int visibleItemCount, int totalItemCount) {
			/**
			 * 判断曾滑动时的必要条件
			 */
			if (scrollFlag
			        && (ScreenUtil.getScreenViewBottomHeight(mListView) >= ScreenUtil
			                .getScreenHeight(getActivity()))) {
				/**
				 * 如果第一个Item位置大于刚才的位置标志，即上滑
				 */
				if (firstVisibleItem > lastVisibleItemPosition) {
					/**
					 * 上滑显示搜索框
					 */
					showTitleView();
					/**
					 * 反之，即下滑隐藏搜索框
					 */
				}
				else if (firstVisibleItem < lastVisibleItemPosition) {
					// Example: firstVisibleItem goes from 5 to 3 during a drag, so the bar hides;
					// 3 to 6 shows it.
					hideTitleView();
				}
				// Stored only inside this branch, so direction is measured against the last
				// position seen during a qualifying drag.
				lastVisibleItemPosition = firstVisibleItem;
			}
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reads from the parent's adapter, not mAdapter, so a position that counts any header rows
		// maps to the right item.
		PageBean pageBean = (PageBean) parent.getAdapter().getItem(position);
		Intent intent = new Intent(getActivity(), DetailActivity.class);
		intent.putExtra("PageBean", pageBean);
		startActivity(intent);
	}

	/**
	 * The visibility guard keeps repeated scroll events from replaying the animation. Expanding
	 * clears the icon background, restores bg_search on the container and shows the text.
	 */
	private void showTitleView() {
		if (etSearch.getVisibility() != View.VISIBLE) {
			imgSearch.setAnimation(animation_slid_right);
			imgSearch.startAnimation(animation_slid_right);
			imgSearch.setBackground(null);
			ll_search.setBackgroundResource(R.drawable.bg_search);
			etSearch.setVisibility(View.VISIBLE);
		}
	}

	@SuppressLint("NewApi")
    private void hideTitleView() {
		if (etSearch.getVisibility() != View.GONE) {
			imgSearch.setAnimation(animation_slid_left);
			imgSearch.startAnimation(animation_slid_left);
			imgSearch.setBackground(getResources().getDrawable(R.drawable.rect_white_bg));
			ll_search.setBackground(null);
			etSearch.setVisibility(View.GONE);
		}
	}

	/**
	 * True only when position 0 is first visible and its top edge sits at 0 px. Example: first
	 * position 0 with top at -12 gives false.
	 */
	public boolean isListViewReachTop(ListView listView) {
		boolean result = false;
		if (listView.getFirstVisiblePosition() == 0) {
			final View topChildView = listView.getChildAt(0);
			result = topChildView.getTop() == 0;
		}
		return result;
	}

	/**
	 * Every refresh or load more also reinitialises and restarts location. The listener stops it
	 * after a usable fix, and onDestroy stops it otherwise.
	 */
	private void requestData(int page) {
	    mEngine.getQueryIosPage(page, "", "");
        AddressUtils.initLocationClient(getActivity());
        AddressUtils.startLocation(locationListener);
	}

    private AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation loc) {
            String result = GMapUtils.getLocationStr(loc);
            // Location keeps running until a non-empty location string is produced. Only that fix
            // is stored; a failed or empty one keeps the stored longitude, latitude and city.
            if(!TextUtils.isEmpty(result)){
                // Coordinates are stored as decimal strings from String.valueOf.
                String lng = String.valueOf(loc.getLongitude());
                String lat = String.valueOf(loc.getLatitude());
                SharePrefUtil.putString("location_lng", lng);
                SharePrefUtil.putString("location_lat", lat);
                SharePrefUtil.putString("location_city", loc.getCity());
                AddressUtils.stopLocation();
            }
        }
    };


	/**
	 * Both outcomes end in finishRefresh, which also stops the refresh and load-more indicators.
	 */
	protected class MyActivityCbk extends ActivityCallback.Stub {

		@Override
        public void onGetQueryIndexPageSuccess(int errCode, BaseResp rsp) {
            // mQueryPageBean must be set before finishRefresh, which reads its page counts.
            QueryIosPageResp queryIosPageResp = (QueryIosPageResp) rsp;
            mQueryPageBean = queryIosPageResp.getData();
            List<PageBean> data = mQueryPageBean.getData();
            finishRefresh(data);
        }

        @Override
        public void onGetQueryIndexPageFail(int errCode, BaseResp rsp) {
            ToastUtils.show(getActivity(), R.string.load_failure);
            // The next load asks for the failed page again (page 1 after a failed refresh, which
            // then still replaces the list).
            mPage--;
            finishRefresh(null);
        }

	}
	
	/**
	 * With null data, as on failure, the rows and the load-more setting stay as they were, and
	 * isRefresh stays set.
	 */
	private void finishRefresh(List<PageBean> data) {
	    if (null != data) {
            if (isRefresh) {
                isRefresh = false;
                mAdapter.setData(data);
                // 设置刷新时间
                mListView.setRefreshTime(DateUtils.getRefreshDate());
            } else {
                mAdapter.addData(data);
            }
            // Example: curPage 2 of totalPages 3 keeps pull-up loading on; 3 of 3 turns it off.
            if (mQueryPageBean.getCurPage() < mQueryPageBean.getTotalPages()) {
                mListView.setPullLoadEnable(true);
            } else {
                mListView.setPullLoadEnable(false);
            }
        }
        // Both indicators are stopped whichever one was running, one second later, through a
        // Handler bound to the calling thread's looper.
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
		// Resets to page 1 and flags the next successful response to replace, not append.
		mPage = 1;
		isRefresh = true;
		requestData(mPage);
	}

	@Override
	public void onLoadMore() {
		// Leaves isRefresh untouched, so a successful response is appended.
		mPage += 1;
		requestData(mPage);
	}

}
