/*
 * Serializable record of one activity as the screens show it. It holds identity, type, schedule,
 * price and bet counts, the current user's codes, lottery timing and text fields, plus the users
 * who bet and a winner. Fields are plain values with one getter and setter each, and the bean has
 * no logic, so callers compute every derived figure. Passing it whole through Java serialization
 * also needs any WinUser it holds to be serializable, as BetUserBean already is.
 */
package com.lq.luckeys.bean;

import java.io.Serializable;
import java.util.List;

public class PageBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String activityUuid;
	private String activityName;
	private String activityNo;
	private String imageUrl;
	private String activityTypeUuid;
	private String activityTypeName;
	/**
	 * startDate, endDate and serverTime are longs, while countDown and lotteryExpectedTime are
	 * Strings, so compare the longs among themselves and parse the Strings first.
	 */
	private long startDate;
	private long endDate;
	/**
	 * Money and counts are ints: an unset one reads 0, which looks the same as a real zero.
	 */
	private int totalPrice;
	private int bets;
	private int betNumber;
	private int unitPrice;
	/**
	 * Its accessors are getiLike and setiLike, keeping the lowercase i.
	 */
	private int iLike;
	private String codeUuid;
	private String myCode;
	private String userCode;
	private String countDown;
	private String lotteryExpectedTime;
	private long serverTime;
	private String endActivityStatus;
	private String comment;
	private String parentActivityUuid;
	private String discountCode;
	/**
	 * praises and comment are text, so any number in them must be parsed before arithmetic.
	 */
	private String praises;
	private String descri;
	private String locationName;
	/**
	 * Null until set, so callers check it before handing it to a grid; its entries are
	 * Serializable BetUserBean records.
	 */
	private List<BetUserBean> listBetUser;
	/**
	 * Null until set.
	 */
	private WinUser winUser;

	public String getActivityUuid() {
		return activityUuid;
	}

	public void setActivityUuid(String activityUuid) {
		this.activityUuid = activityUuid;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getActivityNo() {
		return activityNo;
	}

	public void setActivityNo(String activityNo) {
		this.activityNo = activityNo;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getActivityTypeUuid() {
		return activityTypeUuid;
	}

	public void setActivityTypeUuid(String activityTypeUuid) {
		this.activityTypeUuid = activityTypeUuid;
	}

	public String getActivityTypeName() {
		return activityTypeName;
	}

	public void setActivityTypeName(String activityTypeName) {
		this.activityTypeName = activityTypeName;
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

	public int getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(int totalPrice) {
		this.totalPrice = totalPrice;
	}

	public int getBets() {
		return bets;
	}

	public void setBets(int bets) {
		this.bets = bets;
	}

	public int getBetNumber() {
		return betNumber;
	}

	public void setBetNumber(int betNumber) {
		this.betNumber = betNumber;
	}

	public int getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(int unitPrice) {
		this.unitPrice = unitPrice;
	}

	public int getiLike() {
		return iLike;
	}

	public void setiLike(int iLike) {
		this.iLike = iLike;
	}

	public String getCodeUuid() {
		return codeUuid;
	}

	public void setCodeUuid(String codeUuid) {
		this.codeUuid = codeUuid;
	}

	public String getMyCode() {
		return myCode;
	}

	public void setMyCode(String myCode) {
		this.myCode = myCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getCountDown() {
		return countDown;
	}

	public void setCountDown(String countDown) {
		this.countDown = countDown;
	}

	public String getLotteryExpectedTime() {
		return lotteryExpectedTime;
	}

	public void setLotteryExpectedTime(String lotteryExpectedTime) {
		this.lotteryExpectedTime = lotteryExpectedTime;
	}

	public long getServerTime() {
		return serverTime;
	}

	public void setServerTime(long serverTime) {
		this.serverTime = serverTime;
	}

	public String getEndActivityStatus() {
		return endActivityStatus;
	}

	public void setEndActivityStatus(String endActivityStatus) {
		this.endActivityStatus = endActivityStatus;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getParentActivityUuid() {
		return parentActivityUuid;
	}

	public void setParentActivityUuid(String parentActivityUuid) {
		this.parentActivityUuid = parentActivityUuid;
	}

	public String getDiscountCode() {
		return discountCode;
	}

	public void setDiscountCode(String discountCode) {
		this.discountCode = discountCode;
	}

	public String getPraises() {
		return praises;
	}

	public void setPraises(String praises) {
		this.praises = praises;
	}

	public String getDescri() {
		return descri;
	}

	public void setDescri(String descri) {
		this.descri = descri;
	}

	public String getLocationName() {
		return locationName;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public List<BetUserBean> getListBetUser() {
		return listBetUser;
	}

	public void setListBetUser(List<BetUserBean> listBetUser) {
		this.listBetUser = listBetUser;
	}

	public WinUser getWinUser() {
		return winUser;
	}

	public void setWinUser(WinUser winUser) {
		this.winUser = winUser;
	}
}
