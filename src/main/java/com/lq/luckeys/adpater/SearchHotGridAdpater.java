/*
 * Shows each hot search term as one text cell, using a Holder in the view's tag so reused cells
 * skip findViewById. The list comes only through the constructor and is held by reference, so
 * changes to it appear after notifyDataSetChanged.
 */
package com.lq.luckeys.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lq.luckeys.R;

import java.util.List;

/**
 * Cells of the hot search terms.
 */
public class SearchHotGridAdpater extends BaseListAdapter {

	private Context context;
	private List<String> mData;

	public SearchHotGridAdpater(Context context, List<String> data) {
		this.context = context;
		this.mData = data;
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
		// Position is the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.griditem_hot_search, parent, false);
			holder.tvHotName = (TextView) convertView.findViewById(R.id.tv_hot_name);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.tvHotName.setText(getItem(position));
		return convertView;
	}

	public class Holder {
		private TextView tvHotName;
	}
}
