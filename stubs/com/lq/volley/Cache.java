package com.lq.volley;

/**
 * Stand-in for the cache type of com.lq.volley (the app's private Volley fork). Nothing is cached:
 * the app names Cache.Entry only as a parameter type and always passes null.
 */
public interface Cache {

	class Entry {
	}
}
