/*
 * A response whose data is a plain list of strings, null until set, beside code and msg.
 */
package com.lq.luckeys.network.resp;

import java.util.List;

public class CityListRsp extends BaseResp {

	private static final long serialVersionUID = 1L;
	private List<String> data;

	public List<String> getData() {
		return data;
	}

	public void setData(List<String> data) {
		this.data = data;
	}
}
