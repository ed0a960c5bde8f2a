/*
 * Plain data holder with a getter and setter for each of its five fields: three Strings, one more
 * String stored as lastFiftySum, and a list of LastFiftyList entries. Nothing is computed or
 * checked here; each setter only stores its value.
 */
package com.lq.luckeys.bean;

import java.util.List;

public class CalcDetailBean extends BaseEntity  {
	private String expect;
	private List<LastFiftyList> lastFiftyList;
	/**
	 * Stored as text, so a caller that needs a number must parse it.
	 */
	private String lastFiftySum;
	private String openCode;
	private String winCode;
	
	public String getExpect() {
		return expect;
	}
	public void setExpect(String expect) {
		this.expect = expect;
	}
	/**
	 * Returns the stored list itself, or null if it was never set.
	 */
	public List<LastFiftyList> getLastFiftyList() {
		return lastFiftyList;
	}
	public void setLastFiftyList(List<LastFiftyList> lastFiftyList) {
		this.lastFiftyList = lastFiftyList;
	}
	public String getLastFiftySum() {
		return lastFiftySum;
	}
	public void setLastFiftySum(String lastFiftySum) {
		this.lastFiftySum = lastFiftySum;
	}
	public String getOpenCode() {
		return openCode;
	}
	public void setOpenCode(String openCode) {
		this.openCode = openCode;
	}
	public String getWinCode() {
		return winCode;
	}
	public void setWinCode(String winCode) {
		this.winCode = winCode;
	}

}
