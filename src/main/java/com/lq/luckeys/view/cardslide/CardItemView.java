/*
 * A card row view that shows one BetCodeBean's code, activity name and activity time, with a
 * toggle mirroring the bean's checked flag. fillData binds a bean and stores it as the toggle's
 * tag. When the toggle changes, onCheckedChanged writes the new state back into that tagged bean
 * and then notifies the OnRefreshListener, if one is set.
 */
package com.lq.luckeys.view.cardslide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lq.luckeys.R;
import com.lq.luckeys.bean.BetCodeBean;
import com.lq.luckeys.support.app.AppTool;
import com.lq.luckeys.util.LogUtil;
import com.lq.luckeys.util.ToastUtils;

@SuppressLint("NewApi")
public class CardItemView extends LinearLayout implements
		CompoundButton.OnCheckedChangeListener, View.OnClickListener {

	private TextView tvBetNum;
	private TextView tvActivityName;
	private TextView tvActivityTime;
	private ToggleButton tbSelectCode;

	public CardItemView(Context context) {
		this(context, null);
	}

	public CardItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CardItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Inflates the layout into this view itself, so the findViewById lookups below must come
		// after it.
		inflate(context, R.layout.carditem_bet, this);
		tvBetNum = (TextView) findViewById(R.id.tv_bet_num);
		tvActivityName = (TextView) findViewById(R.id.tv_activity_name);
		tvActivityTime = (TextView) findViewById(R.id.tv_activity_time);
		tbSelectCode = (ToggleButton) findViewById(R.id.tb_select_code);
		// Registered before any bean is bound; until fillData sets the tag, state changes are
		// ignored by the null check in onCheckedChanged.
		tbSelectCode.setOnCheckedChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		ToastUtils.show(getContext(), "onClick");
	}

	public void fillData(BetCodeBean itemData) {
		String code = itemData.getCode();
		tvBetNum.setText(code);
		tvActivityName.setText(itemData.getActivityName());
		tvActivityTime.setText(AppTool.getInstance().getActivityTime(
				itemData.getStartDate(), itemData.getEndDate()));
		// The tag must be set before setChecked, because setChecked fires onCheckedChanged when
		// the state differs and that handler reads this tag. The change is then written to the new
		// bean, and the refresh listener may run during binding.
		tbSelectCode.setTag(itemData);
		if (itemData.isChecked()) {
			tbSelectCode.setChecked(true);
		} else {
			tbSelectCode.setChecked(false);
		}

	}

	public interface OnRefreshListener {
		public void onRefresh();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		LogUtil.log("Debug", "onCheckedChanged");
		BetCodeBean betCodeBean = (BetCodeBean) buttonView.getTag();
		// With no bound bean there is nothing to update, so the listener is not called either.
		if (betCodeBean != null) {
			if (isChecked) {
				betCodeBean.setChecked(true);
			} else {
				betCodeBean.setChecked(false);
			}
			if (mOnRefreshListener != null) {
				mOnRefreshListener.onRefresh();
			}
		}
	}

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		this.mOnRefreshListener = onRefreshListener;
	}

	private OnRefreshListener mOnRefreshListener;

}
