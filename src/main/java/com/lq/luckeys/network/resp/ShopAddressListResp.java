/*
 * Response wrapper whose data field holds a ShopAddressDataBean. The field is public and is also
 * reachable through getData and setData.
 */
package com.lq.luckeys.network.resp;

import com.lq.luckeys.bean.ShopAddressDataBean;

public class ShopAddressListResp extends BaseResp {

	private static final long serialVersionUID = -3588439097066365491L;

	public ShopAddressDataBean data;

	/**
	 * @return the data
	 */
	public ShopAddressDataBean getData() {
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(ShopAddressDataBean data) {
		this.data = data;
	}

}
