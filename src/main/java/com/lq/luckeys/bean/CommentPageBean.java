/*
 * Wraps one page of comments as the list in data, which stays null until set.
 */
package com.lq.luckeys.bean;

import java.util.List;

public class CommentPageBean {

	private List<CommentBean> data;

	public List<CommentBean> getData() {
		return data;
	}

	public void setData(List<CommentBean> data) {
		this.data = data;
	}
}
