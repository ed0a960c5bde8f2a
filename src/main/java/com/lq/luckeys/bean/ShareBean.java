/*
 * One page of ShareDetailBean entries with pageNo and totalPages; SharePageResp carries it as its
 * data, so a caller reaches the entries through getData().getResult().
 */
package com.lq.luckeys.bean;

import java.util.List;

public class ShareBean {

	private List<ShareDetailBean> result;
	private int pageNo;
	private int totalPages;

	public List<ShareDetailBean> getResult() {
		return result;
	}

	public void setResult(List<ShareDetailBean> result) {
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
