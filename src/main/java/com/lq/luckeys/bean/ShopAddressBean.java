/*
 * One shop entry: name, address and tel as strings plus distance as a float; no unit is fixed
 * here, so distance keeps whatever unit it is given, and is 0 until set.
 */
package com.lq.luckeys.bean;

public class ShopAddressBean {

	private String shopDetailsName;
	private String address;
	private String tel;
	private float distance;

	public String getShopDetailsName() {
		return shopDetailsName;
	}

	public void setShopDetailsName(String shopDetailsName) {
		this.shopDetailsName = shopDetailsName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public float getDistance() {
		return distance;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}
}
