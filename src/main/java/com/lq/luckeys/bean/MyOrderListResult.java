/*
 * One order row: activity name and image, price, quantity and status text.
 */
package com.lq.luckeys.bean;

public class MyOrderListResult {

	private String activityName;
	private String imageUrl;
	/**
	 * price and num are ints, so they hold whole numbers only.
	 */
	private int price;
	private int num;
	/**
	 * The status is text and is compared as a string.
	 */
	private String activityStatus;

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getActivityStatus() {
		return activityStatus;
	}

	public void setActivityStatus(String activityStatus) {
		this.activityStatus = activityStatus;
	}
}
