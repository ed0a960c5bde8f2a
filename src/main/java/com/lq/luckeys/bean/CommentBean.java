/*
 * Carries one comment with its author's uuid, nickname and avatar, and is Serializable through
 * BaseEntity. CommentListAdapter reads every field except commentUuid and used.
 */
package com.lq.luckeys.bean;

/**
 * Plain comment holder with every field a String. createDate is text here, while DetailBean keeps
 * its createDate as a long, so convert before comparing the two.
 */
public class CommentBean extends BaseEntity {
private String commentUuid;
private String userUuid;
private String nickName;
private String userHead;
/**
 * The comment body shown in the row.
 */
private String descri;
/**
 * used is a String, so any test on it is a text comparison.
 */
private String used;
private String createDate;
public String getCommentUuid() {
	return commentUuid;
}
public void setCommentUuid(String commentUuid) {
	this.commentUuid = commentUuid;
}
public String getUserUuid() {
	return userUuid;
}
public void setUserUuid(String userUuid) {
	this.userUuid = userUuid;
}
public String getNickName() {
	return nickName;
}
public void setNickName(String nickName) {
	this.nickName = nickName;
}
public String getUserHead() {
	return userHead;
}
public void setUserHead(String userHead) {
	this.userHead = userHead;
}
public String getDescri() {
	return descri;
}
public void setDescri(String descri) {
	this.descri = descri;
}
public String getUsed() {
	return used;
}
public void setUsed(String used) {
	this.used = used;
}
public String getCreateDate() {
	return createDate;
}
public void setCreateDate(String createDate) {
	this.createDate = createDate;
}

}
