/*
 * Holds six strings, appid, mch_id, prepay_id, payNoncestr, payTimestamp and paySign, each with a
 * getter and setter named after the field as written, underscores included (getMch_id,
 * getPrepay_id). The timestamp is a string too, so nothing is converted: the values come back
 * exactly as set, and nothing here computes or checks paySign.
 */
package com.lq.luckeys.bean;

public class WeixinPayBean {

	private String appid;
	private String mch_id;
	private String prepay_id;
	private String payNoncestr;
	private String payTimestamp;
	private String paySign;

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getMch_id() {
		return mch_id;
	}

	public void setMch_id(String mch_id) {
		this.mch_id = mch_id;
	}

	public String getPrepay_id() {
		return prepay_id;
	}

	public void setPrepay_id(String prepay_id) {
		this.prepay_id = prepay_id;
	}

	public String getPayNoncestr() {
		return payNoncestr;
	}

	public void setPayNoncestr(String payNoncestr) {
		this.payNoncestr = payNoncestr;
	}

	public String getPayTimestamp() {
		return payTimestamp;
	}

	public void setPayTimestamp(String payTimestamp) {
		this.payTimestamp = payTimestamp;
	}

	public String getPaySign() {
		return paySign;
	}

	public void setPaySign(String paySign) {
		this.paySign = paySign;
	}
}
