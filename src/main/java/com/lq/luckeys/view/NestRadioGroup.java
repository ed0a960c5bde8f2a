/*
 * Finds RadioButtons in each subtree added to this layout and gives every one the same listener. A
 * button turning checked calls setCheckedId, which unchecks the previous button, found by id, and
 * records the new one. mProtectFromCheckedChange keeps that uncheck from coming back through the
 * listener. The only state is the checked id; no list of buttons is kept.
 */
package com.lq.luckeys.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * LinearLayout that works as a RadioGroup for the RadioButtons anywhere among its descendants, so
 * the buttons can sit in nested layouts. One button at a time is checked; when the user checks
 * another, the listener gets that button's id.
 */
public class NestRadioGroup extends LinearLayout {

	private int mCheckedId = View.NO_ID;
	/**
	 * True only while setCheckedId unchecks the old button.
	 */
	private boolean mProtectFromCheckedChange;
	private OnCheckedChangeListener mOnCheckedChangeListener;

	private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Unchecks are ignored: the group learns of changes only from a button becoming
			// checked.
			if (mProtectFromCheckedChange || !isChecked) {
				return;
			}
			setCheckedId(buttonView.getId());
		}
	};

	public NestRadioGroup(Context context) {
		this(context, null);
	}

	public NestRadioGroup(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NestRadioGroup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Buttons are taken in when their subtree is added to this layout directly.
		setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
			@Override
			public void onChildViewAdded(View parent, View child) {
				attach(child);
			}

			@Override
			public void onChildViewRemoved(View parent, View child) {
			}
		});
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		mOnCheckedChangeListener = listener;
	}

	/** Takes in the RadioButtons of a subtree; a checked one becomes the group's choice. */
	private void attach(View view) {
		if (view instanceof RadioButton) {
			if (view.getId() == View.NO_ID) {
				// A generated id lets the group find the button again with findViewById and report
				// it to the listener.
				view.setId(View.generateViewId());
			}
			RadioButton button = (RadioButton) view;
			button.setOnCheckedChangeListener(mChildListener);
			if (button.isChecked()) {
				setCheckedId(button.getId());
			}
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				attach(group.getChildAt(i));
			}
		}
	}

	private void setCheckedId(int id) {
		// Nothing is unchecked when no button was checked or when the same button is checked
		// again.
		if (mCheckedId != View.NO_ID && mCheckedId != id) {
			View old = findViewById(mCheckedId);
			if (old instanceof RadioButton) {
				mProtectFromCheckedChange = true;
				((RadioButton) old).setChecked(false);
				mProtectFromCheckedChange = false;
			}
		}
		mCheckedId = id;
		// The listener hears every call, including a button found already checked in attach.
		if (mOnCheckedChangeListener != null) {
			mOnCheckedChangeListener.onCheckedChanged(this, id);
		}
	}

	public interface OnCheckedChangeListener {
		public void onCheckedChanged(NestRadioGroup group, int checkedId);
	}
}
