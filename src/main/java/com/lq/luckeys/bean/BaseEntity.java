/*
 * Serializable root type with no fields, fixing serialVersionUID at 1.
 */
package com.lq.luckeys.bean;

import java.io.Serializable;

public class BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;
}
