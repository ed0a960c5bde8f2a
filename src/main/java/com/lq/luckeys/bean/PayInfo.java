/*
 * One entry of GetPayInfoResp's data list: an int count, an activity name and a code list held as
 * a single String, each with a plain getter and setter.
 */
package com.lq.luckeys.bean;

public class PayInfo {

	private int num;
	private String activityName;
	private String codeListStr;

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getCodeListStr() {
		return codeListStr;
	}

	public void setCodeListStr(String codeListStr) {
		this.codeListStr = codeListStr;
	}
}
