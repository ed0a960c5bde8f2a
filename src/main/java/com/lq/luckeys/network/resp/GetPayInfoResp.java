/*
 * A response carrying a list of PayInfo entries as its data; the list stays null until set.
 */
package com.lq.luckeys.network.resp;

import com.lq.luckeys.bean.PayInfo;
import java.util.List;

public class GetPayInfoResp extends BaseResp {

	private static final long serialVersionUID = 1L;
	private List<PayInfo> data;

	public List<PayInfo> getData() {
		return data;
	}

	public void setData(List<PayInfo> data) {
		this.data = data;
	}
}
