/*
 * Holds one shared entry as fields with plain getters and setters: the user's uuid, head and nick
 * name, the activity and code uuids, the activity name and image, the comment text and images, a
 * praise count and the inline comments. Everything but praiseCount and comments is a String, so
 * lotteryExpectedTime, iLike and myWon are parsed, if at all, by the caller.
 */
package com.lq.luckeys.bean;

import java.util.List;

public class ShareDetailBean {

	private String activityUuid;
	private String userUuid;
	private String codeUuid;
	private String userHead;
	private String nickName;
	private String imageUrl;
	private String activityName;
	private String comment;
	/**
	 * All the images sit in one string; nothing here splits it.
	 */
	private String commentImages;
	private String lotteryExpectedTime;
	private String iLike;
	private String myWon;
	/**
	 * 0 until set.
	 */
	private int praiseCount;
	/**
	 * null until set, not an empty list.
	 */
	private List<ShareListCommentBean> comments;

	public String getActivityUuid() {
		return activityUuid;
	}

	public void setActivityUuid(String activityUuid) {
		this.activityUuid = activityUuid;
	}

	public String getUserUuid() {
		return userUuid;
	}

	public void setUserUuid(String userUuid) {
		this.userUuid = userUuid;
	}

	public String getCodeUuid() {
		return codeUuid;
	}

	public void setCodeUuid(String codeUuid) {
		this.codeUuid = codeUuid;
	}

	public String getUserHead() {
		return userHead;
	}

	public void setUserHead(String userHead) {
		this.userHead = userHead;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getCommentImages() {
		return commentImages;
	}

	public void setCommentImages(String commentImages) {
		this.commentImages = commentImages;
	}

	public String getLotteryExpectedTime() {
		return lotteryExpectedTime;
	}

	public void setLotteryExpectedTime(String lotteryExpectedTime) {
		this.lotteryExpectedTime = lotteryExpectedTime;
	}

	/**
	 * getiLike and setiLike keep the field's lower-case i; under the JavaBeans naming rule they
	 * give the property iLike, where getILike would give ILike.
	 */
	public String getiLike() {
		return iLike;
	}

	public void setiLike(String iLike) {
		this.iLike = iLike;
	}

	public String getMyWon() {
		return myWon;
	}

	public void setMyWon(String myWon) {
		this.myWon = myWon;
	}

	public int getPraiseCount() {
		return praiseCount;
	}

	public void setPraiseCount(int praiseCount) {
		this.praiseCount = praiseCount;
	}

	public List<ShareListCommentBean> getComments() {
		return comments;
	}

	public void setComments(List<ShareListCommentBean> comments) {
		this.comments = comments;
	}
}
