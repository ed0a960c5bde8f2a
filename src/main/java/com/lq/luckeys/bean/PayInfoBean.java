/*
 * One page of PayInfoResultBean rows with the page number and the total page count; the setters
 * store what they are given, so result stays null until set.
 */
package com.lq.luckeys.bean;

import java.util.List;

public class PayInfoBean {

	private List<PayInfoResultBean> result;
	private int pageNo;
	private int totalPages;

	public List<PayInfoResultBean> getResult() {
		return result;
	}

	public void setResult(List<PayInfoResultBean> result) {
		this.result = result;
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}
}
