/*
 * Empty Serializable base for request beans, with a fixed serialVersionUID.
 */
package com.lq.luckeys.network.req.bean;

import java.io.Serializable;

public class BaseEntity implements Serializable {
	private static final long serialVersionUID = 8078418049385542577L;

}
