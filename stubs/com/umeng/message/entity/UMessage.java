package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Umeng push SDK's UMessage: a push message and its extra key/values. */
public class UMessage {

	public Map<String, String> extra = new HashMap<String, String>();
}
