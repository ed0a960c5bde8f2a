/*
 * One user in PraiseMeBean's list: head image, nick name and login date, the date held as a long
 * where the other beans keep their times as text.
 */
package com.lq.luckeys.bean;

public class PraiseUserBean {

	private String userHead;
	private String nickName;
	private long loginDate;

	public String getUserHead() {
		return userHead;
	}

	public void setUserHead(String userHead) {
		this.userHead = userHead;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public long getLoginDate() {
		return loginDate;
	}

	public void setLoginDate(long loginDate) {
		this.loginDate = loginDate;
	}
}
