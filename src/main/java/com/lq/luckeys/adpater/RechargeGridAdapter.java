/*
 * Shows recharge amounts from a string array as grid cells and highlights one selected cell. The
 * selected index is held in checkedPos, and setCheckedPosition changes it and redraws the grid so
 * only that cell has the filled style.
 */
package com.lq.luckeys.adpater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lq.luckeys.R;

public class RechargeGridAdapter extends BaseListAdapter {

	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private String[] mData;
	/**
	 * Defaults to 0 so the first amount is highlighted at first; an index outside the array
	 * highlights no cell.
	 */
	private int checkedPos = 0;

	public RechargeGridAdapter(Context context, String[] data) {
		super();
		mContext = context;
		mLayoutInflater = LayoutInflater.from(context);
		mData = data;
	}

	@Override
	public int getCount() {
		return mData.length;
	}

	@Override
	public String getItem(int pos) {
		return mData[pos];
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = mLayoutInflater.inflate(R.layout.item_rechareg, null);
			holder.toggle_money = (TextView) convertView.findViewById(R.id.toggle_money);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		// The yuan unit is appended to the raw string, so "50" shows as 50 followed by the unit.
		holder.toggle_money.setText(mData[position]+"元");
		// Both branches set background and text color, so a recycled cell never keeps the
		// highlight of another position.
		if(checkedPos == position){
			holder.toggle_money.setBackgroundResource(R.drawable.btn_login);
			holder.toggle_money.setTextColor(mContext.getResources().getColor(R.color.white));
		}else{
			holder.toggle_money.setBackgroundResource(R.drawable.selector_btn_login);
			holder.toggle_money.setTextColor(mContext.getResources().getColor(R.color.black));
		}

		return convertView;
	}

	/**
	 * The whole grid is redrawn so the old cell loses its highlight and the new one gains it.
	 */
	public void setCheckedPosition(int pos) {
		checkedPos = pos;
		notifyDataSetChanged();
	}

	public class Holder {
		private TextView toggle_money;
	}
}
