/*
 * Stateless helpers for activity screens: placing a call, checking whether an activity's bets are
 * full, filling a CustomProgressBar from a bean's price and bet counts, and formatting an
 * activity's date range. One shared instance is created lazily by getInstance.
 */
package com.lq.luckeys.support.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lq.luckeys.bean.DetailBean;
import com.lq.luckeys.bean.PageBean;
import com.lq.luckeys.util.DateUtils;
import com.lq.luckeys.view.CustomProgressBar;

public class AppTool {

	private static AppTool mInstance;

	public static AppTool getInstance() {
		if (mInstance == null) {
			synchronized (AppTool.class) {
				if (mInstance == null)
					mInstance = new AppTool();
			}
		}
		return mInstance;
	}

	/**
	 * Does nothing for a null or empty number; otherwise starts ACTION_CALL, which dials at once
	 * and needs the CALL_PHONE permission.
	 */
	public void callUp(Context context, String phoneNum) {
		if (!TextUtils.isEmpty(phoneNum)) {
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
			context.startActivity(intent);
		}
	}

	/**
	 * 判断活动投注是否已满
	 * @param detailBean
	 * @return
	 */
	public boolean isActivityBetFull(DetailBean detailBean) {
		if (detailBean != null) {
			// Full when bets placed times unit price reach the total, e.g. 10 × 5 = 50 against a
			// total of 50 gives true; a null bean gives false.
			return detailBean.getBetNumber() * detailBean.getUnitPrice() >= detailBean.getTotalPrice();
		}
		return false;
	}

	/**
	 * 设置当前活动进度
	 * 
	 * @param customProgressBar
	 * @param pageBean
	 */
	public void setActivityProgress(CustomProgressBar customProgressBar, PageBean pageBean) {
		int max = pageBean.getTotalPrice();
		int progress;
		// Progress is the bet share scaled to the total price with integer division, e.g. total
		// 100, bets 20, betNumber 5 gives 5 × 100 / 20 = 25. With zero bets, or betNumber above
		// bets, it falls back to three fifths of the total, 60 for 100. The bean must be non-null.
		if (0 != pageBean.getBets() && pageBean.getBetNumber() <= pageBean.getBets()) {
			progress = (pageBean.getBetNumber() * max) / pageBean.getBets();
		} else {
			progress = max * 3 / 5;
		}

		customProgressBar.setProgress(progress, max);

	}

	/**
	 * 设置当前活动进度
	 * 
	 * @param customProgressBar
	 * @param detailBean
	 */
	public void setActivityProgress(CustomProgressBar customProgressBar, DetailBean detailBean) {
		int max = detailBean.getTotalPrice();
		int progress;
		// Same rule and fallback as the PageBean overload, read from a DetailBean.
		if (0 != detailBean.getBets() && detailBean.getBetNumber() <= detailBean.getBets()) {
			progress = (detailBean.getBetNumber() * max) / detailBean.getBets();
		} else {
			progress = max * 3 / 5;
		}
		customProgressBar.setProgress(progress, max);

	}

	/**
	 * 获取活动起止日期
	 * @param beginDate
	 * @param endDate
	 * @return
	 */
	public String getActivityTime(long beginDate, long endDate) {
		StringBuilder builder = new StringBuilder();
		builder.append(DateUtils.format("yyyy.MM.dd", beginDate));
		builder.append("至");
		builder.append(DateUtils.format("yyyy.MM.dd", endDate));
		return builder.toString();
	}
}
