/*
 * An immutable event carrying one error code, fixed at construction.
 */
package com.lq.luckeys.support.eventbus;

/**
 * Result of a payment; errCode 0 means success.
 */
public class PayEvent {

	private int errCode;

	public PayEvent(int errCode) {
		this.errCode = errCode;
	}

	public int getErrCode() {
		return errCode;
	}
}
