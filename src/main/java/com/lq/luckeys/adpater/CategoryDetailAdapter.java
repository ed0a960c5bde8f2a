/*
 * Shows rows from share_collection_item, each with an image, a type icon, a name, an address and a
 * period. The row content is chosen only by position parity from fixed drawables and fixed
 * strings, not from the PageBean items. The row count comes from the size of mData. Recycled rows
 * are reused through a Holder stored in the view tag.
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
import com.lq.luckeys.bean.PageBean;

import java.util.ArrayList;
import java.util.List;

public class CategoryDetailAdapter extends BaseListAdapter {
    private Context mContext;
    private List<PageBean> mData = new ArrayList<>();
    private LayoutInflater mLayoutInflater;

    public CategoryDetailAdapter(Context mContext) {
        this.mContext = mContext;
        // The inflater is created once per adapter and reused for every row, instead of being
        // looked up on each getView call.
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public PageBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id does not follow an item if the list order changes.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Views are looked up only when a new row is inflated; recycled rows reuse the five cached
        // views from the tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = mLayoutInflater.inflate(R.layout.share_collection_item, null);
            holder.ivCollection = (ImageView) convertView.findViewById(R.id.iv_collection);
            holder.ivActivityType = (ImageView) convertView.findViewById(R.id.iv_activity_type);
            holder.tvActivityName = (TextView) convertView.findViewById(R.id.tv_activity_name);
            holder.tvActivityAddress = (TextView) convertView.findViewById(R.id.tv_activity_address);
            holder.tvActivityTime = (TextView) convertView.findViewById(R.id.tv_activity_time);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Even positions show the first fixed set and odd positions the second, so positions 0 and
        // 2 look alike, as do 1 and 3. Both branches set all five views, so a recycled row never
        // keeps another row's content.
        if (position % 2 == 0) {
            holder.ivCollection.setImageResource(R.drawable.test_img_home);
            holder.ivActivityType.setImageResource(R.drawable.type_movie);
            holder.tvActivityName.setText("[电影票]大圣归来");
            holder.tvActivityAddress.setText("深圳保利影院（大中华）");
            holder.tvActivityTime.setText("2015.7.10至2015.8.15");
        } else {
            holder.ivCollection.setImageResource(R.drawable.test_img_ice);
            holder.ivActivityType.setImageResource(R.drawable.type_eat);
            holder.tvActivityName.setText("冰雪世界门票");
            holder.tvActivityAddress.setText("深圳南山世界之窗");
            holder.tvActivityTime.setText("2015.11.1至2015.11.15");
        }
        return convertView;
    }


    /**
     * Caches the five child views found once per inflated row.
     */
    public class Holder {
        private ImageView ivCollection;
        private ImageView ivActivityType;
        private TextView tvActivityName;
        private TextView tvActivityAddress;
        private TextView tvActivityTime;
    }
}
