package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseResp;

/** Stand-in for the WeChat SDK's IWXAPIEventHandler: receives the answer in the result screen. */
public interface IWXAPIEventHandler {

	void onResp(BaseResp resp);
}
