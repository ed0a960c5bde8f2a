/*
 * Lists the users who praised the current user, with a round avatar, a name and a date per row.
 * setData replaces the whole list and redraws, and rows are inflated once and then reused through
 * a Holder kept in the view tag.
 */
package com.lq.luckeys.adpater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lq.luckeys.R;
import com.lq.luckeys.bean.PraiseUserBean;
import com.lq.luckeys.support.app.ImageLoader;
import com.lq.luckeys.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 赞我的 Adapter
 */
public class PraiseMeListAdapter extends BaseListAdapter {
	/**
	 * Starts empty, so the list shows nothing until setData is called.
	 */
	private List<PraiseUserBean> mPraiseUserBeans = new ArrayList<PraiseUserBean>();
	private Context context;

	public PraiseMeListAdapter(Context context) {
		this.context = context;
	}

	public void setData(List<PraiseUserBean> data) {
		this.mPraiseUserBeans = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mPraiseUserBeans.size();
	}

	@Override
	public PraiseUserBean getItem(int pos) {
		return mPraiseUserBeans.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (null == convertView) {
			holder = new Holder();
			// Passing a null parent is what the InflateParams warning above is suppressed for.
			convertView = LayoutInflater.from(context).inflate(R.layout.listitem_preise_me, null);
			holder.iv_avater = (ImageView) convertView.findViewById(R.id.iv_avater);
			holder.tv_comment_name = (TextView) convertView.findViewById(R.id.tv_comment_name);
			holder.tv_comment_time = (TextView) convertView.findViewById(R.id.tv_comment_time);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Runs for recycled rows too, so name and date are always overwritten.
		updateItem(position, holder);
		return convertView;
	}

	private void updateItem(int position, Holder holder) {
		PraiseUserBean praiseUserBean = mPraiseUserBeans.get(position);
		ImageLoader.loadQiNiuRoundImage(praiseUserBean.getUserHead(), holder.iv_avater);
		// A null or empty nickname shows the fixed anonymous label instead.
		if ((!TextUtils.isEmpty(praiseUserBean.getNickName()))) {
			holder.tv_comment_name.setText(praiseUserBean.getNickName());
		} else {
			holder.tv_comment_name.setText("匿名");
		}
		// Only the day part of the user's login date is shown, formatted as year-month-day.
		String time = DateUtils.format("yyyy-MM-dd",praiseUserBean.getLoginDate());
		holder.tv_comment_time.setText(time);
	}

	public class Holder {
		private ImageView iv_avater;
		private TextView tv_comment_name,tv_comment_time;
	}
}
