/*
 * Empty base type for request objects, with no fields or methods.
 */
package com.lq.luckeys.network.req.bean;

public class BaseReq {
}
