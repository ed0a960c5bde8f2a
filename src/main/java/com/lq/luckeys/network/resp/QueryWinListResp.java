/*
 * Same shape as QueryBetByUserIdResp: code, msg and a PageBean list, here with no page numbers.
 */
package com.lq.luckeys.network.resp;

import com.lq.luckeys.bean.PageBean;
import java.util.List;

public class QueryWinListResp extends BaseResp {

	private static final long serialVersionUID = 1L;
	private List<PageBean> data;

	public List<PageBean> getData() {
		return data;
	}

	public void setData(List<PageBean> data) {
		this.data = data;
	}
}
