package com.umeng.message;

/** Stand-in for the Umeng push SDK's IUmengRegisterCallback: told the registration id. */
public interface IUmengRegisterCallback {

	void onRegistered(String registrationId);
}
