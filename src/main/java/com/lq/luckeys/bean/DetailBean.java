/*
 * Carries the detail data of one activity as plain fields with a getter and setter each. It also
 * holds nested lists of BetUserBean, CommentUserBean and PageBean entries and a single WinUser. No
 * setter checks or derives anything, so any agreement between related fields, such as totalPrice,
 * unitPrice and bets, depends on whoever fills the object. Prices, bet counts and most dates are
 * numeric, but many count-like values, such as praises, chipsPercent and winSum, are Strings that
 * callers must parse; PageBean's praises, for instance, goes through Integer.parseInt in
 * UserInfoWinListAdapter.
 */
package com.lq.luckeys.bean;

import java.util.List;

/**
 * The fully qualified name is needed because com.lq.luckeys.bean has its own BaseEntity, which
 * CalcDetailBean and CommentBean extend; the plain name would resolve to that one.
 */
public class DetailBean extends com.lq.luckeys.network.req.bean.BaseEntity  {
	/**
	 * A fixed serialization version ID. Changing it makes forms of the class written earlier
	 * unreadable by Java serialization.
	 */
	private static final long serialVersionUID = -2489818211435824918L;
	/**
	 * A plain long with no unit stated. No field in this class is computed from it.
	 */
	private long serverTime;
	private String activityUuid;
	private String activityName;
	private String cityUuid;
	private String cityName;
	/**
	 * A String kept separately from the long startDate. Setting one leaves the other unchanged.
	 */
	private String startDate1;
	private long startDate;//开始日期  毫秒
	private long endDate;//活动结束日期	毫秒
	/**
	 * totalPrice, unitPrice and bets are ints, so fractional amounts cannot be held, and nothing
	 * here checks how the three relate.
	 */
	private int totalPrice;
	private int unitPrice;
	private int bets;
	private String description;//商品说明
	private int betNumber;
	private String locationUuid;
	/**
	 * isWin is text, not a boolean, so callers compare its string value.
	 */
	private String isWin;
	private String locationName;
	private String activityDay;
	private String chipsStatus;
	private String countDown;
	/**
	 * chipsPercent is text, so a caller that needs it as a number must parse it.
	 */
	private String chipsPercent;
	private String collectUuid;
	private String winSum;
	private String listCode;
	private String imageUuid;
	private String orderType;
	private String lastFiftySum;
	private String lotteryIssue;
	private String lotteryExpectedTime;
	private String lotteryNo;
	private String winningInfo;
	private String myCode;
	private String praiseUuid;
	/**
	 * The accessors follow the field name as is, so they are getiLike and setiLike.
	 */
	private int iLike;
	private String imageUrl;
	private String activityStatus;
	private String activityTypeUuid;
	private String activityTypeName;
	private String discountCode;
	/**
	 * Unlike startDate and endDate, no unit is stated here. CommentBean keeps its createDate
	 * as a String.
	 */
	private long createDate;
	private String parentActivityUuid;
	/**
	 * The count is held as text. Null or non-numeric text fails any caller that parses it with
	 * Integer.parseInt.
	 */
	private String praises;
	private String descri;
	private String winCode;
	private String userUuid;
	private String userName;
	private String listImage;
	private String listCodeUuid;
	private String userCode;
	private String actualEndTime;
	private String commentUuid;
	private String comment;
	private String activityNo;
	private String shareUuid;
	private String useUuid;
	private String endActivityStatus;
	/**
	 * The three list fields and winUser stay null until their setters run, because no field
	 * initializer creates them.
	 */
	private List<BetUserBean> listBetUser;
	private List<CommentUserBean> listCommentUser;
	private List<PageBean> listActivity;
	private WinUser winUser;

	/**
	 * A static getter that returns the fixed serialization constant above.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public long getServerTime() {
		return serverTime;
	}
	public void setServerTime(long serverTime) {
		this.serverTime = serverTime;
	}
	public String getParentActivityUuid() {
		return parentActivityUuid;
	}
	public void setParentActivityUuid(String parentActivityUuid) {
		this.parentActivityUuid = parentActivityUuid;
	}
	/**
	 * listCode, listCodeUuid, myCode, winCode and userCode are independent Strings. Setting one
	 * updates none of the others.
	 */
	public String getListCode() {
		return listCode;
	}
	public void setListCode(String listCode) {
		this.listCode = listCode;
	}
	
	public String getImageUuid() {
		return imageUuid;
	}
	public void setImageUuid(String imageUuid) {
		this.imageUuid = imageUuid;
	}
	public String getLastFiftySum() {
		return lastFiftySum;
	}
	public void setLastFiftySum(String lastFiftySum) {
		this.lastFiftySum = lastFiftySum;
	}
	
	public String getOrderType() {
		return orderType;
	}
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
	/**
	 * The lottery fields are all Strings, including lotteryExpectedTime, so callers must parse any
	 * time or number out of them.
	 */
	public String getLotteryIssue() {
		return lotteryIssue;
	}
	public void setLotteryIssue(String lotteryIssue) {
		this.lotteryIssue = lotteryIssue;
	}
	public String getLotteryExpectedTime() {
		return lotteryExpectedTime;
	}
	public void setLotteryExpectedTime(String lotteryExpectedTime) {
		this.lotteryExpectedTime = lotteryExpectedTime;
	}
	public String getLotteryNo() {
		return lotteryNo;
	}
	public void setLotteryNo(String lotteryNo) {
		this.lotteryNo = lotteryNo;
	}
	public String getWinningInfo() {
		return winningInfo;
	}
	public void setWinningInfo(String winningInfo) {
		this.winningInfo = winningInfo;
	}
	public String getActualEndTime() {
		return actualEndTime;
	}
	public void setActualEndTime(String actualEndTime) {
		this.actualEndTime = actualEndTime;
	}
	public String getMyCode() {
		return myCode;
	}
	public void setMyCode(String myCode) {
		this.myCode = myCode;
	}
	public String getActivityNo() {
		return activityNo;
	}
	public void setActivityNo(String activityNo) {
		this.activityNo = activityNo;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public String getListImage() {
		return listImage;
	}
	public void setListImage(String listImage) {
		this.listImage = listImage;
	}
	
	public String getListCodeUuid() {
		return listCodeUuid;
	}
	public void setListCodeUuid(String listCodeUuid) {
		this.listCodeUuid = listCodeUuid;
	}
	public String getCollectUuid() {
		return collectUuid;
	}
	public void setCollectUuid(String collectUuid) {
		this.collectUuid = collectUuid;
	}
	public String getIsWin() {
		return isWin;
	}
	public void setIsWin(String isWin) {
		this.isWin = isWin;
	}
	public String getShareUuid() {
		return shareUuid;
	}
	public void setShareUuid(String shareUuid) {
		this.shareUuid = shareUuid;
	}
	public String getUseUuid() {
		return useUuid;
	}
	public void setUseUuid(String useUuid) {
		this.useUuid = useUuid;
	}
    /**
     * Returns the String start date. The numeric one comes from getStartDate.
     */
    public String getStartDate1() {
		return startDate1;
	}
	public void setStartDate1(String startDate1) {
		this.startDate1 = startDate1;
	}
	public String getCommentUuid() {
		return commentUuid;
	}
	public void setCommentUuid(String commentUuid) {
		this.commentUuid = commentUuid;
	}
	public String getPraiseUuid() {
		return praiseUuid;
	}
	public void setPraiseUuid(String praiseUuid) {
		this.praiseUuid = praiseUuid;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getDiscountCode() {
		return discountCode;
	}
	public void setDiscountCode(String discountCode) {
		this.discountCode = discountCode;
	}
	public String getEndActivityStatus() {
		return endActivityStatus;
	}
	public void setEndActivityStatus(String endActivityStatus) {
		this.endActivityStatus = endActivityStatus;
	}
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
	public String getCityUuid() {
		return cityUuid;
	}
	public void setCityUuid(String cityUuid) {
		this.cityUuid = cityUuid;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	/**
	 * Returns the int as set, 0 if the setter never ran.
	 */
	public int getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(int totalPrice) {
		this.totalPrice = totalPrice;
	}
	public int getUnitPrice() {
		return unitPrice;
	}
	public void setUnitPrice(int unitPrice) {
		this.unitPrice = unitPrice;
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
	public String getLocationUuid() {
		return locationUuid;
	}
	public void setLocationUuid(String locationUuid) {
		this.locationUuid = locationUuid;
	}
	public String getLocationName() {
		return locationName;
	}
	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}
	public String getActivityStatus() {
		return activityStatus;
	}
	public void setActivityStatus(String activityStatus) {
		this.activityStatus = activityStatus;
	}
	public String getActivityDay() {
		return activityDay;
	}
	public void setActivityDay(String activityDay) {
		this.activityDay = activityDay;
	}
	public String getChipsStatus() {
		return chipsStatus;
	}
	public void setChipsStatus(String chipsStatus) {
		this.chipsStatus = chipsStatus;
	}
	public String getCountDown() {
		return countDown;
	}
	public void setCountDown(String countDown) {
		this.countDown = countDown;
	}
	public String getChipsPercent() {
		return chipsPercent;
	}
	public void setChipsPercent(String chipsPercent) {
		this.chipsPercent = chipsPercent;
	}
	public String getWinSum() {
		return winSum;
	}
	public void setWinSum(String winSum) {
		this.winSum = winSum;
	}
	public String getUserUuid() {
		return userUuid;
	}
	public void setUserUuid(String userUuid) {
		this.userUuid = userUuid;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	/**
	 * Returns 0 if never set, since the field is a primitive long.
	 */
	public long getCreateDate() {
		return createDate;
	}
	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}
	/**
	 * The value is returned exactly as set. No conversion is done.
	 */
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
	/**
	 * Returns 0 if never set, since the field is a primitive int.
	 */
	public int getiLike() {
		return iLike;
	}
	public void setiLike(int iLike) {
		this.iLike = iLike;
	}
	/**
	 * Returns the text as stored, possibly null.
	 */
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
	/**
	 * Returns the stored list itself, so changes made through it show up in this object. It
	 * returns null if the list was never set.
	 */
	public List<BetUserBean> getListBetUser() {
		return listBetUser;
	}
	public void setListBetUser(List<BetUserBean> listBetUser) {
		this.listBetUser = listBetUser;
	}
	public List<CommentUserBean> getListCommentUser() {
		return listCommentUser;
	}
	public void setListCommentUser(List<CommentUserBean> listCommentUser) {
		this.listCommentUser = listCommentUser;
	}
	public List<PageBean> getListActivity() {
		return listActivity;
	}
	/**
	 * The caller's list is kept by reference, not copied.
	 */
	public void setListActivity(List<PageBean> listActivity) {
		this.listActivity = listActivity;
	}
	/**
	 * Returns null until setWinUser has been called.
	 */
	public WinUser getWinUser() {
		return winUser;
	}
	public void setWinUser(WinUser winUser) {
		this.winUser = winUser;
	}
	public String getWinCode() {
		return winCode;
	}
	public void setWinCode(String winCode) {
		this.winCode = winCode;
	}

	/**
	 * Returns the stored String, which is separate from myCode and winCode.
	 */
	public String getUserCode() {
		return userCode;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

}
