package com.lidroid.xutils.exception;

/** Stand-in for xUtils 2's DbException: a failed database operation. */
public class DbException extends Exception {

	/**
	 * Cause constructor only.
	 */
	public DbException(Throwable cause) {
		super(cause);
	}
}
