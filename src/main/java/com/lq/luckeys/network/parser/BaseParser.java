/*
 * Parses a JSON string into an instance of the given class with fastjson, casting it unchecked to
 * T and returning null when parsing throws.
 */
package com.lq.luckeys.network.parser;

import com.alibaba.fastjson.JSON;
import com.lq.luckeys.network.resp.BaseResp;

public class BaseParser<T extends BaseResp> {
	public static final String ERROR_CODE = "code";
	public static final String MSG = "msg";

	public T parse(String json,Class<?> clazz) {
		T result = null;
		try {
			result = (T)JSON.parseObject(json,clazz);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	};
}
