/*
 * Runs an Alipay payment for a caller-supplied order string and reports the outcome. pay stores
 * the listener and calls the SDK's blocking PayTask.pay on a new thread. The raw result string is
 * posted to mHandler, which parses it with PayResult on the handler's thread, shows a toast and
 * calls the stored listener.
 */
package com.lq.luckeys.support.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.lq.luckeys.support.interfaces.PayListener;

public class AlipayPay {

	private PayListener mPayListener;
	private static final int SDK_PAY_FLAG = 1;

	private static final int SDK_CHECK_FLAG = 2;

	private Context mContext;

	/**
	 * The context must be an Activity, because the payment thread casts it to build the PayTask.
	 */
	public AlipayPay(Context context) {
		mContext = context;
	}
	
	/**
	 * 发送支付信息
	 * 
	 * @param orderInfo
	 * @param payListener
	 */
	public void sendPayReq(String orderInfo, PayListener payListener) {
		pay(orderInfo,payListener);
	}
	
	public void pay(final String payInfo,PayListener payListener) {

		
		// Kept in a field rather than captured by the runnable, so if pay is called again before
		// the first result arrives, both results go to the newer listener.
		this.mPayListener = payListener;
		
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				PayTask alipay = new PayTask((Activity) mContext);
				String result = alipay.pay(payInfo);

				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};

		// PayTask.pay 在后台线程执行
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
	 * constructs AlipayPay; create this object on the main thread so toasts and listener calls run
	 * there.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				PayResult payResult = new PayResult((String) msg.obj);
				payResult.getResult();
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为9000则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
					
					if (mPayListener != null) {
						mPayListener.onPaySuccess();
					}
				} else {
					// "8000"代表支付结果还在等待确认
					if (TextUtils.equals(resultStatus, "8000")) {
						// A pending result calls neither listener method, so callers get no
						// callback for this case.
						Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();

					} else {
						// 其他值判断为支付失败
						Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
						
						if (mPayListener != null) {
							mPayListener.onPayFailure();
						}

					}
				}
				break;
			}
			case SDK_CHECK_FLAG: {
				Toast.makeText(mContext, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
				break;
			}
			default:
				break;
			}
		};
	};

}
