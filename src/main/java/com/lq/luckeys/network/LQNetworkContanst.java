/*
 * Holds shared integer constants for the network layer: network type ids, per-type maximum wait
 * times, retry limits, send states and ticket check results.
 */
package com.lq.luckeys.network;

/**
 * 接口层及协议层常量
 * 
 */
public class LQNetworkContanst {
	/**
	 * Network type ids; -1 marks a type that could not be determined.
	 */
	public static final int NETWORK_TYPE_UNKNOWN = -1;
	public static final int NETWORK_TYPE_WIFI = 1;
	public static final int NETWORK_TYPE_3G = 2;
	public static final int NETWORK_TYPE_2G = 3;

	// wifi每次请求最多等待时间
	public static final int REQUEST_MAX_HOLDTIME_WIFI = 15000;
	// 3G每次请求最多等待时间
	public static final int REQUEST_MAX_HOLDTIME_3G = 30000;
	// 2G每次请求最多等待时间
	public static final int REQUEST_MAX_HOLDTIME_2G = 45000;
	// 每次请求最多尝试时间
	public static final int REQUEST_MAX_TRYTIME = 1;
	// 每次请求完成状态
	public static final int REQUEST_SEND_SUCCESS = 1;
	/**
	 * Send states put failure below zero, pending at zero and success above zero.
	 */
	public static final int REQUEST_SEND_FAIL = -1;
	public static final int REQUEST_SEND_HOLD = 0;
	// 每次请求最多尝试时间
	public static final int CERTIFICATE_REQUEST_MAX_TRYTIME = 2;

	//=================================================================================
	//票务ticket状态
	//=================================================================================
	/**
	 * 验证失败
	 */
	public static final int CS_TICKET_FAIL = -1;
	/**
	 * 验证成功
	 */
	public static final int CS_TICKET_SUCCESS = 0;
	/**
	 * 验证成功,票务更新
	 */
	public static final int CS_TICKET_UPDATE = 1;
	/**
	 * 票务过期
	 */
	public static final int CS_TICKET_TIMEOUT = -5;
	/**
	 * 无效的ticket
	 */
	public static final int CS_TICKET_INVALID_CODE = -8;
}
