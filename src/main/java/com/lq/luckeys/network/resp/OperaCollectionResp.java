/*
 * Response wrapper that keeps a PageBean under body. It only stores and returns that reference.
 */
package com.lq.luckeys.network.resp;

import com.lq.luckeys.bean.PageBean;

public class OperaCollectionResp extends BaseResp {

	private static final long serialVersionUID = 7197869442858553548L;

	private PageBean body;

	public void setBody(PageBean body) {
		this.body = body;
	}

	public PageBean getBody() {
		return body;
	}

}
