/*
 * Binds a list of PayInfoResultBean payment records to list rows. Each row shows a payment-channel
 * label, a formatted pay time and the trade amount. Callers replace, append to or empty the
 * backing list with setData, addData and clearData, and each of these notifies the list to redraw.
 * getView reuses rows through a Holder kept in the row's tag, and updateItem fills the three text
 * views.
 */
package com.lq.luckeys.adpater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lq.luckeys.R;
import com.lq.luckeys.bean.PayInfoResultBean;
import com.lq.luckeys.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Row data lives only in mData. getCount, getItem and updateItem all index into it, so every
 * change must go through a method that calls notifyDataSetChanged.
 */
public class TradingRecodeAdapter extends BaseListAdapter{
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<PayInfoResultBean> mData = new ArrayList<PayInfoResultBean>();

    public TradingRecodeAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<PayInfoResultBean> data) {
        // Keeps the caller's list object rather than a copy, so later addData and clearData calls
        // change that same list. A null list makes the next getCount throw a NullPointerException.
        mData = data;
        notifyDataSetChanged();
    }

    public void addData(List<PayInfoResultBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }
    
    public void clearData(){
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public PayInfoResultBean getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        Holder holder;
        // A null convertView means no row is available for reuse. A new row is inflated with no
        // parent, and its three views are looked up once and cached in a Holder tag, so reused
        // rows skip findViewById.
        if (convertView == null) {
            holder = new Holder();
            convertView = mLayoutInflater.inflate(R.layout.listitem_trading_recode, null);
            holder.tvRecodetype = (TextView) convertView.findViewById(R.id.tv_recode_type);
            holder.tvRecodeTime = (TextView) convertView.findViewById(R.id.tv_recode_time);
            holder.tvMoney      = (TextView) convertView.findViewById(R.id.tv_recode_money);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        updateItem(position, holder);
        return convertView;
    }

    private void updateItem(int position, Holder holder) {
        PayInfoResultBean bean = mData.get(position);
        // Only the two trade types "WX" and "ZFB" set the label. Any other value leaves the label
        // untouched, so a reused row keeps its previous item's text. A null trade type throws a
        // NullPointerException.
        if(bean.getTradeType().equals("WX"))
        {
            holder.tvRecodetype.setText("微信");
        }else if(bean.getTradeType().equals("ZFB"))
        {
            holder.tvRecodetype.setText("支付宝");
        }
        // payTime must be the decimal text of a long. Null or non-numeric text throws a
        // NumberFormatException from Long.parseLong before DateUtils is called.
        holder.tvRecodeTime.setText(DateUtils.format("yyyy-MM-dd HH:mm:ss",Long.parseLong(bean.getPayTime())));
        holder.tvMoney.setText(bean.getTradeMoney());
    }

    /**
     * Holds the three looked-up TextViews for one row. It is stored as that row's tag.
     */
    public class Holder {
        private TextView tvRecodetype;
        private TextView tvRecodeTime;
        private TextView tvMoney;
    }
}
