/*
 * Shows, in a pull-to-refresh list, the shops for the activity named by the "idActivity" intent
 * extra. onResume registers the engine callback and reloads through onRefresh, and onPause
 * unregisters it, so results arrive only while the screen is resumed. onRefresh and onLoadMore set
 * mPage, plus isRefresh for a refresh, before requestShopList sends the page and the saved
 * location to ActivityEngine. MyActivityCbk passes each result to finishRefresh, which replaces or
 * appends rows and turns load-more on while pages remain.
 */
package com.lq.luckeys.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lq.luckeys.R;
import com.lq.luckeys.adpater.ShopListAdapter;
import com.lq.luckeys.bean.ShopAddressBean;
import com.lq.luckeys.bean.ShopAddressDataBean;
import com.lq.luckeys.network.impl.ActivityCallback;
import com.lq.luckeys.network.req.ActivityEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.network.resp.ShopAddressListResp;
import com.lq.luckeys.util.DateUtils;
import com.lq.luckeys.util.SharePrefUtil;
import com.lq.luckeys.util.ToastUtils;
import com.lq.luckeys.view.refresh.XListView;

import java.util.List;

public class ShopDetailActivity extends BaseActivity implements XListView.IXListViewListener {
    private ActivityEngine mEngine;
    private MyActivityCbk mCallBack;
    private XListView mListView;
    private ShopListAdapter adapter;
    private TextView tv_shopnums;
    private List<ShopAddressBean> shopAddressBeans;
    /**
     * When this is empty, onResume skips loading and the list stays empty.
     */
    private String idActivity;
    /**
     * 1-based page number of the latest request; changed before each request and lowered again
     * when one fails.
     */
    private int mPage = 1;
    /**
     * True from onRefresh until a successful result arrives; decides whether that result replaces
     * or appends rows.
     */
    private boolean isRefresh = false;
    private ShopAddressDataBean shopAddressDataBean;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_shop_detail);
    }

    @Override
    public void beforeInitView() {
        mEngine = new ActivityEngine();
        mCallBack = new MyActivityCbk();
        idActivity = getIntent().getStringExtra("idActivity");
    }

    @Override
    public void initView() {
        setTitle("商家信息");
        mListView = (XListView) findViewById(R.id.lv_shop);
        adapter = new ShopListAdapter(this);
        mListView.setAdapter(adapter);
        mListView.setXListViewListener(this);
        mListView.setRefreshTime(DateUtils.getRefreshDate());
        // 不能上拉加载
        mListView.setPullLoadEnable(false);
        tv_shopnums = (TextView) findViewById(R.id.tv_shopnums);

    }

    @Override
    public void afterInitView() {


    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The callback is registered only while resumed. Each resume also reloads from page 1 and
        // replaces the list, as a pull-down does.
        mEngine.register(mCallBack);

        if (!TextUtils.isEmpty(idActivity)) {
            onRefresh();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        mEngine.unregister(mCallBack);
    }

    private void requestShopList() {
        // Longitude and latitude come from preferences with empty defaults, so the request is sent
        // even when no location is saved.
        mEngine.queryActivityShopAddresssList(mPage, idActivity, SharePrefUtil.getString("location_lng", ""), SharePrefUtil.getString("location_lat", ""));
    }

    public class MyActivityCbk extends ActivityCallback.Stub {

        @Override
        public void onGetShopAddressListSuccess(int errCode, BaseResp rsp) {
            ShopAddressListResp addressListResp = (ShopAddressListResp) rsp;
            shopAddressDataBean = addressListResp.getData();
            shopAddressBeans = shopAddressDataBean.getResult();

            // The shop count label changes only for a non-empty page; an empty result leaves the
            // earlier text in place.
            if (shopAddressBeans.size() > 0) {
                tv_shopnums.setText(shopAddressDataBean.getTotalCount() + "店通用");
            }

            finishRefresh(shopAddressBeans);
        }

        @Override
        public void onGetShopAddressListFail(int errCode, BaseResp rsp) {
            ToastUtils.show(ShopDetailActivity.this, R.string.load_failure);
            // The next load asks for the failed page again (page 1 after a failed refresh, which
            // then still replaces the list).
            mPage--;
            finishRefresh(null);
        }
    }

    private void finishRefresh(List<ShopAddressBean> list) {

        // A null list, as passed after a failure, leaves the rows and the load-more setting as
        // they were but still stops the indicators.
        if (list != null) {
            if (isRefresh) {
                isRefresh = false;
                adapter.setData(list);
                mListView.setRefreshTime(DateUtils.getRefreshDate());
            } else {
                adapter.addData(list);
            }

            // E.g. pageNo 2 of 3 total pages keeps load-more on, while page 3 of 3 turns it off.
            if (shopAddressDataBean.getPageNo() < shopAddressDataBean.getTotalPages()) {
                mListView.setPullLoadEnable(true);
            } else {
                mListView.setPullLoadEnable(false);
            }
        }

        // The refresh and load-more indicators stop one second later, posted through a new
        // Handler.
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
        requestShopList();

    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request; a failure lowers it again in
        // onGetShopAddressListFail.
        mPage++;
        requestShopList();

    }
}
