package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Stand-in for the WeChat SDK's WXAPIFactory and the IWXAPI it makes. It behaves as a device
 * without WeChat: not installed, support level 0, share requests refused. Billing is not rebuilt:
 * a PayReq is answered "failed" (errCode -1) the way the SDK answers, by starting
 * {@code <package>.wxapi.WXPayEntryActivity} with the answer in the Intent, which the screen reads
 * through handleIntent. Only a test may change the answer, through setPayErrCode (0 for paid);
 * main code never calls it.
 */
public class WXAPIFactory {

	private static final String EXTRA_ERR_CODE = "wxapi_stand_in_err_code";

	private static volatile int sPayErrCode = -1;

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new StandInAPI(context);
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new StandInAPI(context);
	}

	/** For tests only. */
	public static void setPayErrCode(int errCode) {
		sPayErrCode = errCode;
	}

	private static class StandInAPI implements IWXAPI {

		private final Context mContext;

		StandInAPI(Context context) {
			mContext = context;
		}

		@Override
		public boolean registerApp(String appId) {
			return true;
		}

		@Override
		public boolean isWXAppInstalled() {
			return false;
		}

		@Override
		public int getWXAppSupportAPI() {
			return 0;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			if (!(req instanceof PayReq)) {
				return false;
			}
			Intent intent = new Intent();
			intent.setClassName(mContext, mContext.getPackageName() + ".wxapi.WXPayEntryActivity");
			// The code is read when the request is sent, so a test must call setPayErrCode before
			// sendReq.
			intent.putExtra(EXTRA_ERR_CODE, sPayErrCode);
			// Android will not start an activity from a context that is not an Activity without a
			// new task, so the flag is added there.
			if (!(mContext instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			mContext.startActivity(intent);
			return true;
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
				return false;
			}
			BaseResp resp = new BaseResp();
			resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
			handler.onResp(resp);
			return true;
		}
	}
}
