/*
 * Routes a BaseResp by its code: 1 goes to onComplete, and any other value goes to onError.
 */
package com.lq.luckeys.network.resp;

public class ResponseEngine<T extends BaseResp> {

	public ResponseEngine(OnResponseListener<T> listener) {
		super();
		this.listener = listener;
	}

	public interface OnResponseListener<T extends BaseResp> {
		public void onError(int responseCode, String errorMsg, T response);

		public void onComplete(T response);
	}

	private OnResponseListener<T> listener;

	/**
	 * With no listener, the response is dropped in both branches.
	 */
	public void response(T rsp) {
		if (rsp.getCode() == 1) {
			if (listener != null) {
				listener.onComplete(rsp);
			}
		} else {
			if (listener != null) {
				// A null message becomes "" before onError. For example, code 0 with a null msg is
				// reported as onError(0, "", rsp).
				String rspMsg = rsp.getMsg() == null ? "" : rsp.getMsg();

				rsp.setMsg(rspMsg);
				listener.onError(rsp.getCode(), rsp.getMsg(), rsp);
			}
		}
	}
}
