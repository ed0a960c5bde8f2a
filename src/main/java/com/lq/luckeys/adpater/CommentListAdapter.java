/*
 * Binds CommentBean rows and acts as the shared click listener for their avatars. getView stores
 * each row's position on the avatar under the R.id.iv_avater key. onClick reads that position
 * back, looks up the comment and opens UserInfoActivity with the commenter's uuid. The list is the
 * one the caller passes, replaced only when setData gets a non-null list.
 */
package com.lq.luckeys.adpater;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lq.luckeys.R;
import com.lq.luckeys.activity.UserInfoActivity;
import com.lq.luckeys.bean.CommentBean;
import com.lq.luckeys.support.app.ImageLoader;
import com.lq.luckeys.util.DateUtils;

import java.util.List;

/**
 * All comments of an activity: avatar, nickname, time and text. Tapping the avatar opens the
 * commenter's profile.
 */
public class CommentListAdapter extends BaseListAdapter implements View.OnClickListener {

	private Context context;
	private List<CommentBean> mData;

	public CommentListAdapter(Context context, List<CommentBean> data) {
		this.context = context;
		this.mData = data;
	}

	/** Replaces the rows; a null list is ignored and the current rows stay. */
	public void setData(List<CommentBean> data) {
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
	public CommentBean getItem(int position) {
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
			convertView = LayoutInflater.from(context).inflate(R.layout.listitem_comment, parent, false);
			holder.ivAvater = (ImageView) convertView.findViewById(R.id.iv_avater);
			holder.tvCommentName = (TextView) convertView.findViewById(R.id.tv_comment_name);
			holder.tvCommentTime = (TextView) convertView.findViewById(R.id.tv_comment_time);
			holder.tvCommentContent = (TextView) convertView.findViewById(R.id.tv_comment_content);
			// One listener instance serves every avatar; the position tag set on each bind tells
			// the rows apart.
			holder.ivAvater.setOnClickListener(this);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		CommentBean comment = getItem(position);
		holder.tvCommentName.setText(comment.getNickName());
		// createDate is text and goes as it is to DateUtils.getFriendlyTime.
		holder.tvCommentTime.setText(DateUtils.getFriendlyTime(comment.getCreateDate()));
		holder.tvCommentContent.setText(comment.getDescri());
		// The row position is kept under a keyed tag: Glide uses the view's plain tag.
		holder.ivAvater.setTag(R.id.iv_avater, position);
		// Empty or null heads show the default drawable, which also clears the avatar a recycled
		// row last showed.
		if (TextUtils.isEmpty(comment.getUserHead())) {
			holder.ivAvater.setImageResource(R.drawable.moren);
		} else {
			ImageLoader.loadQiNiuRoundImage(comment.getUserHead(), holder.ivAvater);
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
		// The tag is rewritten on every bind, so it holds the row the avatar shows now; a tap on
		// the third row reads 2.
		int position = (Integer) v.getTag(R.id.iv_avater);
		Intent intent = new Intent(context, UserInfoActivity.class);
		// UserInfoActivity receives the commenter's uuid under the key betuseruuid.
		intent.putExtra("betuseruuid", getItem(position).getUserUuid());
		context.startActivity(intent);
	}

	public class Holder {
		private ImageView ivAvater;
		private TextView tvCommentName;
		private TextView tvCommentTime;
		private TextView tvCommentContent;
	}
}
