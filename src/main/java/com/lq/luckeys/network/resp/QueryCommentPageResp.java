/*
 * Response wrapper whose data field holds one CommentPageBean. The accessors add no checks and
 * make no copies.
 */
package com.lq.luckeys.network.resp;

import com.lq.luckeys.bean.CommentPageBean;

public class QueryCommentPageResp extends BaseResp {

	private static final long serialVersionUID = -3588439097066365491L;

	private CommentPageBean data;

	/**
	 * @return the data
	 */
	public CommentPageBean getData() {
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(CommentPageBean data) {
		this.data = data;
	}

}
