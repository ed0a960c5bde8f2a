/*
 * Backs a list of past search keywords: setData supplies the list, getView binds each keyword to a
 * recycled row, and tapping a row's close icon removes that entry. The close icon carries its row
 * position as a tag. onClick reads that tag back, and deleteItem reports the keyword to the
 * optional OnDeleteListener, then drops it from the held list and refreshes.
 */
package com.lq.luckeys.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lq.luckeys.R;
import com.lq.luckeys.bean.SearchKeyword;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends BaseListAdapter implements View.OnClickListener {

    private Context                context;
    private List<SearchKeyword>    mData         = new ArrayList<SearchKeyword>();
    private OnDeleteListener       mOnDeleteListener;

    public SearchHistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list is ignored, so mData is never null. A non-null list is kept by reference, so
     * deleting a row also removes it from the caller's list.
     */
    public void setData(List<SearchKeyword> data) {
        if (data != null) {
            mData = data;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public SearchKeyword getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;

        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_search_history, null);
            holder.tvSearchName = (TextView) convertView.findViewById(R.id.tv_search_name);
            holder.ivSearchClose = (ImageView) convertView.findViewById(R.id.iv_search_close);
            // The listener is attached only when a row is first inflated; the position tag set on
            // each bind is what tells the shared onClick which row was tapped.
            holder.ivSearchClose.setOnClickListener(this);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        SearchKeyword searchKeyword = getItem(position);
        holder.tvSearchName.setText(searchKeyword.getKeyword());

        // This tag is set again on every bind because a recycled row moves to a new position, and
        // a stale tag would delete a different keyword.
        holder.ivSearchClose.setTag(position);

        return convertView;
    }

    @Override
    public void onClick(View view) {
        int postion = (Integer) view.getTag();
        deleteItem(postion);
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        mOnDeleteListener = onDeleteListener;
    }

    protected void deleteItem(int postion) {
        if (mOnDeleteListener != null) {
            // The listener is told first, because getItem can only fetch the keyword while it is
            // still in the list.
            mOnDeleteListener.onDelete(getItem(postion));
        }

        mData.remove(postion);
        notifyDataSetChanged();
    }

    public interface OnDeleteListener {
        public void onDelete(SearchKeyword searchKeyword);
    }

    public class Holder {
        private TextView  tvSearchName;
        private ImageView ivSearchClose;
    }
}
