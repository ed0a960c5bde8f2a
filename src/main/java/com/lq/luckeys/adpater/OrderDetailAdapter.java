/*
 * Shows a user's participation records as list rows with activity name, total price, quantity,
 * image and draw status. setData replaces the list, addData appends to it and clearData empties
 * it, each followed by notifyDataSetChanged. getView inflates or reuses a row through a tagged
 * Holder, and updateItem fills it from the record at that position.
 */
package com.lq.luckeys.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lq.luckeys.R;
import com.lq.luckeys.bean.MyOrderListResult;
import com.lq.luckeys.support.app.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 参与记录 Adapter
 */
public class OrderDetailAdapter extends BaseListAdapter {

	/**
	 * Starts empty so the list shows no rows before data arrives.
	 */
	private List<MyOrderListResult> myOrderListResults = new ArrayList<MyOrderListResult>();
	private Context mContext;
	private LayoutInflater mLayoutInflater;

	public OrderDetailAdapter(Context context) {
		super();
		mContext = context;
		this.mLayoutInflater = LayoutInflater.from(mContext);
	}

	public void setData(List<MyOrderListResult> data) {
		// Keeps the caller's list, so clearData and addData later change that same object.
		this.myOrderListResults = data;
		notifyDataSetChanged();
	}

	public void addData(List<MyOrderListResult> data) {
		myOrderListResults.addAll(data);
		notifyDataSetChanged();
	}

	public void clearData() {
		myOrderListResults.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return myOrderListResults.size();
	}

	@Override
	public MyOrderListResult getItem(int pos) {
		return myOrderListResults.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (null == convertView) {
			holder = new Holder();
			convertView = mLayoutInflater.inflate(R.layout.listitem_order, null);
			holder.tv_avtivity_name = (TextView) convertView.findViewById(R.id.tv_avtivity_name);
			holder.tv_totle_price = (TextView) convertView.findViewById(R.id.tv_totle_price);
			holder.tv_totle_num = (TextView) convertView.findViewById(R.id.tv_totle_num);
			holder.iv_activity_bg = (ImageView) convertView.findViewById(R.id.iv_activity_bg);
			holder.tv_activity_state = (TextView) convertView.findViewById(R.id.tv_activity_state);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Binding runs for new and recycled rows alike, so each field is set every time.
		updateItem(position, holder);
		return convertView;
	}

	private void updateItem(int pos, Holder holder) {
		MyOrderListResult myOrderListResult = myOrderListResults.get(pos);
		holder.tv_avtivity_name.setText(myOrderListResult.getActivityName());
		// The total is price times quantity appended after the yuan sign; price 2 and quantity 3
		// give a 6 in the number type's text form.
		holder.tv_totle_price.setText("¥" + myOrderListResult.getPrice() * myOrderListResult.getNum());
		// String.valueOf turns the count into text so setText does not take the number as a
		// resource id.
		holder.tv_totle_num.setText(String.valueOf(myOrderListResult.getNum()));
		ImageLoader.loadQiNiuImage(myOrderListResult.getImageUrl(), holder.iv_activity_bg);
		// Only activity status "2" shows as not yet drawn; every other value shows as drawn.
		if(myOrderListResult.getActivityStatus().equals("2")){
			holder.tv_activity_state.setText("未开奖");
		}else{
			holder.tv_activity_state.setText("已开奖");
		}
		
	}

	public class Holder {
		private TextView tv_avtivity_name,tv_activity_state,tv_totle_price,tv_totle_num;
		private ImageView iv_activity_bg;
	}
}
