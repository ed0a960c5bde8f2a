/*
 * Shows two fixed lists of Category entries: content categories and sort orders. The lists are
 * built in code, not loaded from anywhere. Tapping an entry in either list starts
 * CategoryDetailActivity with the tapped Category as the "Category" extra. Both lists use
 * CategoryListAdapter, and the same launch code is reached through two separate listeners.
 */
package com.lq.luckeys.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lq.luckeys.R;
import com.lq.luckeys.activity.CategoryDetailActivity;
import com.lq.luckeys.adpater.CategoryListAdapter;
import com.lq.luckeys.bean.Category;
import com.lq.luckeys.view.CustomListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页／分类列表.
 */
public class CategoryFragment extends BaseFragment {

	// 分类ListView
	private CustomListView mLvCategory;
	
	// 排序列表
	private CustomListView mLvSortList;

	// 分类
	private List<Category> mCategoryList;
	// 排序列表
	private List<Category> mSortList;
	
	// 数据源
	private CategoryListAdapter mCategoryAdapter;
	/**
	 * Separate adapter instance for the sort list, so both lists can use the same adapter class
	 * with different data.
	 */
	private CategoryListAdapter mSortAdapter;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_category, null);
		// Has to run before initView, because the adapters are built from mCategoryList and
		// mSortList, and those are null until this fills them.
		initData();
		initView(v);
		return v;
	}

	private void initData() {
		// 分类列表
		initCategoryList();		
		// 排序列表
		initSortList();
	}
	
	private void initView(View v) {
		// 分类view
		mLvCategory = (CustomListView) v.findViewById(R.id.lv_category);
		// 数据
		mCategoryAdapter = new CategoryListAdapter(getActivity(), mCategoryList);
		// 绑定数据
		mLvCategory.setAdapter(mCategoryAdapter);
		
		// The listeners are field initializers, so they already exist by the time onCreateView
		// runs.
		mLvCategory.setOnItemClickListener(mCategoryListener);
		
		// 排序view
		mLvSortList = (CustomListView) v.findViewById(R.id.lv_category_sort);
		// 数据
		mSortAdapter = new CategoryListAdapter(getActivity(), mSortList);
		// 绑定数据
		mLvSortList.setAdapter(mSortAdapter);
		
		mLvSortList.setOnItemClickListener(mSortListener);
	}

	private AdapterView.OnItemClickListener mCategoryListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Intent intent = new Intent(getActivity(), CategoryDetailActivity.class);
			// Reads the item from the list's own adapter at the tapped position. The cast to
			// Category matches the data given to CategoryListAdapter. putExtra needs Category to
			// be Serializable or Parcelable.
			intent.putExtra("Category", (Category) parent.getAdapter().getItem(position));
			startActivity(intent);
		}
	};
	
	private AdapterView.OnItemClickListener mSortListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Intent intent = new Intent(getActivity(), CategoryDetailActivity.class);
			intent.putExtra("Category", (Category) parent.getAdapter().getItem(position));
			startActivity(intent);
		}
	};	
	
	/**
	 * 初始化分类.
	 */
	private void initCategoryList() {
		// The ids are not consecutive (1, 2, 5, 4), and list order comes only from the order of
		// the add calls. Each entry sets an empty size string.
		mCategoryList = new ArrayList<>();
		
		Category cate1 = new Category();
		cate1.setCateId("1");
		cate1.setName("电影");
		cate1.setResId(R.drawable.ic_menu_movie);
		cate1.setSize("");
		mCategoryList.add(cate1);
		
		Category cate2 = new Category();
		cate2.setCateId("2");
		cate2.setName("美食");
		cate2.setResId(R.drawable.ic_menu_food);
		cate2.setSize("");
		mCategoryList.add(cate2);
		
		Category cate3 = new Category();
		cate3.setName("活动");
		cate3.setCateId("5");
		cate3.setResId(R.drawable.ic_menu_atvit);
		cate3.setSize("");	
		mCategoryList.add(cate3);
		
		Category cate5 = new Category();
		cate5.setName("其他");
		cate5.setCateId("4");
		cate5.setResId(R.drawable.ic_menu_shop);
		cate5.setSize("");	
		mCategoryList.add(cate5);
		
	}
	
	
	/**
	 * 初始化排序.
	 */
	private void initSortList() {
		// The sort entries use ids 8, 6 and 9, so they never share an id with a category entry.
		// The order shown on screen is the order they are added here.
		mSortList = new ArrayList<>();

		Category cate6 = new Category();
		cate6.setName("最新");
		cate6.setCateId("8");
		cate6.setResId(R.drawable.ic_menu_time);
		cate6.setSize("");	
		mSortList.add(cate6);
		
		Category cate4 = new Category();
		cate4.setName("进度");
		cate4.setCateId("6");
		cate4.setResId(R.drawable.ic_menu_up);
		cate4.setSize("");	
		mSortList.add(cate4);
		
		Category cate7 = new Category();
		cate7.setName("数额");
		cate7.setCateId("9");
		cate7.setResId(R.drawable.ic_menu_prize);
		cate7.setSize("");	
		mSortList.add(cate7);
	}
}
