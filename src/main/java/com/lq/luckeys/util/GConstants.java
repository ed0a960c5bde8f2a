/*
 * Holds a key name and three CGI base URLs, one per environment; the release and test values are
 * the same string.
 */
package com.lq.luckeys.util;

public class GConstants 
{
    public static final String	KEY_ENVIRONMENT		= "key_environment";

    public static final String CGI_RELEASE = "http://203.0.113.27:8080/app/";			// 发布环境
    public static final String CGI_TEST 		= "http://203.0.113.27:8080/app/"; // 系统测试环境
    public static final String CGI_DEV 			= "http://api.app.example/v1/";            // 开发/内测环境
}
