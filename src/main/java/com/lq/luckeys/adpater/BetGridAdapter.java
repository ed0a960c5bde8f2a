/*
 * Supplies one avatar cell per BetUserBean and reuses each inflated cell through a Holder kept in
 * the view's tag. setData swaps in the caller's list and asks the grid to redraw. getView falls
 * back to a bundled image when a user has no head URL.
 */
package com.lq.luckeys.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lq.luckeys.R;
import com.lq.luckeys.bean.BetUserBean;
import com.lq.luckeys.support.app.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Avatars of the users who bet on an activity, one cell per user in list order: the screens map a
 * tapped position straight back to their own list.
 */
public class BetGridAdapter extends BaseListAdapter {

	private Context context;
	/**
	 * Starts empty so the grid can be drawn before setData; the list passed later replaces this
	 * field by reference.
	 */
	private List<BetUserBean> mData = new ArrayList<BetUserBean>();

	public BetGridAdapter(Context context) {
		this.context = context;
	}

	public void setData(List<BetUserBean> data) {
		mData = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public BetUserBean getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.griditem_bet, parent, false);
			holder.ivAvater = (ImageView) convertView.findViewById(R.id.iv_bet_avater);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		String userHead = getItem(position).getUserHead();
		// Empty and null URLs both get the default drawable; setting it explicitly also resets a
		// recycled cell that showed an avatar before.
		if (TextUtils.isEmpty(userHead)) {
			holder.ivAvater.setImageResource(R.drawable.moren);
		} else {
			ImageLoader.loadQiNiuRoundImage(userHead, holder.ivAvater);
		}
		return convertView;
	}

	public class Holder {
		private ImageView ivAvater;
	}
}
