/*
 * Response wrapper whose data field holds a CalcDetailBean next to BaseResp's status fields.
 */
package com.lq.luckeys.network.resp;

import com.lq.luckeys.bean.CalcDetailBean;

public class CalcResp extends BaseResp {

	private CalcDetailBean data;

	public CalcDetailBean getData() {
		return data;
	}

	public void setData(CalcDetailBean data) {
		this.data = data;
	}


	
}
