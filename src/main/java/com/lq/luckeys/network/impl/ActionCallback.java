/*
 * Empty parent type that ActivityCallback and UserCallback both extend.
 */
package com.lq.luckeys.network.impl;

public interface ActionCallback {

}
