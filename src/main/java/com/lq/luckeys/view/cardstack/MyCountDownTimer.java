package com.lq.luckeys.view.cardstack;

import android.os.CountDownTimer;

import com.lq.luckeys.bean.PageBean;
import com.lq.luckeys.support.interfaces.TimerInterface;

public class MyCountDownTimer {

	private long mTime = 0;
	private TimerInterface mTimeCallBack;
	private PageBean pageBean;
	private CountDownTimer countDownTimer;

	/**
	 * totalTime is in milliseconds and pageBean is passed back with every callback.
	 */
	public MyCountDownTimer(long totalTime, PageBean pageBean,
			TimerInterface timeCallBack) {
		mTimeCallBack = timeCallBack;
		mTime = totalTime;
		this.pageBean = pageBean;
	}

	public void start() {
		// A 1 ms interval asks for ticks as often as the main looper allows. Every start() builds
		// a separate timer; cancel() stops the latest one.
		countDownTimer = new CountDownTimer(mTime, 1) {
			@Override
			public void onTick(long millisUntilFinished) {
				mTimeCallBack.callBack(millisUntilFinished, pageBean);
			}

			@Override
			public void onFinish() {
				// The end is always reported as 0.
				mTimeCallBack.callBack(0, pageBean);
			}
		};

		countDownTimer.start();
	}

	public void cancel() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

}
