/*
 * One comment under a ShareDetailBean: a nick name and descri, both strings set and returned
 * unchanged, with no checks.
 */
package com.lq.luckeys.bean;

public class ShareListCommentBean {

	private String nickName;
	private String descri;

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getDescri() {
		return descri;
	}

	public void setDescri(String descri) {
		this.descri = descri;
	}
}
