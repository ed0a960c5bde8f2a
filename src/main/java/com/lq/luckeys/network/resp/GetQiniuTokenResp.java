/*
 * Response wrapper whose data field holds the token bean requested by UserEngine.getQiNiuToken.
 */
package com.lq.luckeys.network.resp;

import com.lq.luckeys.bean.QiNiuTokenBean;

public class GetQiniuTokenResp extends BaseResp {

	private QiNiuTokenBean data;
	
	

	public QiNiuTokenBean getData() {
		return data;
	}

	public void setData(QiNiuTokenBean data) {
		this.data = data;
	}

}
