/*
 * Response wrapper whose data field holds a single PayInfoBean object, not a list.
 */
package com.lq.luckeys.network.resp;

import com.lq.luckeys.bean.PayInfoBean;

public class PayInfoListResp extends BaseResp {

	private PayInfoBean data;

	/**
	 * @return the data
	 */
	public PayInfoBean getData() {
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(PayInfoBean data) {
		this.data = data;
	}

}
