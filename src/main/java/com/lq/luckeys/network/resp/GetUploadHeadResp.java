/*
 * Upload result built in code, not parsed: the constructor sets the code, a message chosen from
 * that code, and the returned URL.
 */
package com.lq.luckeys.network.resp;

public class GetUploadHeadResp extends BaseResp {

	private static final long serialVersionUID = 7197869442858553548L;

	public GetUploadHeadResp(int code, String userHead) {
		super();
		setCode(code);
		// Only code 1 gets the success message, and any other value, such as 0, gets the failure
		// text.
		if (code==1) {
			setMsg("上传成功");
		}else {
			setMsg("上传失败");
		}
		this.userHead = userHead;
	}

	private String userHead;

	public String getUserHead() {
		return userHead;
	}

	public void setUserHead(String userHead) {
		this.userHead = userHead;
	}

}
