/*
 * Shows a finished draw for one item passed as the "PageBean" extra: its picture, the last five
 * characters of the user code spread over five boxes, and the winner's avatar, name, draw time and
 * praise count. Everything is filled in once in initView from that bean, and the share icon opens
 * ShareActivity.
 */
package com.lq.luckeys.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lq.luckeys.R;
import com.lq.luckeys.bean.PageBean;
import com.lq.luckeys.bean.WinUser;
import com.lq.luckeys.support.app.ImageLoader;
import com.lq.luckeys.util.DateUtils;

public class DetailLotteryActivity extends BaseActivity {

    private PageBean mPageBean;
    private WinUser mWinUser;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_detail_lottery);
    }

    @Override
    public void beforeInitView() {
        // The extra is required, since the winner is read from it at once and used throughout
        // initView.
        mPageBean = (PageBean) getIntent().getSerializableExtra("PageBean");
        mWinUser = mPageBean.getWinUser();

    }

    @Override
    public void initView() {
        ImageView iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_share.setOnClickListener(this);
        ToggleButton button = (ToggleButton) findViewById(R.id.toggle_love);
        ImageView iv_activity_pic = (ImageView) findViewById(R.id.iv_activity_pic);
        ImageLoader.loadQiNiuImage(mPageBean.getImageUrl(),iv_activity_pic);
        TextView tv_code0 = (TextView) findViewById(R.id.tv_code0);
        TextView tv_code1 = (TextView) findViewById(R.id.tv_code1);
        TextView tv_code2 = (TextView) findViewById(R.id.tv_code2);
        TextView tv_code3 = (TextView) findViewById(R.id.tv_code3);
        TextView tv_code4 = (TextView) findViewById(R.id.tv_code4);
        String userCode = mPageBean.getUserCode();

        // userCode must be at least five characters long or substring throws. Example: "20481357"
        // gives "81357", so the boxes read 8, 1, 3, 5, 7.
        String lastFiveCode = userCode.substring(userCode.length()-5,userCode.length());
        tv_code0.setText(lastFiveCode.substring(0,1));
        tv_code1.setText(lastFiveCode.substring(1,2));
        tv_code2.setText(lastFiveCode.substring(2,3));
        tv_code3.setText(lastFiveCode.substring(3,4));
        tv_code4.setText(lastFiveCode.substring(4,5));

        ImageView iv_lottery_avater = (ImageView) findViewById(R.id.iv_lottery_avater);
        ImageLoader.loadQiNiuRoundImage(mWinUser.getUserHead(),iv_lottery_avater);
        TextView tv_lottery_name = (TextView) findViewById(R.id.tv_lottery_name);
        tv_lottery_name.setText(mWinUser.getNickName());
        TextView tv_lottery_time = (TextView) findViewById(R.id.tv_lottery_time);
        // Shows month and day with 24-hour time and no year, after the label.
        tv_lottery_time.setText("开奖时间  " + DateUtils.format("MM/dd HH:mm",mPageBean.getEndDate()));
        TextView tv_lottery_praise = (TextView) findViewById(R.id.tv_lottery_praise);
        tv_lottery_praise.setText(mWinUser.getPraises());

    }

    @Override
    public void afterInitView() {

    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()){
            case R.id.iv_share:
                share();
                break;
        }
    }

    private void share() {
        // Starts ShareActivity with no extras, so nothing about this item is passed to it.
        Intent intent = new Intent(this,ShareActivity.class);
        startActivity(intent);
    }
}
