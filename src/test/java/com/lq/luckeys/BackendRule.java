package com.lq.luckeys;

import com.lq.luckeys.util.GConstants;
import com.lq.luckeys.util.SharePrefUtil;

import org.junit.rules.ExternalResource;

import backend.BackendServer;

/**
 * Starts the backend replacement on a free local port for each test and points the app at it
 * (the base URL stored under GConstants.KEY_ENVIRONMENT); stops it afterwards.
 */
public class BackendRule extends ExternalResource {
	private BackendServer server;

	@Override
	protected void before() throws Throwable {
		server = BackendServer.start(0);
		SharePrefUtil.putString(GConstants.KEY_ENVIRONMENT, server.getBaseUrl());
	}

	@Override
	protected void after() {
		server.stop();
	}

	public BackendServer server() {
		return server;
	}
}
