/*
 * Wrap-content loading dialog whose content is inflated in onCreate rather than in the
 * constructor.
 */
package com.lq.luckeys.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.lq.luckeys.R;

public class LoadingDialog extends BaseDialog {
	private TextView tv_loading;
	public LoadingDialog(Context context) {
		super(context, R.style.dialog_loading_style);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_loading);
		initView();
	}
	
	private void initView(){
		tv_loading = (TextView)findViewById(R.id.tv_loading);
	}
	
	/**
	 * tv_loading is only looked up in onCreate, which runs on the first show, so calling this
	 * before show throws a NullPointerException.
	 */
	public void setLoadingText(String text){
		tv_loading.setText(text);
	}
	
	@Override
	public void show() {
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        super.show();
	}
	
	
}
