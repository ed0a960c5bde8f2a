/*
 * One row of PayInfoBean's result: trade type, pay time and trade money, all kept as strings, so
 * no time or amount is parsed or converted here.
 */
package com.lq.luckeys.bean;

public class PayInfoResultBean {

	private String tradeType;
	private String payTime;
	private String tradeMoney;

	public String getTradeType() {
		return tradeType;
	}

	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}

	public String getPayTime() {
		return payTime;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public String getTradeMoney() {
		return tradeMoney;
	}

	public void setTradeMoney(String tradeMoney) {
		this.tradeMoney = tradeMoney;
	}
}
