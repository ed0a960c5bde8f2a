/*
 * Base for the app's screens. Its onCreate adds the screen to MyApplication's activity registry,
 * then runs the subclass hooks in a fixed order: layout, beforeInitView, back button, loading
 * dialog, initView and afterInitView. Every click reaches onClick, which handles the back button
 * and then passes the view on to onViewClick.
 */
package com.lq.luckeys.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lq.luckeys.MyApplication;
import com.lq.luckeys.R;
import com.lq.luckeys.view.dialog.LoadingDialog;

public abstract class BaseActivity extends Activity implements View.OnClickListener {

	protected LoadingDialog mLoadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().addActivity(this);
		// The layout must be set before initBack and initView look up views in it.
		setContentLayout();
		beforeInitView();
		initBack();
		initLoadingDialog();
		initView();
		afterInitView();
	}

	private void initBack() {
		// In a layout without iv_back the lookup gives null and the resulting exception is
		// swallowed, so the screen simply has no back button handler. The header helpers below
		// behave the same way.
		try {
			ImageView btnBack = (ImageView) findViewById(R.id.iv_back);

			btnBack.setOnClickListener(this);
		} catch (Exception e) {

		}
	}

	private void initLoadingDialog() {

		mLoadingDialog = new LoadingDialog(this);
	}

	@Override
	public void onClick(View v) {

		// The back button finishes the screen unless isHandleBack returns true, and onViewClick
		// still receives every click, the back button included.
		switch (v.getId()) {
		case R.id.iv_back:
			if (!isHandleBack()) {
				finish();
			}
			break;
		default:
			break;
		}

		onViewClick(v);
	}

	protected void showRightMenu(int menuRes) {

	}

	protected void setTitle(String title) {
		try {
			TextView tvTitle = (TextView) findViewById(R.id.tv_title);
			tvTitle.setText(title);
		} catch (Exception e) {

		}
	}

	protected void setHeaderRightText(String text) {
		try {
			TextView tv_header_right = (TextView) findViewById(R.id.tv_header_right);
			tv_header_right.setText(text);
			tv_header_right.setOnClickListener(this);
		} catch (Exception e) {

		}
	}

	protected void setHeaderRightBackground(int icon) {
		try {
			TextView tv_header_right = (TextView) findViewById(R.id.tv_header_right);
			// Bounds are set to the drawable's minimum size because setCompoundDrawables draws
			// with the bounds already set.
			Drawable nav_up = getResources().getDrawable(icon);
			nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),
					nav_up.getMinimumHeight());
			tv_header_right.setCompoundDrawables(nav_up, null, null, null);
			tv_header_right.setOnClickListener(this);
		} catch (Exception e) {

		}
	}

	protected void showLoadingDialog() {
		mLoadingDialog.show();
	}

	protected void hiddenLoadingDialog() {
		mLoadingDialog.dismiss();
	}

	protected void setLoadingDialogText(String msg) {
		mLoadingDialog.setLoadingText(msg);
	}

	protected boolean isHandleBack() {
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public abstract void setContentLayout();

	public abstract void beforeInitView();

	public abstract void initView();

	public abstract void afterInitView();

	public abstract void onViewClick(View v);
}
