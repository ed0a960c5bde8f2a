/*
 * Response wrapper for UserEngine's user lookup, whose data field holds a BetUserBean.
 */
package com.lq.luckeys.network.resp;

import com.lq.luckeys.bean.BetUserBean;

public class UserInfoResp extends BaseResp {

	private static final long serialVersionUID = -3588439097066365491L;

	private BetUserBean data;

	/**
	 * @return the data
	 */
	public BetUserBean getData() {
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(BetUserBean data) {
		this.data = data;
	}

	/**
	 * Static accessor that returns this class's fixed serialVersionUID.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
