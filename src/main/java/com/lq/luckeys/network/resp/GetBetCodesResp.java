/*
 * Response wrapper whose data field is a list of BetCodeBean entries. The list is stored and
 * returned as the same reference, with no copy.
 */
package com.lq.luckeys.network.resp;

import com.lq.luckeys.bean.BetCodeBean;

import java.util.List;

public class GetBetCodesResp extends BaseResp {

	private static final long serialVersionUID = -3588439097066365491L;

	private List<BetCodeBean> data;

	/**
	 * @return the data
	 */
	public List<BetCodeBean> getData() {
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(List<BetCodeBean> data) {
		this.data = data;
	}

}
