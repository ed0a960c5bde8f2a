/*
 * Shows one category's items as a list with a three-way sort choice, and opens the detail screen
 * for a tapped item. Before any views exist, the Category extra decides the sort order, whether
 * the sort choice is shown and which type id is sent; afterInitView then sends the first request.
 * Each request goes through ActivityEngine, and results come back through MyActivityCbk, which is
 * registered only between onResume and onPause. Picking a sort option moves the check mark and
 * sends a new request whose rows replace the old ones.
 */
package com.lq.luckeys.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.lq.luckeys.R;
import com.lq.luckeys.adpater.HomeListAdapter;
import com.lq.luckeys.bean.Category;
import com.lq.luckeys.bean.PageBean;
import com.lq.luckeys.bean.QueryPageBean;
import com.lq.luckeys.network.impl.ActivityCallback;
import com.lq.luckeys.network.req.ActivityEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.network.resp.QueryIosPageResp;
import com.lq.luckeys.util.ToastUtils;
import com.lq.luckeys.view.NestRadioGroup;

import java.util.ArrayList;
import java.util.List;

public class CategoryDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener, NestRadioGroup.OnCheckedChangeListener {

    private QueryPageBean mQueryPageBean;//刷新加载model
    private Category mCategory;
    private String mActivityTypeUuid;
    private ActivityEngine mEngine;
    private MyActivityCbk mCallBack;
    private NestRadioGroup mRadioGroup;
    private ImageView[] mImageView;
    /**
     * The three ids match mImageView by index: slot 0 marks the progress option, 1 the time option
     * and 2 the money option.
     */
    private int[] mImageId = {R.id.iv_progress, R.id.iv_time, R.id.iv_money};
    private ListView mListView;
    /**
     * No code here changes this, so every request asks for page 1.
     */
    private int mPage = 1;
    private HomeListAdapter mAdapter;
    /**
     * Sent as the order parameter; only "0", "1" or "2" are ever set here.
     */
    private String orderType = "0";
    private boolean isShowRadioGroup = true;


    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_category_detail);
    }

    @Override
    public void beforeInitView() {
        mEngine = new ActivityEngine();
        mCallBack = new MyActivityCbk();
        // Without a "Category" extra mCategory stays null, so no type id or order is worked out
        // and afterInitView sends no request.
        mCategory = (Category) getIntent().getSerializableExtra("Category");
        if (mCategory != null) {
            mActivityTypeUuid = mCategory.getCateId();
            // Must run here, before initView reads isShowRadioGroup to decide whether the sort bar
            // is visible.
            getOrderTypeId(mActivityTypeUuid);
        }
    }

    @Override
    public void initView() {

        mRadioGroup = (NestRadioGroup) findViewById(R.id.rg_category);
        mRadioGroup.setOnCheckedChangeListener(this);
        if (isShowRadioGroup) {
            mRadioGroup.setVisibility(View.VISIBLE);
        } else {
            mRadioGroup.setVisibility(View.GONE);
        }
        mImageView = new ImageView[3];
        for (int i = 0; i < mImageId.length; i++) {
            mImageView[i] = (ImageView) findViewById(mImageId[i]);
        }
        mListView = (ListView) findViewById(R.id.lv_category_detail);
        // Starts empty; rows come only from a successful response.
        mAdapter = new HomeListAdapter(this, new ArrayList<PageBean>());
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void afterInitView() {
        if (mCategory != null) {
            setTitle(mCategory.getName());
            // mActivityTypeUuid is the value getOrderTypeId chose, which may be "" rather than the
            // category id.
            requestData(mPage, mActivityTypeUuid, orderType);
        }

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

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the item from the adapter so the bean matches the row as shown, and passes it
        // whole to DetailActivity as the "PageBean" extra.
        PageBean pageBean = (PageBean) parent.getAdapter().getItem(position);

        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("PageBean", pageBean);
        startActivity(intent);
    }

    @Override
    public void onCheckedChanged(NestRadioGroup group, int checkedId) {
        // Stays 0 for any id not handled below, so an unknown checked id changes nothing and sends
        // no request. Example: checking rb_time sets orderType "1", marks slot 1 and re-requests
        // page 1.
        int checkedImgId = 0;
        switch (checkedId) {
            case R.id.rb_progress:
                checkedImgId = mImageId[0];
                orderType = "0";
                break;
            case R.id.rb_time:
                checkedImgId = mImageId[1];
                orderType = "1";
                break;
            case R.id.rb_money:
                checkedImgId = mImageId[2];
                orderType = "2";
                break;
        }
        if (checkedImgId != 0) {
            setCkecked(checkedImgId);
            requestData(mPage, mActivityTypeUuid, orderType);
        }
    }

    /**
     * Example: cateId "8" gives orderType "1", hides the sort bar and sends an empty type id; "6"
     * and "9" do the same with "0" and "2"; any other id keeps the bar, starts at "0" and sends
     * the id itself. cateId must be non-null, as equals is called on it.
     */
    private void getOrderTypeId(String cateId) {
        if (cateId.equals("8")) {
            orderType = "1";
            isShowRadioGroup = false;
            mActivityTypeUuid = "";
        } else if (cateId.equals("6")) {
            orderType = "0";
            isShowRadioGroup = false;
            mActivityTypeUuid = "";
        } else if (cateId.equals("9")) {
            orderType = "2";
            isShowRadioGroup = false;
            mActivityTypeUuid = "";
        } else {
            orderType = "0";
            isShowRadioGroup = true;
            mActivityTypeUuid = cateId;
        }
    }

    /**
     * Turns on only the image whose id matches and resets the other two, so one check mark shows
     * at a time.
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

    private void requestData(int page, String activityTypeUuid, String orderType) {
        // The dialog is hidden in both callback branches, so it closes whether the request
        // succeeds or fails.
        showLoadingDialog();
        mEngine.getQueryIosPage(page, activityTypeUuid, orderType);

    }

    protected class MyActivityCbk extends ActivityCallback.Stub {

        @Override
        public void onGetQueryIndexPageSuccess(int errCode, BaseResp rsp) {
            QueryIosPageResp queryIosPageResp = (QueryIosPageResp) rsp;
            mQueryPageBean = queryIosPageResp.getData();
            List<PageBean> data = mQueryPageBean.getData();
            if (data != null && data.size() > 0) {
                // Clearing first makes each response replace the list instead of adding to it; an
                // empty or null list keeps the old rows and shows a toast instead.
                mAdapter.clearData();
                mAdapter.setData(data);
            } else {
                ToastUtils.show(CategoryDetailActivity.this, R.string.load_no_data);
            }
            hiddenLoadingDialog();
        }

        @Override
        public void onGetQueryIndexPageFail(int errCode, BaseResp rsp) {
            ToastUtils.show(CategoryDetailActivity.this, R.string.load_failure);
            hiddenLoadingDialog();
        }
    }
}
