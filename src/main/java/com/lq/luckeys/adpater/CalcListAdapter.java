/*
 * Binds a list of LastFiftyList entries to rows of listitem_calc_detail, each showing a creation
 * time, a nickname and a code string built from that time. setData swaps in a new list and
 * refreshes the view. getView reuses recycled rows through a Holder kept in the row's tag, then
 * updateItem fills the three text views.
 */
package com.lq.luckeys.adpater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lq.luckeys.R;
import com.lq.luckeys.bean.LastFiftyList;

import java.util.ArrayList;
import java.util.List;

public class CalcListAdapter extends BaseListAdapter {
    private Context mContext;
    private List<LastFiftyList> mLastFiftyLists = new ArrayList<>();

    public CalcListAdapter(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * The caller's list is stored as is, not copied. A null list would make getCount throw.
     */
    public void setData(List<LastFiftyList> mLastFiftyLists) {
        this.mLastFiftyLists = mLastFiftyLists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mLastFiftyLists.size();
    }

    @Override
    public LastFiftyList getItem(int position) {
        return mLastFiftyLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A new row is inflated only when no recycled view is offered; otherwise the cached Holder
        // skips the findViewById lookups.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_calc_detail, null);
            holder.bet_time = (TextView) convertView.findViewById(R.id.bet_time);
            holder.bet_code = (TextView) convertView.findViewById(R.id.bet_code);
            holder.bet_name = (TextView) convertView.findViewById(R.id.bet_name);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        updateItem(position, holder);
        return convertView;
    }

    private void updateItem(int position, Holder holder) {
        LastFiftyList lastFiftyList = mLastFiftyLists.get(position);
        if (lastFiftyList != null) {
            String[] time = lastFiftyList.getDateCreated().split(" ");
            holder.bet_time.setText(time[0] + " " + time[1]);
            holder.bet_name.setText(lastFiftyList.getNickName());
            String[] date1 = lastFiftyList.getDateCreated().split(" ");
            // The second part must hold three colon-separated fields. For a second part "12:34:56"
            // and third part "789", the code reads "→123456789".
            String[] date2 = date1[1].split(":");
            holder.bet_code.setText("→" + date2[0] + date2[1] + date2[2] + date1[2]);
        }
    }


    public class Holder {
        public TextView bet_time;
        public TextView bet_code;
        public TextView bet_name;
    }

}
