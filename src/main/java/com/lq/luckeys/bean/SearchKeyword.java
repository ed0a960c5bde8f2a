/*
 * A plain row object whose fields map one to one to the stored columns; a new object has id 0 and
 * createTime 0 until set, and the setters keep whatever they are given.
 */
package com.lq.luckeys.bean;

/**
 * Search history row, stored through DbUtils: "id" is the auto-increment key, "keyword" and
 * "createTime" are columns.
 */
public class SearchKeyword {

	private int id;
	private String keyword;
	private long createTime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
}
