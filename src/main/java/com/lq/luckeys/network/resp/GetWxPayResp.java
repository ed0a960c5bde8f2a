/*
 * Response wrapper that keeps a WeixinPayBean under body, not data. The getter and setter only
 * pass that reference.
 */
package com.lq.luckeys.network.resp;

import com.lq.luckeys.bean.WeixinPayBean;

public class GetWxPayResp extends BaseResp {

	private static final long serialVersionUID = 7197869442858553548L;

	private WeixinPayBean body;

	/**
	 * @return the body
	 */
	public WeixinPayBean getBody() {
		return body;
	}

	/**
	 * @param body
	 *            the body to set
	 */
	public void setBody(WeixinPayBean body) {
		this.body = body;
	}

}
