/*
 * A horizontal layout that inflates custom_progress_bar into itself and adds a separately inflated
 * label to its textLayout. It shows an amount pair as "￥current/￥max", with the bar at the
 * matching percentage. The setters return this so calls can be chained.
 */
package com.lq.luckeys.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lq.luckeys.R;

/**
 * 类CustomProgressBar.java的实现描述：自定义进度条
 */
public class CustomProgressBar extends LinearLayout {

	private TextView mText;// 文本
	private ProgressBar mProgressBar;// 进度条
	private int mScreenWidth;// 屏幕的宽度
	private LinearLayout textMoveLayout;
	private boolean isLeft = true;

	public CustomProgressBar(Context context) {
		this(context, null);
	}

	public CustomProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.custom_progress_bar,
				this, true);
		initView();
	}
	
	/**
	 * The flag is only stored. Its gravity is applied on the next setProgress call, so changing it
	 * after construction has no visible effect until then.
	 */
	public void setAlingParentLeft(boolean isLeft){
		this.isLeft = isLeft;
	}

	/**
	 * 初始化view
	 */
	private void initView() {

		// 获取屏幕的宽度
		WindowManager wm = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		mScreenWidth = wm.getDefaultDisplay().getWidth();

		LayoutInflater layoutInflater = LayoutInflater.from(getContext());
		View view = layoutInflater.inflate(R.layout.custom_text_move, null);
		mText = (TextView) view.findViewById(R.id.tv_move);

		textMoveLayout = (LinearLayout) findViewById(R.id.textLayout);
		textMoveLayout.addView(mText);

		mProgressBar = (ProgressBar) findViewById(R.id.sb_custom);
		// Initial display: 60 of 80 gives progress 75 and the text "￥60/￥80".
		setProgress(60, 80);

	}

	public CustomProgressBar setProgress(int currentNum, int max) {

		// The percentage uses integer division and is truncated, so 1 of 3 gives 33; a max of 0
		// throws ArithmeticException.
		int progress = currentNum * 100 / max;

		if(isLeft){
			textMoveLayout.setGravity(Gravity.LEFT);
		}else{
			textMoveLayout.setGravity(Gravity.RIGHT);
		}
		mText.setText("￥" + currentNum + "/￥" + max);
		mProgressBar.setProgress(progress);
		return this;
	}

	public CustomProgressBar setMaxProgress() {
		mProgressBar.setProgress(100);
		// setProgress never makes the label visible again, so it stays hidden after this call.
		mText.setVisibility(View.GONE);
		return this;
	}

}
