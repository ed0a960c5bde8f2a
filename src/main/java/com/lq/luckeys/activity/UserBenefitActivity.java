/*
 * Coupon screen that only inflates its layout and sets the title; it requests no data and handles
 * no clicks.
 */
package com.lq.luckeys.activity;

import android.view.View;

import com.lq.luckeys.R;

/**
 * 优惠券
 */
public class UserBenefitActivity extends BaseActivity{

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_user_coupon);
	}

	@Override
	public void beforeInitView() {
		
	}

	@Override
	public void initView() {
		setTitle("优惠");
	}

	@Override
	public void afterInitView() {
		
	}

	@Override
	public void onViewClick(View v) {
	}

}
