/*
 * Dialog subclass whose only constructor requires a theme resource id.
 */
package com.lq.luckeys.view.dialog;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog{

	public BaseDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	
}
