/*
 * Callback receiving a long value together with a PageBean.
 */
package com.lq.luckeys.support.interfaces;

import com.lq.luckeys.bean.PageBean;

public interface TimerInterface {
	public void callBack(long l,PageBean bean);
}
