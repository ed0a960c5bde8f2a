/*
 * Response wrapper whose data field holds a QueryPageBean. The accessors add no checks and make no
 * copies.
 */
package com.lq.luckeys.network.resp;

import com.lq.luckeys.bean.QueryPageBean;

public class QueryIosPageResp extends BaseResp {

	private static final long serialVersionUID = -3588439097066365491L;

	private QueryPageBean data;

	/**
	 * @return the data
	 */
	public QueryPageBean getData() {
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(QueryPageBean data) {
		this.data = data;
	}

}
