/*
 * Pages through an array of image URLs, one ImageView per page, each stretched to fill the page
 * and loaded by ImageLoader. setData swaps the array and tells the pager to rebuild.
 * instantiateItem creates a fresh view for each page shown and adds it to the pager, and
 * destroyItem removes it. The ImageView itself is the key object, so isViewFromObject only
 * compares references.
 */
package com.lq.luckeys.adpater;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.lq.luckeys.support.app.ImageLoader;

public class ViewPagerAdapter extends PagerAdapter {
    private Context mContext;
    private String[] mTopPics;

    public ViewPagerAdapter(Context context) {
        mContext = context;
    }

    /**
     * The array is kept by reference rather than copied.
     */
    public void setData(String[] topPics) {
        mTopPics = topPics;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A non-empty array gives exactly one page per URL. With null or empty data there is no
        // page, so instantiateItem only runs with a non-empty array.
        return (mTopPics != null && mTopPics.length > 0) ? mTopPics.length : 0;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        // Views are removed only while the array still holds data, so a page destroyed after
        // setData(null) stays attached to the pager.
        if (mTopPics != null && mTopPics.length > 0) {
            ((ViewPager) container).removeView((View) object);
        }
    }

    @Override
    public Object instantiateItem(View container, int position) {
        Holder holder = new Holder();
        holder.iv = new ImageView(mContext);
        // getCount equals the array length, so the modulo leaves position unchanged. For example,
        // page 2 of 3 loads mTopPics[2].
        int pos = position % mTopPics.length;
        holder.iv.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.loadQiNiuImage(mTopPics[pos], holder.iv);
        ((ViewPager) container).addView(holder.iv);
        // The page's position is stored as the view's tag, and the click listener only logs it.
        holder.iv.setTag(Integer.valueOf(position));
        holder.iv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.d("Debug", "onClick:"+v.getTag());
			}
		});
        return holder.iv;
    }

    /**
     * Wraps the single ImageView of one page. A new Holder is built for each instantiateItem call
     * and is not reused.
     */
    private static class Holder {
        ImageView iv;
    }
}
