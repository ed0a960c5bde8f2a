/*
 * Shows related activities or package entries as rows with a poster, name, description, price and
 * betting total. setData replaces the list and redraws; getView inflates a row or reuses one
 * through the Holder in its tag and binds the PageBean at that position directly.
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
import com.lq.luckeys.bean.PageBean;
import com.lq.luckeys.support.app.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: RelativeActivityAdapter
 * @Description: 专用教室、活动详情-套餐介绍 数据适配器
 */
public class RelativeActivityAdapter extends BaseListAdapter {
	private LayoutInflater mLayoutInflater;
	private List<PageBean> mData;
	
	public RelativeActivityAdapter(Context context) {
		super();
		this.mLayoutInflater = LayoutInflater.from(context);
		// Starts with an empty list so getCount is 0 before setData.
		mData = new ArrayList<PageBean>();
	}

	public void setData(List<PageBean> pageBeans){
		this.mData = pageBeans;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public PageBean getItem(int pos) {
		return mData.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (null == convertView) {
			holder = new Holder();
			convertView = mLayoutInflater.inflate(R.layout.listitem_relative_activity, null);
			holder.ivActivityPoster = (ImageView) convertView.findViewById(R.id.iv_activity_poster);
			holder.tvActivityName = (TextView) convertView.findViewById(R.id.tv_activity_name);
			holder.tvActivityInfo = (TextView) convertView.findViewById(R.id.tv_activity_info);
			holder.tvActivityPrice = (TextView) convertView.findViewById(R.id.tv_activity_price);
			holder.tvActivityNum = (TextView) convertView.findViewById(R.id.tv_activity_num);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		
		// Binding happens in getView itself, for new and recycled rows alike.
		final PageBean mPageBean = getItem(pos);
		ImageLoader.loadQiNiuImage(mPageBean.getImageUrl(), holder.ivActivityPoster);
		holder.tvActivityName.setText(mPageBean.getActivityName());
		// An empty or null description falls back to the default activity_info string resource.
		if(!TextUtils.isEmpty(mPageBean.getDescri())){
			holder.tvActivityInfo.setText(mPageBean.getDescri());
		}else{
			holder.tvActivityInfo.setText(R.string.activity_info);
		}
		holder.tvActivityPrice.setText("￥" + mPageBean.getTotalPrice());
		// The amount shown is unit price times bet count; a unit price of 5 and 4 bets display 20
		// after the prefix.
		holder.tvActivityNum.setText("已投注" + mPageBean.getUnitPrice()*mPageBean.getBetNumber());
		
		return convertView;
	}
	
	/**
	 * Holds one row's child views so binding does not search the view tree again.
	 */
	public class Holder {
		private ImageView ivActivityPoster;
		private TextView tvActivityName,tvActivityInfo,tvActivityPrice,tvActivityNum;
	}
}
