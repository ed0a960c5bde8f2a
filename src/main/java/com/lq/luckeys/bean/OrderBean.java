/*
 * Carries what a payment order needs: its id, a pay type and end flag, a set of signing fields,
 * and payInfoStr. All fields are Strings with plain accessors, so every value is null until set
 * and nothing here checks the values against each other.
 */
package com.lq.luckeys.bean;

public class OrderBean {

	private String idPayInfo;
	/**
	 * isPayEnd is text, not a boolean, so checks on it compare strings.
	 */
	private String isPayEnd;
	private String payType;
	private String appid;
	private String partnerid;
	private String prepayid;
	private String noncestr;
	private String sign;
	/**
	 * The accessors keep the trailing underscore, as getPackage_ and setPackage_.
	 */
	private String package_;
	/**
	 * timestamp is held as text and must be parsed before any arithmetic.
	 */
	private String timestamp;
	private String payInfoStr;

	public String getIdPayInfo() {
		return idPayInfo;
	}

	public void setIdPayInfo(String idPayInfo) {
		this.idPayInfo = idPayInfo;
	}

	public String getIsPayEnd() {
		return isPayEnd;
	}

	public void setIsPayEnd(String isPayEnd) {
		this.isPayEnd = isPayEnd;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getPartnerid() {
		return partnerid;
	}

	public void setPartnerid(String partnerid) {
		this.partnerid = partnerid;
	}

	public String getPrepayid() {
		return prepayid;
	}

	public void setPrepayid(String prepayid) {
		this.prepayid = prepayid;
	}

	public String getNoncestr() {
		return noncestr;
	}

	public void setNoncestr(String noncestr) {
		this.noncestr = noncestr;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getPackage_() {
		return package_;
	}

	public void setPackage_(String package_) {
		this.package_ = package_;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getPayInfoStr() {
		return payInfoStr;
	}

	public void setPayInfoStr(String payInfoStr) {
		this.payInfoStr = payInfoStr;
	}
}
