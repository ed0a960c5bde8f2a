/*
 * Gives each test its own backend. before() starts the replacement server and stores its base URL
 * as the app's environment, and after() stops it along with any canned servers. canned() and
 * offline() repoint that same preference during a test. login() drives the real user engine, waits
 * through Await and then stores the session, so it must run before any screen that needs a
 * logged-in user.
 */
package com.lq.luckeys;

import com.lq.luckeys.network.impl.UserCallback;
import com.lq.luckeys.network.req.UserEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.network.resp.GetUserResp;
import com.lq.luckeys.support.app.LoginManager;
import com.lq.luckeys.util.GConstants;
import com.lq.luckeys.util.SharePrefUtil;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * Starts the backend replacement on a free local port for each test and points the app at it
 * (the base URL stored under GConstants.KEY_ENVIRONMENT); stops it afterwards.
 */
public class BackendRule extends ExternalResource {
	/** The seed user, with a wallet balance. */
	public static final String PHONE = "13800138000", PASSWORD = "123456";

	private BackendServer server;
	private final List<HttpServer> canned = new ArrayList<>();

	@Override
	protected void before() throws Throwable {
		// Port 0 lets the system choose a free port, so no fixed port is needed.
		server = BackendServer.start(0);
		SharePrefUtil.putString(GConstants.KEY_ENVIRONMENT, server.getBaseUrl());
	}

	@Override
	protected void after() {
		server.stop();
		// Canned servers collect over a test, and each is stopped with no delay whichever one the
		// preference names at that moment.
		for (HttpServer s : canned)
			s.stop(0);
	}

	public BackendServer server() {
		return server;
	}

	/** Points the app at a local server giving the test's own answers, its base URL ending in path. */
	public void canned(String path, HttpHandler answers) throws IOException {
		HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		s.createContext("/", answers);
		s.start();
		canned.add(s);
		SharePrefUtil.putString(GConstants.KEY_ENVIRONMENT, "http://127.0.0.1:" + s.getAddress().getPort() + path);
	}

	/** Points the app at a closed local port, where each request fails as with no network, or back. */
	public void offline(boolean off) {
		// Nothing listens on loopback port 1, so connections are refused at once rather than
		// timing out. Passing false restores the backend server's URL, not a canned one.
		SharePrefUtil.putString(GConstants.KEY_ENVIRONMENT, off ? "http://127.0.0.1:1/" : server.getBaseUrl());
	}

	/** Logs in through the user engine and stores the session as the login screen does. */
	public void login(final String phone, final String password) {
		// One-slot array so the anonymous callback can hand the response back to this method.
		final GetUserResp[] result = new GetUserResp[1];
		UserEngine engine = new UserEngine();
		engine.register(new UserCallback.Stub() {
			@Override
			public void onLoginSuccess(int code, BaseResp resp) {
				result[0] = (GetUserResp) resp;
			}
		});
		engine.login(phone, password);
		Await.until("login", () -> result[0] != null);
		// Await returns only after the callback has run, so result[0] is non-null here. A login
		// that never reaches onLoginSuccess ends in the ten-second timeout instead.
		LoginManager.loginSuccess(result[0].getData(), phone, password);
	}

	public void login() {
		login(PHONE, PASSWORD);
	}
}
