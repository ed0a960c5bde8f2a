/*
 * Keeps a local history of search keywords and runs remote searches for them. Each search stores
 * the keyword with the current time through SearchDaoImpl, reloads the history list and asks
 * ActivityEngine for the first result page. mCallBack is registered only between onResume and
 * onPause, and both its success and failure paths go through finishRefresh. The screen switches
 * between the history section, shown whenever the box is emptied or focused while empty, and the
 * result list, shown once a reply arrives, with a loading dialog in between. History entries can
 * be deleted one at a time through the adapter's OnDeleteListener or all at once.
 */
package com.lq.luckeys.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lq.luckeys.R;
import com.lq.luckeys.adpater.HomeListAdapter;
import com.lq.luckeys.adpater.SearchHistoryAdapter;
import com.lq.luckeys.bean.PageBean;
import com.lq.luckeys.bean.QueryPageBean;
import com.lq.luckeys.bean.SearchKeyword;
import com.lq.luckeys.db.impl.SearchDaoImpl;
import com.lq.luckeys.network.impl.ActivityCallback;
import com.lq.luckeys.network.req.ActivityEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.network.resp.QueryIosPageResp;
import com.lq.luckeys.util.ToastUtils;
import com.lq.luckeys.view.refresh.XListView;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryActivity extends BaseActivity implements SearchHistoryAdapter.OnDeleteListener {

    /**
     * This is the single store for the keyword history; the in-memory list is reloaded from it
     * after every insert.
     */
    private SearchDaoImpl mSearchDao;

    private EditText mEtSearch;

    private LinearLayout mLlSearchHistory;// 历史搜索布局
    private ListView mKeywordListView;// 历史搜索的ListView
    private SearchHistoryAdapter mKeywordAdapter;// 历史搜索的适配器
    private List<SearchKeyword> mKeywordList;// 历史搜索的数据集合

    private XListView mSearchListView;// 搜索结果
    private HomeListAdapter mSearchAdapter;// 搜索的适配器

    private QueryPageBean mQueryPageBean;
    private ActivityEngine mEngine;
    private MyActivityCbk mCallBack;
    /**
     * mPage is only ever set to FIRST_PAGE in this class, since loading more results is switched
     * off.
     */
    private final int FIRST_PAGE = 1;// 搜索第一页
    private int mPage = FIRST_PAGE;// 搜索页数

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_search_history);
    }

    @Override
    public void beforeInitView() {
        // This empty list is replaced right away by the stored history, so the history is ready
        // before initView hands it to the adapter.
        mKeywordList = new ArrayList<SearchKeyword>();
        mEngine = new ActivityEngine();
        mCallBack = new MyActivityCbk();
        mSearchDao = new SearchDaoImpl(this);
        // 查询搜索历史
        mKeywordList = getSearchHistoryData();
    }

    @Override
    public void initView() {
        mEtSearch = (EditText) findViewById(R.id.et_search);
        mLlSearchHistory = (LinearLayout) findViewById(R.id.ll_search_history);

        // 搜索历史 for search history
        mKeywordListView = (ListView) findViewById(R.id.lv_search_history);
        mKeywordAdapter = new SearchHistoryAdapter(this);
        // The adapter receives the history loaded in beforeInitView, so entries appear on first
        // display; deletions made from a row come back through onDelete.
        mKeywordAdapter.setData(mKeywordList);
        mKeywordAdapter.setOnDeleteListener(this);
        mKeywordListView.setAdapter(mKeywordAdapter);
        mKeywordListView.setOnItemClickListener(mOnKeywordItemClick);

        // 搜索结果 for search result
        mSearchListView = (XListView) findViewById(R.id.lv_search_result);
        // The list starts empty; finishRefresh fills or clears it from each search reply.
        mSearchAdapter = new HomeListAdapter(this, new ArrayList<PageBean>());
        mSearchListView.setAdapter(mSearchAdapter);
        // 关闭下拉刷新和加载更多
        mSearchListView.setPullRefreshEnable(false);
        mSearchListView.setPullLoadEnable(false);
        mSearchListView.setOnItemClickListener(mOnSearchItemClick);

        findViewById(R.id.iv_search_delete).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        // Clearing the box returns to the history view and hides the results; typing text alone
        // never starts a search.
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    showSearchHistory();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Focusing the box while it is empty also brings the history back.
        mEtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && TextUtils.isEmpty(mEtSearch.getText().toString())) {
                    showSearchHistory();
                }
            }
        });
    }

    @Override
    public void afterInitView() {
        // 显示搜索历史
        showSearchHistory();
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search: {
                // The text is trimmed first, so a query of only spaces counts as empty and shows a
                // toast instead of searching.
                String keywords = mEtSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(keywords)) {
                    // 搜索
                    search(keywords);
                } else {
                    ToastUtils.show(this, R.string.search_keywords_empty);
                }
                break;
            }
            case R.id.iv_search_delete:
                deleteHistory();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mEngine.unregister(mCallBack);
    }

    /**
     * mCallBack is attached here and detached in onPause, so search replies reach it only while
     * the activity is resumed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mEngine.register(mCallBack);
    }

    /**
     * 搜索
     *
     * @param keyword
     */
    private void search(String keyword) {
        // 存储搜索关键词
        SearchKeyword searchKeyword = new SearchKeyword();
        searchKeyword.setKeyword(keyword);
        searchKeyword.setCreateTime(System.currentTimeMillis());
        // Each search inserts a record stamped with the current time, including searches started
        // from a history row.
        mSearchDao.insert(searchKeyword);

        // 更新关键词列表
        mKeywordList = getSearchHistoryData();
        // The reloaded list is handed to the adapter, so the new keyword is listed the next time
        // the history is shown.
        mKeywordAdapter.setData(mKeywordList);
        // 搜索网络请求
        mPage = FIRST_PAGE;
        search(keyword, mPage);

    }

    /**
     * 搜索网络请求
     *
     * @param keyword
     * @param curPage
     */
    private void search(String keyword, int curPage) {
        // Empty keywords are ignored. Otherwise this hides both views, shows the loading dialog
        // and sends the request, whose reply arrives in MyActivityCbk.
        if (!TextUtils.isEmpty(keyword)) {
            showSearchLoading();
            mEngine.searchQuery(keyword, curPage);
        }
    }

    /**
     * 显示搜索历史
     */
    private void showSearchHistory() {
        // INVISIBLE rather than GONE keeps the section's space in the layout; the result list is
        // hidden in both branches.
        if (mKeywordList != null && mKeywordList.size() > 0) {
            mLlSearchHistory.setVisibility(View.VISIBLE);
            mKeywordAdapter.notifyDataSetChanged();
        } else {
            mLlSearchHistory.setVisibility(View.INVISIBLE);
        }
        mSearchListView.setVisibility(View.INVISIBLE);
    }

    /**
     * 获取搜索历史数据
     *
     * @return
     */
    private List<SearchKeyword> getSearchHistoryData() {
        return mSearchDao.queryAll();
    }

    /**
     * 显示搜索Loading
     */
    private void showSearchLoading() {
        // Both views are hidden while the dialog is up; showSearchResult later dismisses it.
        mLlSearchHistory.setVisibility(View.INVISIBLE);
        mSearchListView.setVisibility(View.INVISIBLE);
        showLoadingDialog();
    }

    /**
     * 显示搜索结果
     */
    private void showSearchResult() {
        mLlSearchHistory.setVisibility(View.INVISIBLE);
        mSearchListView.setVisibility(View.VISIBLE);
        hiddenLoadingDialog();
    }

    /**
     * 删除历史
     */
    private void deleteHistory() {
        // Clears both the stored records and the in-memory list before notifying the adapter, so
        // the screen and the store agree.
        mSearchDao.deleteAll();
        mKeywordList.clear();
        mKeywordAdapter.notifyDataSetChanged();
        mLlSearchHistory.setVisibility(View.INVISIBLE);
    }

    /**
     * 更新结束
     *
     * @param data
     */
    private void finishRefresh(List<PageBean> data) {
        // A non-empty page replaces the adapter data. A null list (as passed from onGetSearchFail)
        // or an empty list clears the data and shows an empty-result toast.
        if (data != null && data.size() > 0) {
            mSearchAdapter.setData(data);
            mSearchListView.setPullLoadEnable(false);
        } else {
            mSearchAdapter.clearData();
            ToastUtils.show(this, "搜索结果为空");
        }
        // The refresh and load-more indicators stop one second later, while showSearchResult below
        // reveals the list and dismisses the loading dialog at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSearchListView.stopRefresh();
                mSearchListView.stopLoadMore();
            }
        }, 1000);
        showSearchResult();
    }

    private AdapterView.OnItemClickListener mOnSearchItemClick = new AdapterView
            .OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The clicked PageBean is passed to DetailActivity under the "PageBean" key; putExtra
            // accepts it only as a Serializable or Parcelable value.
            PageBean pageBean = (PageBean) parent.getAdapter().getItem(position);
            Intent intent = new Intent(SearchHistoryActivity.this, DetailActivity.class);
            intent.putExtra("PageBean", pageBean);
            startActivity(intent);
        }
    };

    private AdapterView.OnItemClickListener mOnKeywordItemClick = new AdapterView
            .OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Picking a history entry fills the box, moves the cursor to the end and runs the full
            // search, which stores the keyword again with a new time.
            SearchKeyword searchKeyword = (SearchKeyword) parent.getAdapter().getItem
                    (position);
            mEtSearch.setText(searchKeyword.getKeyword());
            mEtSearch.setSelection(mEtSearch.getText().length());
            search(searchKeyword.getKeyword());
        }
    };

    @Override
    public void onDelete(SearchKeyword searchKeyword) {
        // Only the stored record is removed here and mKeywordList is left unchanged. A list size
        // of one is taken to mean the deleted entry was the last, so the section is hidden.
        mSearchDao.delete(searchKeyword);
        if (mKeywordList != null && mKeywordList.size() == 1) {
            mLlSearchHistory.setVisibility(View.INVISIBLE);
        }
    }

    protected class MyActivityCbk extends ActivityCallback.Stub {
        @Override
        public void onGetSearchSuccess(int errCode, BaseResp rsp) {
            // The reply is cast to QueryIosPageResp, and the result list sits one level down,
            // inside the page object.
            QueryIosPageResp queryIosPageResp = ((QueryIosPageResp) rsp);
            mQueryPageBean = queryIosPageResp.getData();
            List<PageBean> data = mQueryPageBean.getData();

            finishRefresh(data);
        }

        @Override
        public void onGetSearchFail(int errCode, BaseResp rsp) {
            // The failure toast is followed by finishRefresh(null), which clears the results,
            // shows the empty-result toast and dismisses the loading dialog.
            ToastUtils.show(SearchHistoryActivity.this, R.string.load_failure);
            finishRefresh(null);
        }
    }
}
