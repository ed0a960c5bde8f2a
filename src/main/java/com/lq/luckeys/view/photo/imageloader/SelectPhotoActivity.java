/*
 * beforeInitView reads the limit and starts a new shared selection list, and initView binds the
 * views. afterInitView queries MediaStore on a worker thread, then, on the UI thread, groups the
 * paths by folder and shows the all-images entry. mDirNames and mDirImages are filled only there
 * and are read by showDir, the folder popup and DirAdapter at the same index. The grid's MyAdapter
 * writes the chosen paths to the shared list, which the finish button checks before returning.
 */
package com.lq.luckeys.view.photo.imageloader;

import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lq.luckeys.R;
import com.lq.luckeys.activity.BaseActivity;
import com.lq.luckeys.support.app.ImageLoader;
import com.lq.luckeys.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Picks images from the device's pictures (MediaStore), by folder. Extra "type_check_photo": "one"
 * for one image, "more" for up to three. Finishing with a choice returns result code 1111 and
 * leaves the absolute paths in MyAdapter.mSelectedImage; leaving otherwise returns
 * RESULT_CANCELED.
 */
public class SelectPhotoActivity extends BaseActivity {

	private static final int RESULT_SELECTED = 1111;
	/**
	 * Cap for the "more" mode; any extra other than "one", or none, gets this cap.
	 */
	private static final int MAX_MORE = 3;

	private GridView mGridView;
	private View mBottomLayout;
	private TextView mTvChooseDir;
	private TextView mTvTotalCount;
	private PopupWindow mDirPopup;
	private int mMaxCount;

	/** Folder names and their images, newest first; the first entry holds every image. */
	private final List<String> mDirNames = new ArrayList<String>();
	private final List<List<String>> mDirImages = new ArrayList<List<String>>();

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_select_photo);
	}

	@Override
	public void beforeInitView() {
		mMaxCount = "one".equals(getIntent().getStringExtra("type_check_photo")) ? 1 : MAX_MORE;
		// A new list replaces the shared one so picks from an earlier visit do not carry over.
		MyAdapter.mSelectedImage = new LinkedList<String>();
	}

	@Override
	public void initView() {
		setTitle("选择图片");
		mGridView = (GridView) findViewById(R.id.id_gridView);
		mBottomLayout = findViewById(R.id.id_bottom_ly);
		mTvChooseDir = (TextView) findViewById(R.id.id_choose_dir);
		mTvTotalCount = (TextView) findViewById(R.id.id_total_count);
		findViewById(R.id.tv_finish).setOnClickListener(this);
		mTvChooseDir.setOnClickListener(this);
	}

	@Override
	public void afterInitView() {
		showLoadingDialog();
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The query runs off the UI thread; only the posted runnable touches views and the
				// folder lists.
				final List<String> images = queryImages();
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// If the screen is closing by the time the query ends, the result is
						// dropped.
						if (isFinishing()) {
							return;
						}
						hiddenLoadingDialog();
						groupByDir(images);
						showDir(0);
					}
				});
			}
		}).start();
	}

	private List<String> queryImages() {
		List<String> images = new ArrayList<String>();
		// Only JPEG and PNG rows, newest change first, and only the file path column.
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA },
				MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
				new String[] { "image/jpeg", "image/png" },
				MediaStore.Images.Media.DATE_MODIFIED + " desc");
		// A null cursor gives an empty list, and so an empty grid.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String path = cursor.getString(0);
				// Rows without a path are skipped.
				if (path != null) {
					images.add(path);
				}
			}
			cursor.close();
		}
		return images;
	}

	private void groupByDir(List<String> images) {
		// Insertion order keeps folders in the order of their newest image, since paths arrive
		// newest first.
		Map<String, List<String>> dirs = new LinkedHashMap<String, List<String>>();
		for (String path : images) {
			// Grouped by the folder's own name, so two folders with the same name in different
			// places share one entry.
			String dir = new File(path).getParentFile().getName();
			List<String> list = dirs.get(dir);
			if (list == null) {
				list = new ArrayList<String>();
				dirs.put(dir, list);
			}
			list.add(path);
		}
		mDirNames.clear();
		mDirImages.clear();
		mDirNames.add("所有图片");
		// Index 0 is the whole list, so showDir(0) shows every image.
		mDirImages.add(images);
		for (Map.Entry<String, List<String>> entry : dirs.entrySet()) {
			mDirNames.add(entry.getKey());
			mDirImages.add(entry.getValue());
		}
	}

	private void showDir(int index) {
		List<String> images = mDirImages.get(index);
		// A new adapter per folder; the selection lives in the shared list, so picks survive
		// switching folders.
		mGridView.setAdapter(new MyAdapter(this, images, mMaxCount));
		mTvChooseDir.setText(mDirNames.get(index));
		mTvTotalCount.setText(images.size() + "张");
	}

	private void showDirPopup() {
		// Built once and reused; its DirAdapter reads the folder lists each time it binds.
		if (mDirPopup == null) {
			View view = LayoutInflater.from(this).inflate(R.layout.list_dir, null);
			ListView listView = (ListView) view.findViewById(R.id.id_list_dir);
			listView.setAdapter(new DirAdapter());
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
					showDir(position);
					mDirPopup.dismiss();
				}
			});
			// 70% of the screen height, cut to whole pixels: 1920 px gives 1344.
			int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.7);
			mDirPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
			// With outside touch on, this background lets a touch outside close the popup.
			mDirPopup.setBackgroundDrawable(new ColorDrawable(0));
			mDirPopup.setOutsideTouchable(true);
			mDirPopup.setAnimationStyle(R.style.anim_popup_dir);
		}
		// Placed at the bottom and raised by the bottom bar's height, so it opens just above the
		// bar.
		mDirPopup.showAtLocation(mBottomLayout, Gravity.BOTTOM | Gravity.LEFT, 0, mBottomLayout.getHeight());
	}

	@Override
	public void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.tv_finish:
			if (MyAdapter.mSelectedImage.isEmpty()) {
				ToastUtils.show(this, "请选择图片");
			} else {
				// No data Intent goes with the code; the caller reads the shared list.
				setResult(RESULT_SELECTED);
				finish();
			}
			break;
		case R.id.id_choose_dir:
			// Folders exist only once the query has ended, so the popup is not opened while
			// loading.
			if (!mDirNames.isEmpty()) {
				showDirPopup();
			}
			break;
		default:
			break;
		}
	}

	private class DirAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mDirNames.size();
		}

		@Override
		public List<String> getItem(int position) {
			return mDirImages.get(position);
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
				convertView = LayoutInflater.from(SelectPhotoActivity.this).inflate(R.layout.list_dir_item,
						parent, false);
				holder.ivImage = (ImageView) convertView.findViewById(R.id.id_dir_item_image);
				holder.tvName = (TextView) convertView.findViewById(R.id.id_dir_item_name);
				holder.tvCount = (TextView) convertView.findViewById(R.id.id_dir_item_count);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			List<String> images = getItem(position);
			holder.tvName.setText(mDirNames.get(position));
			holder.tvCount.setText(images.size() + "张");
			// Only the all-images entry can be empty, and then no image is loaded for it.
			if (!images.isEmpty()) {
				ImageLoader.load(images.get(0), holder.ivImage, R.drawable.pic_dir);
			}
			return convertView;
		}
	}

	private static class Holder {
		ImageView ivImage;
		TextView tvName;
		TextView tvCount;
	}
}
