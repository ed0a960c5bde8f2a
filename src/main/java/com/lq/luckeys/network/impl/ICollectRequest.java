/*
 * Single-method contract for sending a collect request with an int status.
 */
package com.lq.luckeys.network.impl;

public interface ICollectRequest {

	abstract void requestCollect(final int status);
}
