/*
 * Turns a list of PageBean entries into rows of the past-results list and wires three buttons on
 * each row to other screens. setData swaps in a new backing list and addData appends a page to it;
 * both call notifyDataSetChanged so the list asks for rows again. getView either inflates a new
 * row or reuses a recycled one through the Holder stored in its tag, then updateItem fills every
 * field. The click listeners read the row's activity uuid or discount code from the button's tag
 * when clicked, and pass it as an Intent extra to the target activity.
 */
package com.lq.luckeys.adpater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lq.luckeys.R;
import com.lq.luckeys.activity.AddShareActivity;
import com.lq.luckeys.activity.ShareActivity;
import com.lq.luckeys.activity.WinningInfoActivity;
import com.lq.luckeys.bean.PageBean;
import com.lq.luckeys.support.app.AppTool;
import com.lq.luckeys.support.app.ImageLoader;
import com.lq.luckeys.util.SharePrefUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 已往揭晓 Adapter
 */
public class HistoryWinListAdapter extends BaseListAdapter {
	/**
	 * Starts as an empty list, so getCount returns 0 until setData or addData supplies entries.
	 */
	List<PageBean> pageBeans = new ArrayList<PageBean>();
	private Context context;

	public HistoryWinListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * The adapter keeps the caller's list object itself, so a later addData appends into that same
	 * list.
	 */
	public void setData(List<PageBean> data) {
		this.pageBeans = data;
		notifyDataSetChanged();
	}

	public void addData(List<PageBean> data) {
		this.pageBeans.addAll(data);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return pageBeans.size();
	}

	@Override
	public PageBean getItem(int pos) {
		return pageBeans.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		// The position doubles as the id, so ids are not stable once the data is replaced.
		return pos;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		// A new row looks up its child views once and keeps them in a Holder set as the view tag,
		// so recycled rows skip findViewById.
		if (null == convertView) {
			holder = new Holder();
			// A null parent is passed, which is what the InflateParams lint warning above is
			// suppressed for.
			convertView = LayoutInflater.from(context).inflate(R.layout.history_win_list_item, null);
			holder.tv_show = (TextView) convertView.findViewById(R.id.tv_show);
			holder.tv_share = (TextView) convertView.findViewById(R.id.tv_share);
			holder.ivCollection = (ImageView) convertView.findViewById(R.id.iv_collection);
			holder.tv_win_num = (TextView) convertView.findViewById(R.id.tv_win_num);
			holder.tv_win_state = (TextView) convertView.findViewById(R.id.tv_win_state);
			holder.tv_activity_name = (TextView) convertView.findViewById(R.id.tv_activity_name);
			holder.tv_activity_number = (TextView) convertView.findViewById(R.id.tv_activity_number);
			holder.tv_activity_time = (TextView) convertView.findViewById(R.id.tv_activity_time);
			holder.tv_share_code = (TextView) convertView.findViewById(R.id.tv_share_code);
			holder.tv_win_info = (TextView) convertView.findViewById(R.id.tv_win_info);
			holder.subactivity = (LinearLayout) convertView.findViewById(R.id.ll_subactivity);
			holder.view_line = convertView.findViewById(R.id.view_line);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Runs for both new and recycled rows, so updateItem must set every field or a recycled
		// row keeps old values.
		updateItem(position, holder);
		return convertView;
	}

	private void updateItem(int position, Holder holder) {
		final PageBean pageBean = getItem(position);
		ImageLoader.loadQiNiuImage(pageBean.getImageUrl(), holder.ivCollection);
		holder.tv_win_num.setText("幸运号码:" + pageBean.getUserCode());
		holder.tv_win_state.setText("已结束");
		holder.tv_activity_name.setText(pageBean.getActivityName());
		holder.tv_activity_number.setText(pageBean.getActivityNo());
		String time = AppTool.getInstance().getActivityTime(pageBean.getStartDate(), pageBean.getEndDate());
		holder.tv_activity_time.setText(time);
		// The show button's visibility is decided in three steps, and the later two can only hide
		// it: it is visible only when the comment is empty, the parent uuid is "0" and no discount
		// code exists.
		if (TextUtils.isEmpty(pageBean.getComment())) {
			holder.tv_show.setVisibility(View.VISIBLE);
		} else {
			holder.tv_show.setVisibility(View.GONE);
		}
		// A row with any parent activity uuid other than "0" never shows the show button, whatever
		// its comment.
		if (!pageBean.getParentActivityUuid().equals("0")) {
			holder.tv_show.setVisibility(View.GONE);
		}
		// With a discount code the sub-activity block, the code and the separator line appear and
		// the show button is hidden; without one the block and line are hidden again, which a
		// recycled row needs.
		if (!TextUtils.isEmpty(pageBean.getDiscountCode())) {
			holder.subactivity.setVisibility(View.VISIBLE);
			holder.tv_share_code.setText(pageBean.getDiscountCode());
			holder.tv_show.setVisibility(View.GONE);
			holder.view_line.setVisibility(View.VISIBLE);
		} else {
			holder.subactivity.setVisibility(View.GONE);
			holder.view_line.setVisibility(View.GONE);
		}
		// The uuid is stored in the tag and read at click time, so the click uses the item
		// currently bound to this reused view.
		holder.tv_show.setTag(pageBean.getActivityUuid());
		holder.tv_show.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String activityUuid = (String) v.getTag();
				// An empty or null uuid makes the click do nothing.
				if(!TextUtils.isEmpty(activityUuid)){
				Intent intent = new Intent(context,AddShareActivity.class);
				intent.putExtra("ActivityUuid", activityUuid);
				context.startActivity(intent);
				}
			}
		});
		holder.tv_share.setTag(pageBean.getDiscountCode());
		holder.tv_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String discountCode = (String) v.getTag();
				// The row's discount code, a fixed title and an image address are passed as extras
				// for the share screen.
				Intent shareIntent = new Intent(context, ShareActivity.class);
				shareIntent.putExtra("discountCode", discountCode);
				shareIntent.putExtra("share_tittle", "乐其-送您优惠！输码领取！");
				shareIntent.putExtra("share_imgurl", "https://mmbiz.qlogo.cn/mmbiz/" 
								+ "icibDj5tLxCjibEeg9ibLZ0Syiaj1IaePRJL0" + "JgXEGWWJmD3FCmcRKicds5YZib2A5iaWTcCPfibPKntPxJgXvRAc8pXrwg/0?wx_fmt=png");
				// Writes "shareCode" under the share_type preference before the share screen
				// starts.
				SharePrefUtil.putString("share_type", "shareCode");
				context.startActivity(shareIntent);
			}
		});
		holder.tv_win_info.setTag(pageBean.getActivityUuid());
		holder.tv_win_info.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String activityUuid =  (String) v.getTag();
				Intent intent = new Intent(context,WinningInfoActivity.class);
				// This extra key is "activityUuid" in lower camel case, while the show button uses
				// "ActivityUuid"; each must match what its receiving activity reads.
				intent.putExtra("activityUuid", activityUuid);
				context.startActivity(intent);
			}
		});
	}

	/**
	 * Holds the child views of one inflated row so binding does not search the view tree again.
	 */
	public class Holder {
		private TextView tv_show,tv_win_info;
		private TextView tv_share;// 分享
		private ImageView ivCollection;
		private TextView tv_win_num;// 中奖号码
		private TextView tv_win_state;// 订单状态
		private TextView tv_activity_name;// 活动名字
		private TextView tv_activity_number;// 活动编号
		private TextView tv_activity_time;// 活动时间
		private TextView tv_share_code;// 分享码
		private LinearLayout subactivity;
		private View view_line;
	}
}
