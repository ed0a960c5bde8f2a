/*
 * A response with nothing beyond BaseResp's code and msg.
 */
package com.lq.luckeys.network.resp;

public class AddCommentResp extends BaseResp {

	private static final long serialVersionUID = 1L;
}
