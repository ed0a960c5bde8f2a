/*
 * A response whose data is one ShareBean page, so the entries sit at getData().getResult().
 */
package com.lq.luckeys.network.resp;

import com.lq.luckeys.bean.ShareBean;

public class SharePageResp extends BaseResp {

	private static final long serialVersionUID = 1L;
	private ShareBean data;

	public ShareBean getData() {
		return data;
	}

	public void setData(ShareBean data) {
		this.data = data;
	}
}
