/*
 * Bottom-anchored dialog that lists tickets, which are passed in as one comma-separated string
 * with one row per entry. The constructor builds the list and then shows the dialog through
 * showDialogBottom with half dimming, so creating an instance is enough to display it.
 */
package com.lq.luckeys.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.lq.luckeys.R;
import com.lq.luckeys.adpater.UserTicketAdapter;

public class DisplayUserTicketDialog extends Dialog implements View.OnClickListener {
	private AbstractDialogOperate aDialogOperate;
	private ListView list_ticket;

	public DisplayUserTicketDialog(Context context, String tickets) {
		super(context, R.style.user_header_dialog);
		setContentView(R.layout.dialog_display_ticket);
		list_ticket = (ListView) findViewById(R.id.lv_ticket_list);

		// split drops trailing empty entries, so "a,b," gives two rows, while "a,,b" gives an
		// empty middle row; a null string throws.
		String[] mTickets = tickets.split(",");
		UserTicketAdapter adapter = new UserTicketAdapter(context, mTickets);
		list_ticket.setAdapter(adapter);

		// Runs before the constructor returns, so the caller does not need to call show.
		showDialogBottom(0.5f);

	}

	public void setaDialogOperate(AbstractDialogOperate aDialogOperate) {
		this.aDialogOperate = aDialogOperate;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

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
		lp.dimAmount = alpha; // 设置对话框背景蒙版透明度
		lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度（设置为手机屏幕宽度）
		window.setAttributes(lp);
		this.show();
	}

}
