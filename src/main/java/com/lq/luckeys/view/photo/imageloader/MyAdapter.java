/*
 * Builds grid cells holding an image and a select mark, loads each path through ImageLoader, and
 * marks and dims a cell whose path is in the shared mSelectedImage list. The adapter is the one
 * click listener, set once per new cell; it finds the path through a keyed tag written in every
 * getView, so a reused cell reports its current path. Each click changes the list and calls
 * notifyDataSetChanged to redraw the marks.
 */
package com.lq.luckeys.view.photo.imageloader;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lq.luckeys.R;
import com.lq.luckeys.support.app.ImageLoader;
import com.lq.luckeys.util.ToastUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Grid of device images for SelectPhotoActivity. Tapping an image adds its path to, or removes it
 * from, mSelectedImage, up to maxCount paths; with maxCount 1 a tap replaces the choice.
 */
public class MyAdapter extends BaseAdapter implements View.OnClickListener {

	/**
	 * Absolute paths of the chosen images, read by the screen that started SelectPhotoActivity.
	 * SelectPhotoActivity makes a new list each time it opens, since the readers clear it and set
	 * it to null.
	 */
	public static List<String> mSelectedImage = new LinkedList<String>();

	private static final int SELECTED_DIM = Color.parseColor("#77000000");

	private Context mContext;
	private List<String> mPaths;
	/**
	 * 1 for single choice; otherwise the most paths the list may hold.
	 */
	private int mMaxCount;

	public MyAdapter(Context context, List<String> paths, int maxCount) {
		mContext = context;
		mPaths = paths;
		mMaxCount = maxCount;
	}

	@Override
	public int getCount() {
		return mPaths.size();
	}

	@Override
	public String getItem(int position) {
		return mPaths.get(position);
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_item, parent, false);
			holder.ivImage = (ImageView) convertView.findViewById(R.id.id_item_image);
			holder.ivSelect = (ImageView) convertView.findViewById(R.id.id_item_select);
			holder.ivImage.setOnClickListener(this);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		String path = getItem(position);
		// Kept under a keyed tag: Glide uses the view's plain tag.
		holder.ivImage.setTag(R.id.id_item_image, path);
		ImageLoader.load(path, holder.ivImage, R.drawable.pictures_no);
		// Set on every bind, since a reused cell may still carry another path's mark and filter.
		if (mSelectedImage.contains(path)) {
			holder.ivSelect.setImageResource(R.drawable.pictures_selected);
			holder.ivImage.setColorFilter(SELECTED_DIM);
		} else {
			holder.ivSelect.setImageResource(R.drawable.picture_unselected);
			holder.ivImage.clearColorFilter();
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
		String path = (String) v.getTag(R.id.id_item_image);
		// A second tap on a chosen image unselects it, whatever the limit.
		if (mSelectedImage.contains(path)) {
			mSelectedImage.remove(path);
		} else if (mMaxCount == 1) {
			// Single choice swaps the old path for the new one instead of refusing.
			mSelectedImage.clear();
			mSelectedImage.add(path);
		} else if (mSelectedImage.size() >= mMaxCount) {
			ToastUtils.show(mContext, "最多选择" + mMaxCount + "张图片");
		} else {
			mSelectedImage.add(path);
		}
		// Redraws every visible cell, since single choice can also clear another cell's mark.
		notifyDataSetChanged();
	}

	private static class Holder {
		ImageView ivImage;
		ImageView ivSelect;
	}
}
