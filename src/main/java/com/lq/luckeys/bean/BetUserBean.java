/*
 * Serializable user record, so it can travel in a Bundle or inside PageBean's listBetUser. Fields
 * are plain values with one getter and setter each, and there is no logic. Unset Strings stay null
 * and unset numbers 0.
 */
package com.lq.luckeys.bean;

import java.io.Serializable;

public class BetUserBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String userUuid;
	private String nickName;
	/**
	 * The avatar URL that BetGridAdapter loads; an empty or null value falls back to a default
	 * image there.
	 */
	private String userHead;
	private String address;
	/**
	 * createDate is a long, while birthday stays text.
	 */
	private long createDate;
	private String userPhone;
	private String sex;
	private String birthday;
	private String email;
	/**
	 * winSum is text, so it must be parsed before any arithmetic.
	 */
	private String winSum;
	/**
	 * A float stores amounts like 0.1 only approximately.
	 */
	private float accountBalance;

	public String getUserUuid() {
		return userUuid;
	}

	public void setUserUuid(String userUuid) {
		this.userUuid = userUuid;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getUserHead() {
		return userHead;
	}

	public void setUserHead(String userHead) {
		this.userHead = userHead;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getWinSum() {
		return winSum;
	}

	public void setWinSum(String winSum) {
		this.winSum = winSum;
	}

	public float getAccountBalance() {
		return accountBalance;
	}

	public void setAccountBalance(float accountBalance) {
		this.accountBalance = accountBalance;
	}
}
