/*
 * Lists the user's orders page by page in an XListView, with a header of radio buttons that
 * filters them as all, done or unfinished. Every request goes through requestData, which sends
 * ActivityEngine.queryMyOrderList and shows the loading dialog; MyActivityCbk hides the dialog and
 * hands the page to finishRefresh. The flags isCheckChange and isRefresh are set before a request
 * and decide in finishRefresh whether the page replaces the list or is appended. mPage tracks the
 * page to request, and pull-to-load is enabled only while more pages remain.
 */
package com.lq.luckeys.activity;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.lq.luckeys.R;
import com.lq.luckeys.adpater.OrderDetailAdapter;
import com.lq.luckeys.bean.MyOrderListData;
import com.lq.luckeys.bean.MyOrderListResult;
import com.lq.luckeys.network.impl.ActivityCallback;
import com.lq.luckeys.network.req.ActivityEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.network.resp.MyOrderListResp;
import com.lq.luckeys.util.DateUtils;
import com.lq.luckeys.view.NestRadioGroup;
import com.lq.luckeys.view.refresh.XListView;

import java.util.List;

/**
 * User's order activity
 */
public class UserOrderActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        NestRadioGroup.OnCheckedChangeListener, XListView.IXListViewListener {

    private XListView mListView;
    private NestRadioGroup mRadioGroup;
    private ImageView[] mImageView;
    private ActivityEngine mEngine;
    private MyActivityCbk mCallBack;

    private OrderDetailAdapter adapter;
    /**
     * Check-mark images in the header, in the order setCkecked matches them; filter changes use
     * entries 0 to 2.
     */
    private int[] mImageId = {R.id.iv_progress, R.id.iv_heat, R.id.iv_time, R.id.iv_money};
    /**
     * Page last requested: 1 after a refresh or filter change, incremented by load-more and
     * decremented on failure.
     */
    private int mPage = 1;
    private boolean isRefresh = false;
    /**
     * 1 and 2 are set by the done and unfinished buttons; refresh and load-more reuse the current
     * code.
     */
    private int mType = 0;//0：全部
    /**
     * Set by a filter change so the next result replaces the list instead of being appended.
     */
    private boolean isCheckChange = false;
    /**
     * Page metadata from the last successful response; finishRefresh compares its page number with
     * the total pages.
     */
    private MyOrderListData myOrderListData;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_user_order);
    }

    @Override
    public void beforeInitView() {
        mEngine = new ActivityEngine();
        mCallBack = new MyActivityCbk();
    }

    @Override
    public void initView() {
        setTitle("订单详情");
        initHeader();
    }

    @Override
    public void afterInitView() {
        // First load: page 1 of all orders, appended to the empty adapter.
        requestData(mPage, 0);
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mEngine.register(mCallBack);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mEngine.unregister(mCallBack);
    }

    @Override
    public void onCheckedChanged(NestRadioGroup group, int checkedId) {
        int checkedImgId = 0;
        // A new filter starts again from its first page.
        mPage = 1;
        switch (checkedId) {
            case R.id.rb_all:
                mType = 0;
                isCheckChange = true;
                checkedImgId = mImageId[0];
                requestData(mPage, mType);
                break;
            case R.id.rb_done:
                mType = 1;
                isCheckChange = true;
                checkedImgId = mImageId[1];
                requestData(mPage, mType);
                break;
            case R.id.rb_unfinish:
                mType = 2;
                isCheckChange = true;
                requestData(mPage, mType);
                checkedImgId = mImageId[2];
                break;
            default:
                break;
        }
        if (checkedImgId != 0) {
            setCkecked(checkedImgId);
        }
    }

    private void requestData(int pageNo, int type) {
        mEngine.queryMyOrderList(pageNo, type);
        // Hidden again by either MyActivityCbk callback.
        showLoadingDialog();
    }

    /**
     * Turns on the image whose id matches and turns all the others off, so only the matching
     * filter shows as selected.
     */
    private void setCkecked(int checkedImgId) {
        for (int i = 0; i < mImageId.length; i++) {
            if (checkedImgId == mImageId[i]) {
                mImageView[i].setImageResource(R.drawable.ic_right_on);
            } else {
                mImageView[i].setImageResource(R.drawable.ic_right_normal);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    private void initHeader() {
        // The radio buttons and check images belong to this inflated header, so they are looked up
        // on headerView, not on the activity.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_list_order, null);
        mRadioGroup = (NestRadioGroup) headerView.findViewById(R.id.rg_category);
        mRadioGroup.setOnCheckedChangeListener(this);
        // Sized to match the four ids in mImageId.
        mImageView = new ImageView[4];
        for (int i = 0; i < mImageId.length; i++) {
            mImageView[i] = (ImageView) headerView.findViewById(mImageId[i]);
        }
        mListView = (XListView) findViewById(R.id.lv_order_detail);
        mListView.addHeaderView(headerView);
        adapter = new OrderDetailAdapter(this);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        mListView.setXListViewListener(this);
        mListView.setRefreshTime(DateUtils.getRefreshDate());//设置刷新时间
        // Load-more stays off until finishRefresh sees a page number below the total pages.
        mListView.setPullLoadEnable(false);//先关闭上拉加载
    }

    /**
     * Order of cases matters: a filter change takes precedence over a refresh, and both replace
     * the adapter data, while a plain load appends. Null data, passed on failure, leaves the list
     * and the load-more state unchanged.
     */
    private void finishRefresh(List<MyOrderListResult> data) {
        if (data != null) {
            if (isCheckChange) {
                adapter.clearData();
                adapter.setData(data);
                isCheckChange = false;
            }else if (isRefresh) {
                isRefresh = false;
                adapter.setData(data);
                mListView.setRefreshTime(DateUtils.getRefreshDate());
            } else {
                adapter.addData(data);
            }
            // For example, page 2 of 5 enables load-more, and page 5 of 5 disables it.
            if (myOrderListData.getPageNo() < myOrderListData.getTotalPages()) {
                mListView.setPullLoadEnable(true);
            } else {
                mListView.setPullLoadEnable(false);
            }
        }
        // The pull header and footer are stopped one second later, whether or not data arrived.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }
        }, 1000);
    }

    @Override
    public void onRefresh() {
        // A refresh restarts from page 1 with the current filter.
        mPage = 1;
        isRefresh = true;
        requestData(mPage, mType);
    }

    @Override
    public void onLoadMore() {
        // Advanced before requesting; a failure steps mPage back.
        mPage++;
        requestData(mPage, mType);
    }

    public class MyActivityCbk extends ActivityCallback.Stub {
        @Override
        public void onGetMyOrderListSuccess(int errCode, BaseResp rsp) {
            MyOrderListResp myOrderListResp = (MyOrderListResp) rsp;
            // Stored before finishRefresh is called, because it reads these page counts.
            myOrderListData = myOrderListResp.getData();
            List<MyOrderListResult> myOrderListResults = myOrderListData.getResult();
            hiddenLoadingDialog();
            finishRefresh(myOrderListResults);
        }

        @Override
        public void onGetMyOrderListFail(int errCode, BaseResp rsp) {
            hiddenLoadingDialog();
            // The next load asks for the failed page again (page 1 after a failed refresh or filter
            // change, which then still replaces the list).
            mPage--;
            finishRefresh(null);
        }
    }
}
