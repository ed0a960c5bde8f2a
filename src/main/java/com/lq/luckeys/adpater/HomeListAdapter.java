/*
 * Binds PageBean entries to home list rows showing a poster, a type icon, name, number, time
 * range, progress bar and a like toggle. The adapter itself is the click listener for the type
 * icon and the like toggle on every row. Each of these views carries its row's PageBean in its
 * tag, and onClick tells them apart by view id. A like click flips the bean's iLike value, sets
 * the toggle to match and sends a collect or cancel request. A type icon click opens the category
 * detail screen for that bean's type.
 */
package com.lq.luckeys.adpater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lq.luckeys.R;
import com.lq.luckeys.activity.CategoryDetailActivity;
import com.lq.luckeys.bean.Category;
import com.lq.luckeys.bean.PageBean;
import com.lq.luckeys.network.impl.Collection;
import com.lq.luckeys.support.app.AppTool;
import com.lq.luckeys.support.app.ImageLoader;
import com.lq.luckeys.view.CustomProgressBar;

import java.util.List;

/**
 * One listener instance serves all rows; which item was clicked comes only from the clicked view's
 * tag.
 */
public class HomeListAdapter extends BaseListAdapter implements View.OnClickListener{
	private Context mContext;
	private List<PageBean> mData;
	private LayoutInflater mLayoutInflater;
	
	/**
	 * The given list is kept by reference, so addData and clearData change the caller's list too.
	 */
	public HomeListAdapter(Context context, List<PageBean> list) {
		super();
		mContext = context;
		this.mData = list;
		this.mLayoutInflater = LayoutInflater.from(mContext);
	}
	
	public void setData(List<PageBean> list){
		this.mData = list;
		notifyDataSetChanged();
	}
	
	public void addData(List<PageBean> list){
		this.mData.addAll(list);
		notifyDataSetChanged();
	}
	
	/**
	 * Empties the current list object rather than replacing it.
	 */
	public void clearData(){
		this.mData.clear();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (null == convertView) {
			holder = new Holder();
			convertView = mLayoutInflater.inflate(R.layout.listitem_home, null);
			holder.ivCollection = (ImageView) convertView.findViewById(R.id.iv_collection);
			holder.ivActivityType = (ImageView) convertView.findViewById(R.id.iv_activity_type);
			holder.tvActivityName = (TextView) convertView.findViewById(R.id.tv_activity_name);
			holder.tvActivityNo = (TextView) convertView.findViewById(R.id.tv_activity_no);
			holder.tvActivityTime = (TextView) convertView.findViewById(R.id.tv_activity_time);
			holder.pbActivityBet = (CustomProgressBar) convertView.findViewById(R.id.pb_activity_bet);
			holder.toggleLove = (ToggleButton) convertView.findViewById(R.id.toggle_love);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		updateItem(position, holder);
		return convertView;
	}
	
	private void updateItem(int pos, Holder holder){
		final PageBean mPageBean = getItem(pos);
		ImageLoader.loadQiNiuImage(mPageBean.getImageUrl(), holder.ivCollection);
		//活动类型：1-电影；2-美食；3-经典书籍；4-更多；5-周末去哪儿
		String activityTypeUuid = mPageBean.getActivityTypeUuid();
		// Each literal calls equals, so a null type uuid does not throw and falls through to the
		// default icon.
		if("1".equals(activityTypeUuid)){
			holder.ivActivityType.setImageResource(R.drawable.type_movie);
		}else if("2".equals(activityTypeUuid)){
			holder.ivActivityType.setImageResource(R.drawable.type_eat);
		}else if("5".equals(activityTypeUuid)){
			holder.ivActivityType.setImageResource(R.drawable.type_play);
		}else if("3".equals(activityTypeUuid)){
			holder.ivActivityType.setImageResource(R.drawable.type_book);
		}else if("4".equals(activityTypeUuid)){
			holder.ivActivityType.setImageResource(R.drawable.type_more);
		}else{
			holder.ivActivityType.setImageResource(R.drawable.type_play);
		}
		// The bean in the tag is what onClick reads to build the category for this row.
		holder.ivActivityType.setTag(mPageBean);
		holder.ivActivityType.setOnClickListener(this);
		
		holder.tvActivityName.setText(mPageBean.getActivityName());
		holder.tvActivityNo.setText(mPageBean.getActivityNo());
		String time = AppTool.getInstance().getActivityTime(mPageBean.getStartDate(), mPageBean.getEndDate());
		holder.tvActivityTime.setText(time);
		// The progress bar's state is worked out by AppTool from the whole bean.
		AppTool.getInstance().setActivityProgress(holder.pbActivityBet, mPageBean);
		// Any non-zero iLike counts as liked and checks the toggle.
		if (mPageBean.getiLike() == 0) {
			holder.toggleLove.setChecked(false);
		} else {
			holder.toggleLove.setChecked(true);
		}
		holder.toggleLove.setTag(mPageBean);
		holder.toggleLove.setOnClickListener(this);
	}
	
	public class Holder {
		private ToggleButton toggleLove;
		private CustomProgressBar pbActivityBet;
		private ImageView ivCollection,ivActivityType;
		private TextView tvActivityName,tvActivityNo,tvActivityTime;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.toggle_love: //喜欢
			PageBean mPageBean = (PageBean) v.getTag(); 
			// The new state comes from the bean and not from the toggle, and the toggle is set to
			// match. For example iLike 0 checks the toggle, requests collect with 1 and stores 1,
			// so a later rebind after scrolling shows it as liked.
			if (mPageBean.getiLike() == 0) {
				((ToggleButton)v).setChecked(true);
				Collection.getInstance(mContext).requestCollectOrCancel(mPageBean.getActivityUuid(), 1);
				mPageBean.setiLike(1);
			} else {
				((ToggleButton)v).setChecked(false);
				// Cancelling sends 0 and resets the bean, so a rebind shows the toggle unchecked.
				Collection.getInstance(mContext).requestCollectOrCancel(mPageBean.getActivityUuid(), 0);
				mPageBean.setiLike(0);
			}
			break;
		case R.id.iv_activity_type:
			PageBean pageBean = (PageBean) v.getTag();
			// A Category is built from the bean's type uuid and name with an empty size, and
			// passed whole under the "Category" extra.
			Category category = new Category();
			category.setCateId(pageBean.getActivityTypeUuid());
			category.setName(pageBean.getActivityTypeName());
			category.setSize("");
			
			Intent intent = new Intent(mContext, CategoryDetailActivity.class);
			intent.putExtra("Category", category);
			mContext.startActivity(intent);
			break;

		default:
			break;
		}
	}
}
