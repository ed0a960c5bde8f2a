/*
 * Shows one activity's summary and lets the user choose how many bets to buy before moving on to
 * PayActivity. The DetailBean from the launching Intent supplies the poster, name, total bets,
 * bets already taken and unit price, and the remaining bets are total minus taken. The chosen
 * count is held only as the text of mTvBetNum. The minus, plus and submit handlers parse it back,
 * and updateBetPrice multiplies it by the unit price. Submit forwards the count and the DetailBean
 * to PayActivity.
 */
package com.lq.luckeys.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lq.luckeys.R;
import com.lq.luckeys.bean.DetailBean;
import com.lq.luckeys.support.app.ImageLoader;
import com.lq.luckeys.util.ToastUtils;

public class BetListActivity extends BaseActivity {

	private TextView mtvBetPrice;
	private TextView mTvBetNum;
	private DetailBean mDetailBean;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_bet_list);
	}

	@Override
	public void beforeInitView() {
		mDetailBean = (DetailBean) getIntent().getSerializableExtra("DetailBean");
	}
	
	@Override
	public void initView() {
		setTitle("清单");
		findViewById(R.id.tv_submmit).setOnClickListener(this);
		findViewById(R.id.iv_bet_reduce).setOnClickListener(this);
		findViewById(R.id.iv_bet_add).setOnClickListener(this);
		updateView();
	}
	
	/**
	 * Fills the views from the DetailBean and sets up the count and price views only when it
	 * exists. For example, 100 total and 97 taken shows 3 remaining and starts the count at 1.
	 * When nothing remains, the count starts at 0.
	 */
	public void updateView(){
		if (mDetailBean != null) {
			ImageView iv_activity_poster = (ImageView) findViewById(R.id.iv_activity_poster);
			ImageLoader.loadQiNiuImage(mDetailBean.getImageUrl(),iv_activity_poster);
			TextView tv_activity_name = (TextView) findViewById(R.id.tv_activity_name);
			tv_activity_name.setText(mDetailBean.getActivityName());
			TextView tv_total_bets = (TextView) findViewById(R.id.tv_total_bets);
			tv_total_bets.setText(String.valueOf(mDetailBean.getBets()));
			TextView tv_remain_bets = (TextView) findViewById(R.id.tv_remain_bets);
			tv_remain_bets.setText(String.valueOf(mDetailBean.getBets()-mDetailBean.getBetNumber()));
			mTvBetNum = (TextView) findViewById(R.id.tv_bet_num);
			if(mDetailBean.getBets()-mDetailBean.getBetNumber() > 0){
				mTvBetNum.setText("1");
			}else{
				mTvBetNum.setText("0");
			}
			mtvBetPrice = (TextView) findViewById(R.id.tv_bet_price);
			updateBetPrice();
		}
	}

	@Override
	public void afterInitView() {
	}

	@Override
	public void onViewClick(View view) {
		switch (view.getId()) {
		case R.id.iv_bet_reduce:
			reduceBetNum();
			break;
		case R.id.iv_bet_add:
			addBetNum();
			break;
		case R.id.tv_submmit:
			submmit();
			break;
		}
	}

	/**
	 * The price is count times unit price, so 3 bets at a unit price of 5 shows 15.
	 */
	private void updateBetPrice() {
		int betNum = Integer.valueOf(mTvBetNum.getText().toString());
		int price = betNum*mDetailBean.getUnitPrice();
		mtvBetPrice.setText(price+"乐其币");
	}

	/**
	 * Lowers the count by one and never below 0. It does nothing when no bets remain.
	 */
	private void reduceBetNum() {
		if (mDetailBean != null) {
			int totalBets = mDetailBean.getBets()-mDetailBean.getBetNumber();
			int betNum = Integer.valueOf(mTvBetNum.getText().toString());
			if(totalBets > 0) {
				if(betNum > 0){
					betNum--;
					mTvBetNum.setText(String.valueOf(betNum));
					updateBetPrice();
				}
			}
		}
	}

	/**
	 * Raises the count by one, capped at the remaining bets. With 3 remaining, the count stops at
	 * 3.
	 */
	private void addBetNum() {
		if (mDetailBean != null) {
			int totalBets = mDetailBean.getBets()-mDetailBean.getBetNumber();
			int betNum = Integer.valueOf(mTvBetNum.getText().toString());
			if(totalBets > 0) {
				if(betNum < totalBets){
					betNum++;
					mTvBetNum.setText(String.valueOf(betNum));
					updateBetPrice();
				}
			}
		}
	}
	
	/**
	 * A count of 0 is refused with a toast. Otherwise PayActivity gets the count under "BetNum"
	 * and the DetailBean under the same key this screen read it from.
	 */
	private void submmit(){
		int betNum = Integer.valueOf(mTvBetNum.getText().toString());
		if(betNum > 0){
			Intent bet = new Intent(this, PayActivity.class);
			bet.putExtra("BetNum", betNum);
			bet.putExtra("DetailBean", mDetailBean);
			startActivity(bet);
		}else{
			ToastUtils.show(this, "参与次数不能为0");
		}
	}
	
}
