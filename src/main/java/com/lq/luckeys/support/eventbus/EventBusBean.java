/*
 * Immutable holder for one string, set in the constructor and never changed.
 */
package com.lq.luckeys.support.eventbus;

public class EventBusBean {

	private String _string;

	public EventBusBean(String s) {
		this._string = s;
	}

	public String get_string() {
		return _string;
	}
}
