/*
 * Carries a single payInfo string through one getter and setter.
 */
package com.lq.luckeys.bean;

public class AliPayBean {

	private String payInfo;

	public String getPayInfo() {
		return payInfo;
	}

	public void setPayInfo(String payInfo) {
		this.payInfo = payInfo;
	}
}
