package com.lq.luckeys.network.impl;

/**
 * 注册网络回调通知的接口
 */
public interface INetworkEngine {
	// 网络请求结束的回调通知
	void onNetworkRequestFinish(int requestId, int code, String response);
}
