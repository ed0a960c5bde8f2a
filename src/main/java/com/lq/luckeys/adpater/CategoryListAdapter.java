/*
 * Turns a list of Category objects into menu rows. Each row's icon comes from the category's
 * resource id and its two texts from name and size. Rows are recycled through a Holder stored as
 * the view's tag, so findViewById runs only when a row is first inflated.
 */
package com.lq.luckeys.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lq.luckeys.R;
import com.lq.luckeys.bean.Category;

import java.util.List;

/**
 * Rows of the side menu's category and sort lists: icon, name, size and an arrow.
 */
public class CategoryListAdapter extends BaseListAdapter {

	private Context context;
	private List<Category> mData;

	public CategoryListAdapter(Context context, List<Category> data) {
		this.context = context;
		// The list is kept by reference and there is no setter, so whoever changes it must call
		// notifyDataSetChanged.
		this.mData = data;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Category getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.listitem_category, parent, false);
			holder.ivMenuLogo = (ImageView) convertView.findViewById(R.id.iv_menu_logo);
			holder.tvMenuName = (TextView) convertView.findViewById(R.id.tv_menu_name);
			holder.tvMenuSize = (TextView) convertView.findViewById(R.id.tv_menu_size);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		Category category = getItem(position);
		// resId must be a valid drawable id; a category built without one holds 0.
		holder.ivMenuLogo.setImageResource(category.getResId());
		holder.tvMenuName.setText(category.getName());
		// size is a String, so this reaches setText(CharSequence) and not the int resource
		// overload.
		holder.tvMenuSize.setText(category.getSize());
		return convertView;
	}

	public class Holder {
		private ImageView ivMenuLogo;
		private TextView tvMenuName;
		private TextView tvMenuSize;
	}
}
