/*
 * Shows a user's activity rows (PageBean) with a round image, a name, an end date and a praise
 * count. A row with no praises can send a praise request to the hosting UserInfoActivity. The
 * adapter shares the list given to its constructor: setData empties and refills that list in
 * place, addData appends to it, and both notify the list to redraw. getView caches each row's
 * views in a Holder tag. updateItem binds one bean, and loveClickListener reads the bean back from
 * the tapped view's tag.
 */
package com.lq.luckeys.adpater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lq.luckeys.R;
import com.lq.luckeys.activity.UserInfoActivity;
import com.lq.luckeys.bean.PageBean;
import com.lq.luckeys.support.app.ImageLoader;
import com.lq.luckeys.util.DateUtils;

import java.util.List;

public class UserInfoWinListAdapter extends BaseListAdapter {
    private Context mContext;
    private List<PageBean> mData;
    private LayoutInflater mLayoutInflater;

    public UserInfoWinListAdapter(Context context,List<PageBean> data) {
        mContext = context;
        // The caller's list is kept by reference, so setData and addData change the caller's list
        // too. The list must not be null, because getCount calls size on it.
        mData=data;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<PageBean> data) {
    	// The list is cleared before data is copied in. Passing mData itself as data would
    	// therefore leave it empty, since addAll would then copy an already emptied list.
    	mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

	public void addData(List<PageBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public PageBean getItem(int i) {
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
        if (convertView == null) {
            holder = new Holder();
            // The row is inflated with no parent, and its six views are found once and cached.
            // Reused rows take them back from the tag in the else branch.
            convertView = mLayoutInflater.inflate(R.layout.listitem_userinfo_winlist, null);
            holder.ivActivityType   = (ImageView) convertView.findViewById(R.id.img_activity_type);
            holder.tvActivityName   = (TextView) convertView.findViewById(R.id.tv_activity_name);
            holder.tvActivityTime   = (TextView) convertView.findViewById(R.id.tv_activity_time);
            holder.tvPraiseNum		= (TextView) convertView.findViewById(R.id.tv_praise_num);
            holder.ll_praise		= (LinearLayout) convertView.findViewById(R.id.ll_praise);
            holder.img_praise		= (ImageView) convertView.findViewById(R.id.img_praise);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        updateItem(position, holder);
        return convertView;
    }

    private void updateItem(int position, Holder holder) {
        PageBean bean = getItem(position);
        // Starts loading the image from the bean's URL into the row's icon view.
        ImageLoader.loadQiNiuRoundImage(bean.getImageUrl(),holder.ivActivityType);
        holder.tvActivityName.setText(bean.getActivityName());
        // Builds the date text by formatting endDate three times with the separate patterns
        // "yyyy", "MM" and "dd", then joining the parts with hyphens, for example "2016" + "-" +
        // "05" + "-" + "09".
        String endDate = DateUtils.format("yyyy", bean.getEndDate())+"-"+DateUtils.format("MM", bean.getEndDate())+"-"+DateUtils.format("dd", bean.getEndDate());
        holder.tvActivityTime.setText(endDate);
        // praises must parse as an int; null or non-numeric text throws NumberFormatException.
        // With zero praises the row stores the bean in its tags and takes the shared click
        // listener, so a tap can request a praise. Both branches set the count, the heart and the
        // listener, so a recycled row keeps none of its previous item's.
        if(Integer.parseInt(bean.getPraises())>0){
        	holder.tvPraiseNum.setText(bean.getPraises());
        	holder.img_praise.setBackgroundResource(R.drawable.ic_heart_on);
        	holder.ll_praise.setOnClickListener(null);
        }else{
        	holder.tvPraiseNum.setText(bean.getPraises());
        	holder.img_praise.setBackgroundResource(R.drawable.ic_heart);
        	holder.tvPraiseNum.setTag(bean);
        	holder.ll_praise.setTag(bean);
        	holder.ll_praise.setOnClickListener(loveClickListener);
        }
    }
    
    /**
     * One listener is shared by every row. It is attached only to ll_praise, whose tag updateItem
     * sets to the row's bean, so getTag returns that bean. The context must be a UserInfoActivity,
     * because any other context makes the cast throw a ClassCastException.
     */
    private View.OnClickListener loveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        	PageBean bean= (PageBean) view.getTag();
        	((UserInfoActivity)mContext).requestAddPraise(bean);
        }
    };
    /**
     * Caches one row's six views. It is stored as the row's tag and filled once per inflated row.
     */
    public class Holder {
    	private ImageView ivActivityType;
        private TextView tvActivityName;
        private TextView tvActivityTime;
        private TextView tvPraiseNum;
        private LinearLayout ll_praise;
        private ImageView img_praise;
    }
}
