/*
 * Exit confirmation dialog built from the dialog_exit layout. Its cancel and commit buttons are
 * routed to the executeLoginCancelOperate and executeLoginConfirmOperate callbacks of the
 * AbstractDialogOperate given at construction. Like the login dialog, show() sets the window to
 * four fifths of the display width.
 */
package com.lq.luckeys.view.dialog;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lq.luckeys.R;

public class ExitDialog extends BaseDialog implements View.OnClickListener {
	/**
	 * Dereferenced in onClick without a null check.
	 */
	private AbstractDialogOperate mDialogOperate;

	public ExitDialog(Context context, AbstractDialogOperate dialogOperate) {
		super(context, R.style.check_login_dialog);
		setContentView(R.layout.dialog_exit);
		mDialogOperate = dialogOperate;
		TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(this);
		TextView tv_commit = (TextView) findViewById(R.id.tv_commit);
		tv_commit.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void show() {
		WindowManager wm = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		Point size = new Point();
		wm.getDefaultDisplay().getSize(size);
		// Multiplying before dividing keeps integer precision; e.g. a 720 px display gives 720 * 4
		// / 5 = 576 px.
		getWindow().setLayout(size.x *4 / 5, WindowManager.LayoutParams.WRAP_CONTENT);
		super.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_cancel:
			mDialogOperate.executeLoginCancelOperate();
			break;

		case R.id.tv_commit:
			mDialogOperate.executeLoginConfirmOperate();
			break;
		default:
			break;
		}
	}
}
