/*
 * Serializable menu entry read by CategoryListAdapter.
 */
package com.lq.luckeys.bean;

import java.io.Serializable;

public class Category implements Serializable {

	private static final long serialVersionUID = 1L;
	private String cateId;
	private String name;
	/**
	 * resId goes straight to setImageResource, and size is text for a TextView.
	 */
	private int resId;
	private String size;

	public String getCateId() {
		return cateId;
	}

	public void setCateId(String cateId) {
		this.cateId = cateId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getResId() {
		return resId;
	}

	public void setResId(int resId) {
		this.resId = resId;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}
}
