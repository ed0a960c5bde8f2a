/*
 * Response wrapper for login and registration replies, whose data field holds a GetUserBean.
 */
package com.lq.luckeys.network.resp;

import com.lq.luckeys.bean.GetUserBean;

public class GetUserResp extends BaseResp {

	private static final long serialVersionUID = 7197869442858553548L;

	private GetUserBean data;

	
	public GetUserBean getData() {
		return data;
	}

	public void setData(GetUserBean data) {
		this.data = data;
	}

}
