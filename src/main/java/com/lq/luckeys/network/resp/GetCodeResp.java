/*
 * Adds nothing to BaseResp. UserEngine parses its SMS-code, reset and push replies into it.
 */
package com.lq.luckeys.network.resp;

public class GetCodeResp extends BaseResp {

	private static final long serialVersionUID = 7197869442858553548L;

}
