/*
 * One page of PageBean entries with the current page and the total page count; the page field here
 * is curPage, where PayInfoBean and ShareBean use pageNo.
 */
package com.lq.luckeys.bean;

import java.util.List;

public class QueryPageBean {

	private int curPage;
	private int totalPages;
	private List<PageBean> data;

	public int getCurPage() {
		return curPage;
	}

	public void setCurPage(int curPage) {
		this.curPage = curPage;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

	public List<PageBean> getData() {
		return data;
	}

	public void setData(List<PageBean> data) {
		this.data = data;
	}
}
