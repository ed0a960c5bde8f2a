/*
 * Supplies a grid with one image per URL in the array given to setData. Each cell gets a fresh 100
 * by 100 pixel ImageView stretched to fit, and ImageLoader loads its URL.
 */
package com.lq.luckeys.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lq.luckeys.support.app.ImageLoader;

public class ShareListImgGridAdapter extends BaseAdapter {
	private Context context;
	private String[] images;

	public ShareListImgGridAdapter(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Must be called with a non-null array before the grid asks for getCount, which reads the
	 * array's length.
	 */
	public void setData(String[] images) {
		this.images=images;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return images.length;
	}

	@Override
	public String getItem(int position) {
		return images[position];
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder=new Holder();
       holder.iv=new ImageView(context);
       // The size is in raw pixels, not dp, so cells look smaller on denser screens.
       ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(100,100);
       holder.iv.setScaleType(ImageView.ScaleType.FIT_XY);
       holder.iv.setLayoutParams(layoutParams);
       ImageLoader.loadQiNiuImage(images[position], holder.iv);
		return holder.iv;
	}
	private static class Holder {
		ImageView iv;
	}
}
