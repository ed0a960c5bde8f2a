/*
 * One page of ShopAddressBean results with pageNo and totalPages, plus totalCount, which none of
 * the other page beans here carries; every count is 0 until set.
 */
package com.lq.luckeys.bean;

import java.util.List;

public class ShopAddressDataBean {

	private List<ShopAddressBean> result;
	private int pageNo;
	private int totalPages;
	private int totalCount;

	public List<ShopAddressBean> getResult() {
		return result;
	}

	public void setResult(List<ShopAddressBean> result) {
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

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
}
