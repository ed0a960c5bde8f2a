package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's PayTask (pay(String) only). Billing is not rebuilt: pay answers
 * "failed" (resultStatus 4000) in the SDK's raw form resultStatus={..};memo={..};result={..}. Only
 * a test may change the answer, through setResultStatus (e.g. "9000" for paid); main code never
 * calls it.
 */
public class PayTask {

	private static volatile String sResultStatus = "4000";

	/**
	 * The activity is ignored here; the real SDK opens its payment screens from it.
	 */
	public PayTask(Activity activity) {
	}

	public String pay(String orderInfo) {
		return "resultStatus={" + sResultStatus + "};memo={};result={}";
	}

	/** For tests only. */
	public static void setResultStatus(String resultStatus) {
		sResultStatus = resultStatus;
	}
}
