/*
 * Lists shop addresses, each row showing a name, an address, a distance label and a phone icon.
 * getView reuses rows through a Holder stored as the view's tag, and updateItem fills them from
 * the bean at that position. Tapping the phone icon reads the number from its tag and passes it to
 * AppTool to place the call.
 */
package com.lq.luckeys.adpater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lq.luckeys.R;
import com.lq.luckeys.bean.ShopAddressBean;
import com.lq.luckeys.support.app.AppTool;

import java.util.ArrayList;
import java.util.List;

public class ShopListAdapter extends BaseListAdapter {
    private Context context;
    private List<ShopAddressBean> mShopAddressBeans = new ArrayList<ShopAddressBean>();

    public ShopListAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference: addData then appends to it.
     */
    public void setData(List<ShopAddressBean> shopAddressBeans) {
        mShopAddressBeans = shopAddressBeans;
        notifyDataSetChanged();
    }

    public void addData(List<ShopAddressBean> data) {
        mShopAddressBeans.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mShopAddressBeans.size();
    }

    @Override
    public ShopAddressBean getItem(int position) {
        return mShopAddressBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Views are looked up only when a row is first inflated; a recycled row gets its Holder
        // back from the tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_shop_detail, null);
            holder.tv_place_name = (TextView) convertView
                    .findViewById(R.id.tv_place_name);
            holder.tv_place_address = (TextView) convertView
                    .findViewById(R.id.tv_place_address);
            holder.tv_distance = (TextView) convertView
                    .findViewById(R.id.tv_distance);
            holder.iv_phone = (ImageView) convertView.findViewById(R.id.iv_phone);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        updateItem(position, holder);
        return convertView;
    }

    private void updateItem(int position, Holder holder) {
        ShopAddressBean addressBean = mShopAddressBeans.get(position);
        // The distance is treated as metres. Values under 1000 show as "<1km". Larger values are
        // divided by 1000 and cut to one decimal place, so 2345 becomes "2.345" and then "2.3km".
        if (addressBean.getDistance() < 1000) {
            holder.tv_distance.setText("<1km");
        } else {
            String distance = String.valueOf((addressBean.getDistance() / 1000f));
            // Keeping one character past the dot truncates rather than rounds, so 1999 gives
            // "1.9km", not "2.0km".
            holder.tv_distance.setText(distance.substring(0, distance.indexOf(".") + 2) + "km");
        }

        holder.tv_place_name.setText(addressBean.getShopDetailsName());
        holder.tv_place_address.setText(addressBean.getAddress());
        // The number is tagged again on every bind because rows are recycled, and the click
        // handler reads it from the tag rather than from addressBean.
        holder.iv_phone.setTag(addressBean.getTel());
        // A new listener is set on each bind and replaces the one left on the recycled icon.
        holder.iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tel = (String) view.getTag();
                AppTool.getInstance().callUp(context, tel);
            }
        });
    }

    public class Holder {
        private TextView tv_place_address;
        private TextView tv_distance;
        private TextView tv_place_name;
        private ImageView iv_phone;
    }
}
