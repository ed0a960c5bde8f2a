/*
 * Shows pictures in a horizontal pager. beforeInitView reads the URL array and start index from
 * the intent, initView wires the adapter and jumps to that index, and each page change rewrites
 * the indicator. Pages are plain ImageViews built on demand, each loading its picture through
 * ImageLoader, and removed again when the pager drops them.
 */
package com.lq.luckeys.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lq.luckeys.R;
import com.lq.luckeys.support.app.ImageLoader;

/**
 * Full-screen pager over the images in extra "image_urls" (String[]), opened at extra
 * "image_index". The indicator shows "current/total"; a tap on an image closes the screen.
 */
public class ImagePagerActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

	private String[] mUrls;
	private int mIndex;
	private ViewPager mPager;
	private TextView mIndicator;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.image_detail_pager);
	}

	@Override
	public void beforeInitView() {
		mUrls = getIntent().getStringArrayExtra("image_urls");
		// Defaults to the first image when the extra is missing.
		mIndex = getIntent().getIntExtra("image_index", 0);
	}

	@Override
	public void initView() {
		mPager = (ViewPager) findViewById(R.id.pager);
		mIndicator = (TextView) findViewById(R.id.indicator);
		mPager.setAdapter(new ImagePagerAdapter());
		mPager.setOnPageChangeListener(this);
		mPager.setCurrentItem(mIndex);
		// Reading the pager's current item rather than mIndex keeps the text in step with the page
		// actually shown.
		updateIndicator(mPager.getCurrentItem());
	}

	@Override
	public void afterInitView() {
	}

	@Override
	public void onViewClick(View v) {
	}

	private void updateIndicator(int position) {
		// Positions count from 0, so the first of 5 images passes 1 and 5 to the format.
		mIndicator.setText(getString(R.string.viewpager_indicator, position + 1, mUrls.length));
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		updateIndicator(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	private class ImagePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return mUrls.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page object is its own view, as instantiateItem returns the ImageView it adds.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView iv = new ImageView(ImagePagerActivity.this);
			iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
			ImageLoader.loadBigImage(mUrls[position], iv);
			iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			container.addView(iv);
			return iv;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Balances the addView in instantiateItem, so pages the pager lets go leave the
			// container.
			container.removeView((View) object);
		}
	}
}
