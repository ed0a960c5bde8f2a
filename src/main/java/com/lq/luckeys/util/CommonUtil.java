/*
 * Gives a new int on every call from one atomic counter; the first is 0x2001.
 */
package com.lq.luckeys.util;

import java.util.concurrent.atomic.AtomicInteger;

public class CommonUtil {

	/**
	 * Starts above the fixed request codes (0x1001-0x1043) so generated ids never meet them.
	 */
	private static final AtomicInteger sUniqueId = new AtomicInteger(0x2000);

	public static int getUniqueId() {
		return sUniqueId.incrementAndGet();
	}
}
