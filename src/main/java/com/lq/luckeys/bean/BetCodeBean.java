/*
 * Plain holder for one bet code: the code, its uuid, the activity name and the activity's start
 * and end times.
 */
package com.lq.luckeys.bean;

public class BetCodeBean {

	private String code;
	private String codeUuid;
	/**
	 * A plain flag, false until set; nothing here ties it to the other fields.
	 */
	private boolean checked;
	private String activityName;
	/**
	 * Times are longs here, unlike the String dates in CommentBean and LastFiftyList.
	 */
	private long startDate;
	private long endDate;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCodeUuid() {
		return codeUuid;
	}

	public void setCodeUuid(String codeUuid) {
		this.codeUuid = codeUuid;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public long getStartDate() {
		return startDate;
	}

	public void setStartDate(long startDate) {
		this.startDate = startDate;
	}

	public long getEndDate() {
		return endDate;
	}

	public void setEndDate(long endDate) {
		this.endDate = endDate;
	}
}
