/*
 * Response wrapper whose data field holds a DetailBean. The getter and setter only read and write
 * that one reference.
 */
package com.lq.luckeys.network.resp;

import com.lq.luckeys.bean.DetailBean;

public class GetPageDetailResp extends BaseResp {

	private static final long serialVersionUID = -3588439097066365491L;

	private DetailBean data;

	/**
	 * @return the data
	 */
	public DetailBean getData() {
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(DetailBean data) {
		this.data = data;
	}

}
