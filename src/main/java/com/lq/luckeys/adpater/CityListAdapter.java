/*
 * Lists plain strings as city rows, reusing inflated rows through a Holder in each view's tag.
 * setData replaces the whole list with the caller's own and redraws; nothing is sorted or filtered
 * here.
 */
package com.lq.luckeys.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lq.luckeys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * City names, in the order of the list given to setData.
 */
public class CityListAdapter extends BaseListAdapter {

	private Context context;
	/**
	 * Empty until setData, so the list shows no rows before then.
	 */
	private List<String> mData = new ArrayList<String>();

	public CityListAdapter(Context context) {
		this.context = context;
	}

	public void setData(List<String> data) {
		mData = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public String getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as id, so a reordered list gives the same ids to different cities.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.listitem_city, parent, false);
			holder.tvCityName = (TextView) convertView.findViewById(R.id.tv_cityname);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.tvCityName.setText(getItem(position));
		return convertView;
	}

	public class Holder {
		private TextView tvCityName;
	}
}
