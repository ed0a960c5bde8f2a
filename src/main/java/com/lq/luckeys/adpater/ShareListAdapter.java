/*
 * Renders a feed of prize-share posts. Each row shows the poster, their comment and images, the
 * linked activity and its time, and any reader comments. It also has a like button and, for a
 * winner who has not yet posted, an add-share button. getView inflates a fresh row and updateItem
 * fills it, tagging each clickable view with the data its click needs: the whole bean, an activity
 * id, a user id or the image URL array. The shared onClick switches on the view id, casts that tag
 * back and either opens the matching screen or sends a like through MainActivity, whose callback
 * restyles the tapped view.
 */
package com.lq.luckeys.adpater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lq.luckeys.R;
import com.lq.luckeys.activity.AddShareActivity;
import com.lq.luckeys.activity.CommentDetailActivity;
import com.lq.luckeys.activity.DetailActivity;
import com.lq.luckeys.activity.ImagePagerActivity;
import com.lq.luckeys.activity.MainActivity;
import com.lq.luckeys.activity.UserInfoActivity;
import com.lq.luckeys.activity.WebViewActivity;
import com.lq.luckeys.bean.PageBean;
import com.lq.luckeys.bean.ShareDetailBean;
import com.lq.luckeys.bean.ShareListCommentBean;
import com.lq.luckeys.support.app.ImageLoader;
import com.lq.luckeys.util.DateUtils;
import com.lq.luckeys.util.UIUtil;

import java.util.List;

/***
 * ShareAdapter-分享适配器
 */
public class ShareListAdapter extends BaseListAdapter implements View.OnClickListener {

    /**
     * Used to inflate rows, build views, read resources and start activities; addPraise also
     * requires it to be a MainActivity.
     */
    private Context                              context;
    private List<ShareDetailBean> mShareDetailBeans;


    /**
     * The given list is kept by reference and is later cleared and refilled in place by setData,
     * addData and clearData, so the caller's list changes with the adapter.
     */
    public ShareListAdapter(Context context,List<ShareDetailBean> shareDetailBeans) {
        super();
        this.context = context;
        this.mShareDetailBeans=shareDetailBeans;
    }


    /**
     * Copies the new items into the held list instead of swapping the reference, so whoever shares
     * that list sees the new contents.
     */
    public void setData(List<ShareDetailBean> shareDetailBeans){
        mShareDetailBeans.clear();
        mShareDetailBeans.addAll(shareDetailBeans);
        notifyDataSetChanged();
    }

    /**
     * Appends further items after the current rows, for example the next page of results.
     */
    public void addData(List<ShareDetailBean> data) {
        mShareDetailBeans.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        mShareDetailBeans.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mShareDetailBeans.size();
    }

    @Override
    public ShareDetailBean getItem(int position) {
        return mShareDetailBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on each call and convertView is ignored, so every view reference,
        // tag and listener below belongs only to this position.
        Holder holder = new Holder();
        convertView = LayoutInflater.from(context).inflate(R.layout.listitem_share_web, null);
        holder.img_share_thumb = (TextView) convertView.findViewById(R.id.img_share_thumb);
        holder.img_share_reply = (ImageView) convertView.findViewById(R.id.img_share_reply);
        holder.img_share_add = (ImageView) convertView.findViewById(R.id.img_share_add);
        holder.ll_share_activity = (LinearLayout) convertView.findViewById(R.id.ll_share_activity);
        holder.img_userHead = (ImageView) convertView.findViewById(R.id.img_userhead);
        holder.text_nickname = (TextView) convertView.findViewById(R.id.text_nickname);
        holder.tv_win_tittle = (TextView) convertView.findViewById(R.id.tv_win_tittle);
        holder.tv_explain = (TextView) convertView.findViewById(R.id.tv_explain);
        holder.tv_activity_name = (TextView) convertView.findViewById(R.id.tv_activity_name);
        holder.img_activity_pic = (ImageView) convertView.findViewById(R.id.img_activity_pic);
        holder.share_time = (TextView) convertView.findViewById(R.id.share_time);
        holder.ll_coments = (LinearLayout) convertView.findViewById(R.id.ll_coments);
        holder.view_line = (View) convertView.findViewById(R.id.view_line);
        holder.ll_img_brower=(LinearLayout) convertView.findViewById(R.id.ll_img_brower);
        // All four controls share this adapter's onClick, which tells them apart by view id.
        holder.img_share_thumb.setOnClickListener(this);
        holder.img_share_reply.setOnClickListener(this);
        holder.img_share_add.setOnClickListener(this);
        holder.ll_share_activity.setOnClickListener(this);
        updateItem(position, holder);
        return convertView;
    }

    /**
     * View references for one row, filled by getView and read by updateItem.
     */
    public class Holder {
        private TextView  img_share_thumb;
        private ImageView img_share_reply;
        private ImageView img_userHead;
        private TextView  text_nickname;
        private TextView  tv_win_tittle;
        private TextView  tv_explain;
        private ImageView img_activity_pic;
        private TextView  tv_activity_name;
        private TextView  share_time;
        private ImageView img_share_add;
        private LinearLayout ll_coments;
        private LinearLayout ll_img_brower;
        private View view_line;
        private LinearLayout ll_share_activity;
        private GridView grid_img;
    }

    private void updateItem(int position, Holder holder) {
        ShareDetailBean shareDetailBean = mShareDetailBeans.get(position);
        // The like and add-share buttons carry the whole bean, but the reply button carries only
        // the activity id. onClick casts each tag back to exactly these types.
        holder.img_share_thumb.setTag(shareDetailBean);
        holder.img_share_add.setTag(shareDetailBean);
        holder.img_share_reply.setTag(shareDetailBean.getActivityUuid());
        if(!TextUtils.isEmpty(shareDetailBean.getCommentImages())){
            // Image URLs are joined by semicolons, so "a.jpg;b.jpg" gives two thumbnails. A value
            // made only of separators, such as ";;", splits to an empty array and the strip is
            // hidden.
            String[] commentImgs=shareDetailBean.getCommentImages().split(";");
            if(commentImgs.length>0){
                holder.ll_img_brower.setVisibility(View.VISIBLE);
                for(int i=0;i<commentImgs.length;i++){
                    ImageView  imageView=new ImageView(context);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    ImageLoader.loadQiNiuImage(commentImgs[i], imageView);
                    // 80dp is converted to pixels for the screen density and used for both sides,
                    // so each thumbnail is square.
                    int width=UIUtil.dp2px(80f, context.getResources());
                    LinearLayout.LayoutParams lp =new LinearLayout.LayoutParams(width,width);
                    // Margins are raw pixel values, unlike the dp-based size.
                    lp.setMargins(10, 5, 10, 5);
                    imageView.setLayoutParams(lp);
                    holder.ll_img_brower.addView(imageView);
                }
            }else{
                holder.ll_img_brower.setVisibility(View.GONE);
            }
            // The strip is tagged with the whole URL array, so a tap opens the image pager over
            // all of them.
            holder.ll_img_brower.setTag(commentImgs);
            holder.ll_img_brower.setOnClickListener(this);
        }else{
            holder.ll_img_brower.setVisibility(View.GONE);
        }

        ImageLoader.loadQiNiuRoundImage(shareDetailBean.getUserHead(), holder.img_userHead);
        holder.img_userHead.setOnClickListener(this);
        // onClick passes this user id on to UserInfoActivity.
        holder.img_userHead.setTag(shareDetailBean.getUserUuid());
        holder.text_nickname.setText(shareDetailBean.getNickName());

        if(!TextUtils.isEmpty(shareDetailBean.getComment())){
            holder.tv_explain.setText(shareDetailBean.getComment());
          }else{
              // Placeholder caption used when the poster left no comment.
              holder.tv_explain.setText("我来晒单...");
        }
        ImageLoader.loadQiNiuImage(shareDetailBean.getImageUrl(), holder.img_activity_pic);
        holder.tv_activity_name.setText(shareDetailBean.getActivityName());
        holder.ll_share_activity.setTag(shareDetailBean.getActivityUuid());
        // The expected lottery time arrives as the text of a long number. A non-numeric value
        // makes Long.parseLong throw NumberFormatException.
        if (!TextUtils.isEmpty(shareDetailBean.getLotteryExpectedTime())) {
            holder.share_time.setText(DateUtils.format("yyyy-MM-dd HH:mm",
                    Long.parseLong(shareDetailBean.getLotteryExpectedTime())));
        } else {
            holder.share_time.setText("");
        }

        List<ShareListCommentBean> comments = shareDetailBean.getComments();
        if (comments.size() > 0) {
            // Old comment views are cleared first. Each comment is then added as one horizontal
            // row: a blue "nickname:" label followed by its text, both at 12sp.
            holder.ll_coments.removeAllViews();
            for (int i = 0; i < comments.size(); i++) {
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                TextView tv_comment1 = new TextView(context);
                tv_comment1.setTextColor(context.getResources().getColor(R.color.text_neme_blue));
                tv_comment1.setText(comments.get(i).getNickName() + ":");
                tv_comment1.setTextSize(12.f);
                TextView tv_comment2 = new TextView(context);
                tv_comment2.setText(comments.get(i).getDescri());
                tv_comment2.setTextSize(12.f);
                linearLayout.addView(tv_comment1);
                linearLayout.addView(tv_comment2);
                holder.ll_coments.addView(linearLayout);
            }
        } else {
            holder.ll_coments.removeAllViews();
            holder.ll_coments.setVisibility(View.GONE);
        }


        // An iLike of "1" means the user already liked the post, so the heart is filled and the
        // praise count is shown. Any other value shows the selector drawable and leaves the
        // inflated text.
        if (shareDetailBean.getiLike().equals("1")) {
            setDrawableLeft(holder.img_share_thumb, R.drawable.ic_share_heart_on);
            holder.img_share_thumb.setText(shareDetailBean.getPraiseCount() + "");
        } else {
            setDrawableLeft(holder.img_share_thumb, R.drawable.selector_share_thumb);
        }

        // The add-share button and its divider appear only for a post the user won (myWon "1") and
        // has not yet commented on.
        if (shareDetailBean.getMyWon().equals("1")&&TextUtils.isEmpty(shareDetailBean.getComment())) {
            holder.img_share_add.setVisibility(View.VISIBLE);
            holder.view_line.setVisibility(View.VISIBLE);
        } else {
            holder.img_share_add.setVisibility(View.GONE);
            holder.view_line.setVisibility(View.GONE);
        }
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are set to its minimum
     * size first. A drawable with no bounds set has zero size and would not appear.
     */
    public void setDrawableLeft(TextView tv, int id) {
        Drawable drawable = context.getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The pager always opens on the first image, whichever thumbnail was tapped.
            case R.id.ll_img_brower: {
                String[] commentImgs=(String[]) v.getTag();
                imageBrower(0,commentImgs);
                break;
            }
            case R.id.img_share_thumb: {
                ShareDetailBean shareDetailBean = (ShareDetailBean) v.getTag();
                // A like is sent only when the post is not yet liked (iLike "0") and has a code id
                // to send.
                if (shareDetailBean.getiLike().equals("0")&&!TextUtils.isEmpty(shareDetailBean.getCodeUuid())) {
                    addPraise(v, shareDetailBean.getCodeUuid());
                }
                break;
            }
            case R.id.img_share_reply: {
                String activityUuid = (String) v.getTag();
                if (!TextUtils.isEmpty(activityUuid)) {
                    addComment(activityUuid);
                }
                break;
            }
            case R.id.img_share_add: {
                ShareDetailBean shareDetailBean =(ShareDetailBean)v.getTag();
                // A code id is required, but it is the activity id that goes to AddShareActivity.
                if (!TextUtils.isEmpty(shareDetailBean.getCodeUuid())) {
                    addShare(shareDetailBean.getActivityUuid());
                }
                break;
            }
            case R.id.img_userhead: {
                String userUuid = (String) v.getTag();
                getUserInfo(userUuid);
                break;
            }
            case R.id.ll_share_activity: {
                String activityUuid = (String) v.getTag();
                // The activity id is wrapped in a PageBean and passed to DetailActivity under the
                // "PageBean" extra.
                PageBean pageBean = new PageBean();
                pageBean.setActivityUuid(activityUuid);
                Intent intent = new Intent(context, DetailActivity.class);
                intent.putExtra("PageBean", pageBean);
                context.startActivity(intent);
                break;
            }
            default:
                break;
        }
    }
    private void getUserInfo(String useruuid) {
        Intent intent = new Intent(context,
                UserInfoActivity.class);
        intent.putExtra("betuseruuid", useruuid);
        context.startActivity(intent);
    }

    private int getItemType(int position) {
        return position % 2 == 0 ? 0 : 1;
    }


    /**
     * Passes the URL array and the starting index under "image_urls" and "image_index".
     */
    private void imageBrower(int position, String[] urls) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        context.startActivity(intent);
    }

    private void startWebView() {
        Intent in = new Intent(context, WebViewActivity.class);
        context.startActivity(in);
    }

    /**
     * The request goes through MainActivity, so the adapter's context must be one, or the cast
     * throws ClassCastException. The tapped view is handed back to the callback so the result can
     * restyle it.
     */
    private void addPraise(View view, String codeUuid) {
        ((MainActivity) context).requestPraieWin(codeUuid, view, new PraiseCallBack() {
            @Override
            public void isSuccess(View view, boolean isSuccess) {
                //点赞成功
                if (isSuccess) {
                    // On success the heart is filled and the text becomes "1"; on failure the
                    // selector drawable is restored.
                    setDrawableLeft(((TextView) view), R.drawable.ic_share_heart_on);
                    ((TextView) view).setText("1");
                } else {
                    setDrawableLeft(((TextView) view), R.drawable.selector_share_thumb);
                }
            }
        });
    }

    /**
     * Result hook for a like request: it receives the tapped view and whether the request
     * succeeded.
     */
    public static interface PraiseCallBack {
        public void isSuccess(View view, boolean isSuccess);
    }


    /**
     * Opens the comment screen with the activity id under "ActivityUuid", the same key addShare
     * uses.
     */
    private void addComment(String activityUuid) {
        Intent intent = new Intent(context,
                CommentDetailActivity.class);
        intent.putExtra("ActivityUuid", activityUuid);
        context.startActivity(intent);
    }

    protected void addShare(String activityUuid) {
        Intent intent = new Intent(context,
                AddShareActivity.class);
        intent.putExtra("ActivityUuid", activityUuid);
        context.startActivity(intent);
    }
}
