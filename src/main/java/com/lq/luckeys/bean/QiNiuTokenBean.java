/*
 * Holds a token string and a domain string, both set and returned unchanged, with no checks.
 */
package com.lq.luckeys.bean;

public class QiNiuTokenBean {

	private String token;
	private String domain;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}
}
