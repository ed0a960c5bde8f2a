/*
 * Response wrapper whose data field holds a PraiseMeBean. The getter and setter only read and
 * write that reference.
 */
package com.lq.luckeys.network.resp;

import com.lq.luckeys.bean.PraiseMeBean;

public class PraiseMeResp extends BaseResp {

	private static final long serialVersionUID = -3588439097066365491L;

	private PraiseMeBean data;

	/**
	 * @return the data
	 */
	public PraiseMeBean getData() {
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(PraiseMeBean data) {
		this.data = data;
	}

}
