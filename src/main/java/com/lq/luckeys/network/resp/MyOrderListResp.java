/*
 * Response wrapper whose data field is public and is also exposed through getData and setData.
 */
package com.lq.luckeys.network.resp;

import com.lq.luckeys.bean.MyOrderListData;

public class MyOrderListResp extends BaseResp {
	
	private static final long serialVersionUID = 1L;
	public MyOrderListData data;
	
	
	public MyOrderListData getData() {
		return data;
	}
	public void setData(MyOrderListData data) {
		this.data = data;
	}
}
