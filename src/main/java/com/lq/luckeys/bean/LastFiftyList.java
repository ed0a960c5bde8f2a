/*
 * One entry holding a nickname and its creation date, both kept as text.
 */
package com.lq.luckeys.bean;

public class LastFiftyList {

	private String dateCreated;
	private String nickName;

	public String getDateCreated() {
		return dateCreated;
	}

	public void setDateCreated(String dateCreated) {
		this.dateCreated = dateCreated;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
}
