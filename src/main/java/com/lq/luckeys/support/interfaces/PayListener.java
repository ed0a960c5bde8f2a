/*
 * Callbacks AlipayPay uses to report payment success or failure.
 */
package com.lq.luckeys.support.interfaces;

public interface PayListener {
	/**
	 * 支付成功
	 */
	void onPaySuccess();
	
	/**
	 * 支付失败
	 */
	void onPayFailure();
}
