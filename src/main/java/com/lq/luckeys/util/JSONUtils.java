/*
 * Wraps fastjson's JSON.parseObject so callers get a typed instance, or null when parsing throws,
 * with the stack trace printed rather than propagated.
 */
package com.lq.luckeys.util;

import com.alibaba.fastjson.JSON;

/**
 * 类JSONUtils.java的实现描述：解析json工具类
 */
public class JSONUtils
{

    /**
     * 将json串转换成某实体类的实例，解析失败时返回null
     */
    public static <T> T parseObject(String json, Class<T> clazz)
    {
        T t = null;
        try
        {
        	t = JSON.parseObject(json, clazz);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return t;
    }

}
