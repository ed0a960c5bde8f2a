/*
 * Shows the search screen with a grid of hot-search keywords: initView fills a fixed keyword list
 * and hands it to SearchHotGridAdpater, and no clicks are handled.
 */
package com.lq.luckeys.activity;

import android.view.View;
import android.widget.GridView;

import com.lq.luckeys.R;
import com.lq.luckeys.adpater.SearchHotGridAdpater;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity {
    private GridView mHotSearchView;
    private List<String> mHotSearchData = new ArrayList<String>();

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_search);
    }

    @Override
    public void beforeInitView() {
    }

    @Override
    public void initView() {
        mHotSearchView = (GridView) findViewById(R.id.gv_hot_search);
        // The six keywords are fixed in code and are appended to mHotSearchData, which starts
        // empty, before the adapter is built.
        mHotSearchData.add("大圣归来");
        mHotSearchData.add("海雅缤纷城");
        mHotSearchData.add("捉妖记");
        mHotSearchData.add("四海一家");
        mHotSearchData.add("黄记煌");
        mHotSearchData.add("周黑鸭");
        SearchHotGridAdpater adapter = new SearchHotGridAdpater(this, mHotSearchData);
        mHotSearchView.setAdapter(adapter);
    }

    @Override
    public void afterInitView() {
    }

    @Override
    public void onViewClick(View v) {
    }
}
