/*
 * Keeps a short search-keyword history on top of DaoImpl. Saving a keyword first deletes any
 * stored row with the same text and then trims the table back to ten rows. Reads come back ordered
 * by id in descending order.
 */
package com.lq.luckeys.db.impl;

import android.content.Context;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lq.luckeys.bean.SearchKeyword;

import java.util.List;

/**
 * 数据接口
 */
public class SearchDaoImpl extends DaoImpl<SearchKeyword> {

	/**
	 * Upper bound on stored keywords. checkSize deletes a single row per call, so the cap holds
	 * only while each insert adds at most one row.
	 */
	private final int MAX_KEYWORD_SIZE = 10;

    public SearchDaoImpl(Context context) {
        super(context, SearchKeyword.class);
    }

    @Override
    public void insert(SearchKeyword keyword) {
        try {
			// Looks for a row with the same keyword text. Deleting it before the save keeps one
			// row per keyword, which is then saved afresh.
			SearchKeyword cache = mDbUtils.findFirst(Selector.from(SearchKeyword.class).where("keyword", "=", keyword.getKeyword()));
			if(cache != null) {
				mDbUtils.delete(cache);
			}
            mDbUtils.save(keyword);
            // Must run after the save so that the new row is counted. With ten rows stored, the
            // save makes eleven and checkSize brings it back to ten.
            checkSize();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


	@Override
	public List<SearchKeyword> queryAll() {
		List<SearchKeyword> list = null;
		try {
			// In xUtils, orderBy(column, true) sorts descending, so the highest id comes first and
			// the lowest id is last.
			list = mDbUtils.findAll(Selector.from(SearchKeyword.class).orderBy("id", true));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return list;
	}


    /**
	 * limit size
	 */
	private void checkSize() {
		List<SearchKeyword> datas = queryAll();
		if(datas != null && datas.size() > MAX_KEYWORD_SIZE) {
			try {
				// With the list sorted by descending id, the last element has the lowest id, and
				// that is the row removed.
				mDbUtils.delete(datas.get(datas.size() - 1));
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
	}
}
