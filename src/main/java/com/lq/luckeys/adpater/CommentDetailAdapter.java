/*
 * Lists at most two comments, each with the commenter's avatar, nickname, a friendly creation time
 * and the comment text. The adapter itself is the click listener for every avatar. getView stores
 * the row position in the avatar's keyed tag. onClick reads it back and opens UserInfoActivity for
 * that commenter's uuid.
 */
package com.lq.luckeys.adpater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lq.luckeys.R;
import com.lq.luckeys.activity.UserInfoActivity;
import com.lq.luckeys.bean.CommentUserBean;
import com.lq.luckeys.support.app.ImageLoader;
import com.lq.luckeys.util.DateUtils;
import com.lq.luckeys.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommentDetailAdapter extends BaseListAdapter implements View.OnClickListener {

    private List<CommentUserBean> mData;
    private Context context;

    public CommentDetailAdapter(Context context) {
        this.context = context;
        mData = new ArrayList<>();
    }

    /**
     * The given list is kept by reference. Only its first two entries are ever shown, because of
     * the cap in getCount.
     */
    public void setData(List<CommentUserBean> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Caps the row count at two: 5 comments give 2, 1 gives 1, an empty list gives 0.
        return mData.size() <= 2 ? mData.size() : 2;
    }

    @Override
    public CommentUserBean getItem(int position) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_comment_detail, null);
            holder.iv_comment_avater = (CircleImageView) convertView.findViewById(R.id.iv_comment_avater);
            holder.tv_comment_name = (TextView) convertView.findViewById(R.id.tv_comment_name);
            holder.tv_comment_time = (TextView) convertView.findViewById(R.id.tv_comment_time);
            holder.tv_comment_content = (TextView) convertView.findViewById(R.id.tv_comment_content);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        CommentUserBean betcmtbean = getItem(position);
        holder.tv_comment_name.setText(betcmtbean.getNickName());
        // DateUtils turns the stored creation date into friendly text.
        holder.tv_comment_time.setText(DateUtils.getFriendlyTime(betcmtbean.getCreateDate()));
        holder.tv_comment_content.setText(betcmtbean.getDescri());
        // The row position is kept under a keyed tag: Glide uses the view's plain tag.
        holder.iv_comment_avater.setTag(R.id.iv_comment_avater, position);
        // The same adapter instance is set as the listener on every avatar, so onClick must tell
        // rows apart by the tag, not by the listener.
        holder.iv_comment_avater.setOnClickListener(this);
        // The avatar image is requested only when a head URL is present.
        if (!TextUtils.isEmpty(betcmtbean.getUserHead())) {
            ImageLoader.loadQiNiuRoundImage(betcmtbean.getUserHead(), holder.iv_comment_avater);
        }
        return convertView;
    }

    public class Holder {
        private CircleImageView iv_comment_avater;
        private TextView tv_comment_name;
        private TextView tv_comment_time;
        private TextView tv_comment_content;
    }

    /**
     * position must be below getCount, since getItem indexes mData directly. The activity is
     * started from the adapter's context with the uuid under the extra key "betuseruuid".
     */
    private void getUserInfo(int position) {
        Intent i = new Intent(context, UserInfoActivity.class);
        i.putExtra("betuseruuid", getItem(position).getUserUuid());
        context.startActivity(i);
    }

    /**
     * Reads the row position that getView keeps under the avatar's keyed tag.
     */
    @Override
    public void onClick(View arg0) {
        // Only avatar clicks are handled; a click from any other view id is ignored.
        if (arg0.getId() == R.id.iv_comment_avater) {
            // The position was stored as an autoboxed Integer, and this cast unboxes it.
            int position = (int) arg0.getTag(R.id.iv_comment_avater);
            getUserInfo(position);
        }
    }
}
