/*
 * Response wrapper that keeps its payment bean under body, not data as most sibling responses do.
 * The getter and setter only pass the reference.
 */
package com.lq.luckeys.network.resp;

import com.lq.luckeys.bean.AliPayBean;

public class GetAliPayResp extends BaseResp {

	private static final long serialVersionUID = 7197869442858553548L;

	private AliPayBean body;

	/**
	 * @return the body
	 */
	public AliPayBean getBody() {
		return body;
	}

	/**
	 * @param body
	 *            the body to set
	 */
	public void setBody(AliPayBean body) {
		this.body = body;
	}

}
