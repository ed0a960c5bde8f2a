/*
 * Bottom-anchored dialog with take-photo, album and cancel buttons that forwards each click to the
 * AbstractDialogOperate set through setaDialogOperate. The constructor sets the layout and
 * attaches the listeners; showDialogBottom then positions, dims and shows the dialog.
 */
package com.lq.luckeys.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lq.luckeys.R;

/**
 * 更换头像的对话框
 * 
 */
public class ChangeUserImgDialog extends Dialog implements View.OnClickListener {
	private TextView tvPhoto;
	private TextView tvAlbum;
	private TextView tvCancel;
	/**
	 * Must be set before any button is clicked, because onClick calls it without a null check.
	 */
	private AbstractDialogOperate aDialogOperate;

	public ChangeUserImgDialog(Context context) {
		super(context, R.style.user_header_dialog);
		setContentView(R.layout.dialog_change_userimg);

		tvPhoto = (TextView) findViewById(R.id.userimg_takephoto);
		tvAlbum = (TextView) findViewById(R.id.userimg_select_from_album);
		tvCancel = (TextView) findViewById(R.id.userimg_cancel);

		tvPhoto.setOnClickListener(this);
		tvAlbum.setOnClickListener(this);
		tvCancel.setOnClickListener(this);
	}

	public void setaDialogOperate(AbstractDialogOperate aDialogOperate) {
		this.aDialogOperate = aDialogOperate;
	}

	@Override
	public void onClick(View v) {

		// Dispatch is by view id; any other id falls through to default and is ignored.
		switch (v.getId()) {
		case R.id.userimg_takephoto:
			aDialogOperate.executeHeaderPicTakePhotoOperate();
			break;
		case R.id.userimg_select_from_album:
			aDialogOperate.executeHeaderPicAlbumOperate();
			break;
		case R.id.userimg_cancel:
			aDialogOperate.executeHeaderPicCancelOperate();
			break;
		default:
			break;
		}

	}

	/**
	 * 设置dialog出现在bot位置,并设置透明度
	 */
	public void showDialogBottom(float alpha) {
		Window window = this.getWindow();
		window.setGravity(Gravity.BOTTOM); // 设置对话框置于底部居中
		WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参数值
		// dimAmount runs from 0 (no dimming) to 1 (fully dark) behind the dialog; e.g. 0.5 darkens
		// the background halfway.
		lp.dimAmount = alpha; // 设置对话框背景蒙版透明度
		lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度（设置为手机屏幕宽度）
		window.setAttributes(lp);
		this.show();
	}

}
