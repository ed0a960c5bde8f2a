/*
 * Builds a six-digit code from taps on an on-screen keypad. onViewClick first maps the tapped id
 * to a digit by its index in KEY_IDS, then handles delete, cancel and confirm. mPassword is the
 * only state, and updateBoxes redraws all six boxes from its length after each change. Cancel
 * finishes without setting a result.
 */
package com.lq.luckeys.activity;

import android.view.View;
import android.widget.TextView;

import com.lq.luckeys.R;
import com.lq.luckeys.util.ToastUtils;

/**
 * Entry of the 6-digit payment password on an in-app keypad. The digits fill the boxes masked;
 * confirming needs all six. There is no backend call for the password yet: confirming returns
 * RESULT_OK to a caller that asks for a result.
 */
public class PayPasswordActivity extends BaseActivity {

	private static final int PASSWORD_LENGTH = 6;

	/**
	 * Box i shows whether digit i has been typed, so this array needs exactly PASSWORD_LENGTH
	 * entries in screen order.
	 */
	private static final int[] BOX_IDS = { R.id.pay_box1, R.id.pay_box2, R.id.pay_box3,
			R.id.pay_box4, R.id.pay_box5, R.id.pay_box6 };

	/** The keys in digit order: KEY_IDS[n] types n. */
	private static final int[] KEY_IDS = { R.id.pay_keyboard_zero, R.id.pay_keyboard_one,
			R.id.pay_keyboard_two, R.id.pay_keyboard_three, R.id.pay_keyboard_four,
			R.id.pay_keyboard_five, R.id.pay_keyboard_sex, R.id.pay_keyboard_seven,
			R.id.pay_keyboard_eight, R.id.pay_keyboard_nine };

	private TextView[] mBoxes = new TextView[PASSWORD_LENGTH];
	private StringBuilder mPassword = new StringBuilder();

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_pay_password);
	}

	@Override
	public void beforeInitView() {
	}

	@Override
	public void initView() {
		for (int i = 0; i < PASSWORD_LENGTH; i++) {
			mBoxes[i] = (TextView) findViewById(BOX_IDS[i]);
		}
		for (int id : KEY_IDS) {
			findViewById(id).setOnClickListener(this);
		}
		findViewById(R.id.pay_keyboard_del).setOnClickListener(this);
		findViewById(R.id.pay_keyboard_space).setOnClickListener(this);
		findViewById(R.id.pay_cancel).setOnClickListener(this);
		findViewById(R.id.pay_sure).setOnClickListener(this);
	}

	@Override
	public void afterInitView() {
	}

	@Override
	public void onViewClick(View v) {
		int id = v.getId();
		// Digit keys are checked before the switch and return at once, so a seventh digit tap is
		// ignored rather than reaching the switch.
		for (int digit = 0; digit < KEY_IDS.length; digit++) {
			if (id == KEY_IDS[digit]) {
				if (mPassword.length() < PASSWORD_LENGTH) {
					mPassword.append(digit);
					updateBoxes();
				}
				return;
			}
		}
		switch (id) {
		case R.id.pay_keyboard_del:
			// Delete on an empty entry does nothing.
			if (mPassword.length() > 0) {
				mPassword.deleteCharAt(mPassword.length() - 1);
				updateBoxes();
			}
			break;
		case R.id.pay_cancel:
			finish();
			break;
		case R.id.pay_sure:
			// With four digits typed, confirm only shows a toast and keeps the entry.
			if (mPassword.length() < PASSWORD_LENGTH) {
				ToastUtils.show(this, "请输入6位支付密码");
			} else {
				setResult(RESULT_OK);
				finish();
			}
			break;
		default:
			// The space key types nothing.
			break;
		}
	}

	private void updateBoxes() {
		for (int i = 0; i < PASSWORD_LENGTH; i++) {
			// With three digits typed, boxes 0 to 2 show the mark and boxes 3 to 5 are cleared, so
			// a delete also blanks the freed box.
			mBoxes[i].setText(i < mPassword.length() ? "●" : "");
		}
	}
}
