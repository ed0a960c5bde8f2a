/*
 * Wraps a list of PraiseUserBean entries; the list stays null until set.
 */
package com.lq.luckeys.bean;

import java.util.List;

public class PraiseMeBean {

	private List<PraiseUserBean> data;

	public List<PraiseUserBean> getData() {
		return data;
	}

	public void setData(List<PraiseUserBean> data) {
		this.data = data;
	}
}
