/*
 * Response wrapper for an order. Its data field holds one OrderBean and is null until setData is
 * called.
 */
package com.lq.luckeys.network.resp;

import com.lq.luckeys.bean.OrderBean;

/**
 * 订单
 * 
 */
public class GetOrderResp extends BaseResp {

	private static final long serialVersionUID = 7197869442858553548L;


	private OrderBean data;

	public OrderBean getData() {
		return data;
	}

	public void setData(OrderBean data) {
		this.data = data;
	}

}
