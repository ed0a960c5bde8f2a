package com.lq.luckeys.network.req;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.lq.luckeys.Await;
import com.lq.luckeys.BackendRule;
import com.lq.luckeys.bean.BetUserBean;
import com.lq.luckeys.network.impl.UserCallback;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.network.resp.GetUserResp;
import com.lq.luckeys.network.resp.UserInfoResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * The user engine against the backend replacement: requests go through the engine, the Volley
 * replacement and HTTP, and the results come back to the callback on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class UserEngineTest {
	@Rule
	public BackendRule backend = new BackendRule();

	private final Map<String, BaseResp> results = new HashMap<String, BaseResp>();
	private boolean allOnMain = true;

	private void got(String what, BaseResp resp) {
		allOnMain &= Looper.myLooper() == Looper.getMainLooper();
		results.put(what, resp);
	}

	private BaseResp await(final String what) {
		Await.until(what, () -> results.containsKey(what));
		return results.get(what);
	}

	@Test
	public void registerLoginQueryAndWrongPassword() {
		UserEngine engine = new UserEngine();
		engine.register(new UserCallback.Stub() {
			@Override
			public void onGetSmsCodeSuccess(int code, BaseResp resp) { got("sms", resp); }
			@Override
			public void onRegisterSuccess(int code, BaseResp resp) { got("register", resp); }
			@Override
			public void onLoginSuccess(int code, BaseResp resp) { got("login", resp); }
			@Override
			public void onLoginFail(int code, BaseResp resp) { got("loginFail", resp); }
			@Override
			public void onGetUserInfoSuccree(int code, BaseResp resp) { got("user", resp); }
		});
		String phone = "13912345678";

		engine.getSmsCode(phone);
		await("sms");
		engine.register(phone, backend.server().smsCode(phone), "secret1");
		String uuid = ((GetUserResp) await("register")).getData().getUserUuid();

		engine.login(phone, "secret1");
		assertEquals(uuid, ((GetUserResp) await("login")).getData().getUserUuid());

		engine.queryIosUserById(uuid);
		BetUserBean user = ((UserInfoResp) await("user")).getData();
		assertEquals(uuid, user.getUserUuid());
		assertEquals(phone, user.getUserPhone());

		engine.login(phone, "wrong");
		assertEquals("用户名或密码错误", await("loginFail").getMsg());
		assertTrue(allOnMain);
	}
}
