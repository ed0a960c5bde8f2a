/*
 * Shows a stack of bet-code cards for one activity. Each card has the code, the activity's name
 * and time span, and a toggle that marks the code as selected. The checked state lives in each
 * BetCodeBean. getView tags the toggle with its row's bean and sets the toggle from it.
 * onCheckedChanged writes changes back to that bean and then calls the optional OnRefreshListener
 * so the owner can react to the new selection.
 */
package com.lq.luckeys.adpater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lq.luckeys.R;
import com.lq.luckeys.bean.BetCodeBean;
import com.lq.luckeys.bean.DetailBean;
import com.lq.luckeys.support.app.AppTool;

import java.util.List;

public class StackViewAdapter extends BaseListAdapter implements CompoundButton.OnCheckedChangeListener {

    private LayoutInflater    mLayoutInflater;
    private List<BetCodeBean> mData;
    /**
     * Shared by every card; its name and dates fill each row.
     */
    private DetailBean        mDetailBean;
    private OnRefreshListener mOnRefreshListener;

    /**
     * Keeps the given list and detail bean by reference, so toggling changes the caller's
     * BetCodeBean objects directly.
     */
    public StackViewAdapter(Context context, DetailBean detailBean,
            List<BetCodeBean> data) {
        mLayoutInflater = LayoutInflater.from(context);
        mDetailBean = detailBean;
        this.mData = data;
    }

    public void setData(List<BetCodeBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public BetCodeBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;

        if (convertView == null) {
            holder = new Holder();
            convertView = mLayoutInflater.inflate(R.layout.carditem_bet, null);
            holder.tvBetNum = (TextView) convertView.findViewById(R.id.tv_bet_num);
            holder.tvActivityName = (TextView) convertView.findViewById(R.id.tv_activity_name);
            holder.tvActivityTime = (TextView) convertView.findViewById(R.id.tv_activity_time);
            holder.tbSelectCode = (ToggleButton) convertView.findViewById(R.id.tb_select_code);
            // Attached once at inflation, so it stays active while the row is rebound below.
            holder.tbSelectCode.setOnCheckedChangeListener(this);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        BetCodeBean betCodeBean = getItem(position);

        String code = getItem(position).getCode();
        holder.tvBetNum.setText(code);
        holder.tvActivityName.setText(mDetailBean.getActivityName());
        holder.tvActivityTime.setText(AppTool.getInstance().getActivityTime(
                mDetailBean.getStartDate(), mDetailBean.getEndDate()));
        // The tag must be set before setChecked. If the state changes, setChecked fires
        // onCheckedChanged, which reads this tag, writes the same value back to the bean and calls
        // onRefresh.
        holder.tbSelectCode.setTag(betCodeBean);

        if (betCodeBean.isChecked()) {
            holder.tbSelectCode.setChecked(true);
        } else {
            holder.tbSelectCode.setChecked(false);
        }
        return convertView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The bean comes from the tag, so it is whichever code this recycled toggle was last bound
        // to.
        BetCodeBean betCodeBean = (BetCodeBean) buttonView.getTag();
        if (isChecked) {
            betCodeBean.setChecked(true);
        } else {
            betCodeBean.setChecked(false);
        }

        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh();
        }
    }
    
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        mOnRefreshListener = onRefreshListener;
    }

    public static interface OnRefreshListener {
        public void onRefresh();
    }

    public class Holder {
        TextView     tvBetNum;
        TextView     tvActivityName;
        TextView     tvActivityTime;
        ToggleButton tbSelectCode;
    }
}
