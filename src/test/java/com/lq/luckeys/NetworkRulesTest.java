/*
 * Checks how the user engine routes HTTP answers to its callbacks and how the backend refuses bad
 * registrations. An instance block registers one callback stub per test that records each answer
 * as "name code msg", or "name null" when no response object arrives. next() waits for the
 * following entry, so each request is matched to its answer in order.
 */
package com.lq.luckeys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.lq.luckeys.activity.LoginFirstActivity;
import com.lq.luckeys.network.impl.UserCallback;
import com.lq.luckeys.network.req.UserEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.network.resp.ResponseEngine;
import com.lq.luckeys.util.SharePrefUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {
	@Rule
	public BackendRule backend = new BackendRule();

	private final List<String> got = new ArrayList<>();
	private final UserEngine engine = new UserEngine();

	{
		engine.register(new UserCallback.Stub() {
			private void got(String what, BaseResp r) {
				got.add(what + " " + (r == null ? null : r.getCode() + " " + r.getMsg()));
			}

			@Override
			public void onLoginSuccess(int code, BaseResp r) { got("login", r); }
			@Override
			public void onLoginFail(int code, BaseResp r) { got("loginFail", r); }
			@Override
			public void onGetSmsCodeSuccess(int code, BaseResp r) { got("sms", r); }
			@Override
			public void onGetSmsCodeFail(int code, BaseResp r) { got("smsFail", r); }
			@Override
			public void onRegisterFail(int code, BaseResp r) { got("registerFail", r); }
		});
	}

	/**
	 * Waits until exactly one more answer is recorded than before, then returns it.
	 */
	private String next() {
		int n = got.size() + 1;
		Await.until("answer " + n, () -> got.size() == n);
		return got.get(n - 1);
	}

	/** The engine sorts answers by code (0, other, unparsable, 99102); a non-200 status fails. */
	@Test
	public void answersReachCallbacksByCode() throws IOException {
		// Each entry is a three-digit status, a space and a body, consumed one per request in
		// order. The last one is only reached by the relogin step.
		Deque<String> answers = new ArrayDeque<>(Arrays.asList("200 {\"code\":0,\"msg\":\"ok\",\"data\":{}}",
				"200 {\"code\":1001,\"msg\":\"no\"}", "200 <html>", "500 {\"code\":0}", "200 {\"code\":99102}"));
		backend.canned("/", ex -> {
			String a = answers.poll();
			byte[] b = a.substring(4).getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(Integer.parseInt(a.substring(0, 3)), b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		// Code 0 reaches success and 1001 reaches failure with the server's message. Both the
		// unparsable body and the 500 status reach failure with no response object.
		for (String want : new String[] { "login 0 ok", "loginFail 1001 no", "loginFail null", "loginFail null" }) {
			engine.login(BackendRule.PHONE, BackendRule.PASSWORD);
			assertEquals(want, next());
		}
		SharePrefUtil.putBoolean("islogin", true);
		engine.login(BackendRule.PHONE, BackendRule.PASSWORD);
		// Code 99102 clears the stored login flag and starts the first login screen instead of
		// calling back, so the recorded list stays at four.
		Await.until("relogin", () -> !SharePrefUtil.getBoolen("islogin", true));
		assertEquals(LoginFirstActivity.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		assertEquals(4, got.size());
	}

	/** The backend refuses a phone already taken and a wrong SMS code. */
	@Test
	public void backendRefusesTakenPhoneAndWrongCode() {
		engine.getSmsCode(BackendRule.PHONE);
		// The seed user's phone is already registered, so both the SMS request and registration
		// are refused.
		assertEquals("smsFail 1001 该手机号已注册", next());
		engine.register(BackendRule.PHONE, "000000", "pw");
		assertEquals("registerFail 1001 该手机号已注册", next());
		String phone = "13912340001";
		engine.getSmsCode(phone);
		assertEquals("sms 0 验证码已发送", next());
		// Prefixing the real code with "x" makes it wrong without depending on its value.
		engine.register(phone, "x" + backend.server().smsCode(phone), "pw");
		assertEquals("registerFail 1001 验证码错误或已过期", next());
	}

	/** A response listener gets a refused answer with the server's own message. */
	@Test
	public void refusalKeepsServerMessage() {
		BaseResp r = new BaseResp();
		r.setCode(1001);
		r.setMsg("no");
		new ResponseEngine<BaseResp>(new ResponseEngine.OnResponseListener<BaseResp>() {
			@Override
			public void onError(int code, String msg, BaseResp resp) { got.add(code + " " + msg); }
			@Override
			public void onComplete(BaseResp resp) { got.add("complete"); }
		}).response(r);
		assertEquals("[1001 no]", got.toString());
	}
}
