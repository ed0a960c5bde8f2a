/*
 * One user with uuid, head image, nick name and praises, all strings, so any count in praises must
 * be parsed by the caller. It is Serializable, so it can be put in a Bundle as a Serializable
 * extra.
 */
package com.lq.luckeys.bean;

import java.io.Serializable;

public class WinUser implements Serializable {

	/**
	 * Fixed at 1, so a serialized form stays readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
	private String userUuid;
	private String userHead;
	private String nickName;
	private String praises;

	public String getUserUuid() {
		return userUuid;
	}

	public void setUserUuid(String userUuid) {
		this.userUuid = userUuid;
	}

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

	public String getPraises() {
		return praises;
	}

	public void setPraises(String praises) {
		this.praises = praises;
	}
}
