/*
 * Shows the user's history entries (PageBean) in rows from history_bet_item, each with an image,
 * name, period, a truncated code, an activity number, a state cell and a like toggle. For an entry
 * with a pending countdown, updateItem starts a MyCountDownTimer that writes hh:mm:ss mmm into the
 * state cell. That timer is kept per position in mTimers so it can be cancelled on the next draw
 * of that row. Otherwise the state cell shows text from the end-activity status. Tapping the code
 * opens DisplayUserTicketDialog, and the toggle flips the bean's iLike and sends a collect or
 * cancel request through Collection.
 */
package com.lq.luckeys.adpater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lq.luckeys.R;
import com.lq.luckeys.bean.PageBean;
import com.lq.luckeys.network.impl.Collection;
import com.lq.luckeys.support.app.AppTool;
import com.lq.luckeys.support.app.ImageLoader;
import com.lq.luckeys.support.interfaces.TimerInterface;
import com.lq.luckeys.support.task.CountDownTask;
import com.lq.luckeys.support.task.CountDownTimers;
import com.lq.luckeys.view.CustomProgressBar;
import com.lq.luckeys.view.cardstack.MyCountDownTimer;
import com.lq.luckeys.view.dialog.DisplayUserTicketDialog;

import java.util.List;
import java.util.Objects;

public class HistoryBetListAdapter extends BaseListAdapter {

    private Context mContext;
    private List<PageBean> mPageBeans;
    private CountDownTask mCountDownTask;
    /** The running countdown of each row position, stopped when that row is drawn again. */
    private SparseArray<MyCountDownTimer> mTimers = new SparseArray<>();

    /**
     * The list is held by reference, so addData appends into the caller's own list.
     */
    public HistoryBetListAdapter(Context context, List<PageBean> list, Handler handler) {
        this.mContext = context;
        this.mPageBeans = list;
    }

    public void setCountDownTask(CountDownTask task) {
        // Objects.equals is null-safe, so passing null clears the task. The list refreshes only
        // when the task actually changes.
        if (!Objects.equals(mCountDownTask, task)) {
            this.mCountDownTask = task;
            notifyDataSetChanged();
        }

    }

    public void setData(List<PageBean> list) {
        this.mPageBeans = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the held list and redraws. A null list, from the constructor or setData, would
     * throw here.
     */
    public void addData(List<PageBean> list) {
        this.mPageBeans.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mPageBeans.size();
    }

    @Override
    public PageBean getItem(int position) {
        return mPageBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row is always inflated afresh and convertView is ignored, so each call builds new
        // views and may start a new timer for countdown rows.
        Holder holder = new Holder();
        convertView = LayoutInflater.from(mContext).inflate(R.layout.history_bet_item, null);
        holder.ivCollection = (ImageView) convertView.findViewById(R.id.iv_collection);
        holder.toggleLove = (ToggleButton) convertView.findViewById(R.id.toggle_love);
        holder.tvMyNum = (TextView) convertView.findViewById(R.id.tv_my_num);
        holder.tvActivityTime = (TextView) convertView.findViewById(R.id.tv_activity_time);
        holder.tvActivityName = (TextView) convertView.findViewById(R.id.tv_activity_name);
        holder.tvActivityNum = (TextView) convertView.findViewById(R.id.tv_activity_number);
        holder.tvActivityState = (TextView) convertView.findViewById(R.id.tv_activity_state);
        convertView.setTag(holder);
        updateItem(position, holder, convertView);
        return convertView;
    }

    private void updateItem(final int position, final Holder holder, View convertView) {
        PageBean pageBean = getItem(position);
        // Before a row is redrawn, the timer earlier started for this position is cancelled. This
        // stops it from writing into the state cell of the row view it was started for.
        if (mTimers.get(position) != null) {
            mTimers.get(position).cancel();
        }
        // A placeholder is shown until ImageLoader fills in the remote image.
        holder.ivCollection.setImageResource(R.drawable.test_img_home);
        ImageLoader.loadQiNiuImage(pageBean.getImageUrl(), holder.ivCollection);
        holder.tvActivityName.setText(pageBean.getActivityName());
        String time = AppTool.getInstance().getActivityTime(pageBean.getStartDate(), pageBean.getEndDate());
        holder.tvActivityTime.setText(time);
        // Codes longer than 20 characters are cut to their first 15 plus "...": a 25-character
        // code shows 15 characters, while an 18-character code is shown whole.
        if (pageBean.getMyCode().length() > 20) {
            holder.tvMyNum.setText("乐其码:" + pageBean.getMyCode().substring(0, 15) + "...");
        } else {
            holder.tvMyNum.setText("乐其码:" + pageBean.getMyCode());
        }

        // The full code is kept in the tag, so the dialog gets it even when the displayed text is
        // cut.
        holder.tvMyNum.setTag(pageBean.getMyCode());
        holder.tvMyNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String mCode = (String) arg0.getTag();
                DisplayUserTicketDialog dialog = new DisplayUserTicketDialog(mContext, mCode);
                dialog.show();
            }
        });
        // The live countdown runs only when countDown is non-empty and not "0".
        // getLotteryExpectedTime must parse as a long, or parseLong throws NumberFormatException.
        if (!TextUtils.isEmpty(pageBean.getCountDown()) && !pageBean.getCountDown().equals("0")) {
            long betstopexpectedTime = Long.parseLong(pageBean.getLotteryExpectedTime());
            long systemtime = System.currentTimeMillis();
            long servertime = pageBean.getServerTime();
            // serverOffset is how far the server clock runs ahead of the local clock; it is
            // negative when the server is behind.
            long serverOffset = servertime - systemtime;
            // Example: expected 10000, server 4000, local clock 3000 gives serverOffset 1000 and
            // localTime 10000 - 3000 - 1000 = 6000 ms.
            long localTime = betstopexpectedTime - systemtime - serverOffset;
            MyCountDownTimer countDownTimer = new MyCountDownTimer(localTime, pageBean, new TimerInterface() {
                @Override
                public void callBack(long tick, PageBean pageBean) {
                    // Example: tick 3725123 gives second 3725, then minute 62 and second 5, then
                    // hour 1 and minute 2, so the text is "01:02:05 123".
                    if (tick > 0) {
                        int second = (int) (tick / 1000);
                        int minute = second / 60;
                        second = second % 60;
                        int hour = minute / 60;
                        minute = minute % 60;
                        holder.tvActivityState.setText(pas(hour) + ":" + pas(minute) + ":" + pas(second) + " " + pas2(tick % 1000));
                    } else {
                        holder.tvActivityState.setText("已结束");
                    }
                }
            });
            countDownTimer.start();
            // The timer is stored under its position so the next updateItem for that position can
            // cancel it.
            mTimers.put(position, countDownTimer);
        } else if (!TextUtils.isEmpty(pageBean.getEndActivityStatus())) {
            // The status must parse as an int. Values 1 and 2 both show "已结束". Any value outside 0
            // to 3 leaves the state text as it is in the freshly inflated layout.
            switch (Integer.parseInt(pageBean.getEndActivityStatus())) {
                case 0:
                    holder.tvActivityState.setText("进行中");
                    break;
                case 1:
                    holder.tvActivityState.setText("已结束");
                    break;
                case 2:
                    holder.tvActivityState.setText("已结束");
                    break;
                case 3:
                    holder.tvActivityState.setText("已过期");
                    break;

            }
        }
        holder.tvActivityNum.setText(pageBean.getActivityNo());
        // An iLike of 0 means not liked; any other value checks the toggle.
        if (pageBean.getiLike() == 0) {
            holder.toggleLove.setChecked(false);
        } else {
            holder.toggleLove.setChecked(true);
        }
        // The bean is kept in the tag so the single shared loveClickListener can find the row's
        // data.
        holder.toggleLove.setTag(pageBean);
        holder.toggleLove.setOnClickListener(loveClickListener);
    }


    /**
     * Registers a deadline of elapsedRealtime plus countDown milliseconds with the CountDownTask.
     * Nothing happens if no task has been set. elapsedRealtime is monotonic, so changes to the
     * wall clock do not shift the deadline. countDown must parse as a long.
     */
    private void startCountDown(final int position, final PageBean countDownInfo, View convertView) {
        if (mCountDownTask != null) {
            mCountDownTask.until(convertView, SystemClock.elapsedRealtime() + Long.parseLong(countDownInfo.getCountDown()), 1, new CountDownTimers.OnCountDownListener() {
                @Override
                public void onTick(View view, long millisUntilFinished) {
                    doOnTick(position, view, millisUntilFinished, Long.parseLong(countDownInfo.getCountDown()));
                }

                @Override
                public void onFinish(View view) {
                    doOnFinish(position, view);
                }
            });
        }

    }

    private void doOnFinish(int position, View view) {
        TextView tvActivityState = (TextView) view.findViewById(R.id.tv_activity_state);
        tvActivityState.setText("已结束");
    }

    private void doOnTick(int position, View view, long millisUntilFinished, long countDownInterval) {
        // The remaining time is written back into the bean, so the bean always holds the latest
        // countdown value.
        mPageBeans.get(position).setCountDown(millisUntilFinished + "");
        TextView tvActivityState = (TextView) view.findViewById(R.id.tv_activity_state);
        if (millisUntilFinished > 0) {
            int second = (int) (millisUntilFinished / 1000);
            int minute = second / 60;
            second = second % 60;
            int hour = minute / 60;
            minute = minute % 60;
            tvActivityState.setText(pas(hour) + ":" + pas(minute) + ":" + pas(second) + " " + pas2(millisUntilFinished % 1000));
        } else {
            tvActivityState.setText("已结束");
        }
    }


    /**
     * Pads to at least two digits: 5 gives "05", while 12 stays "12".
     */
    public String pas(long s) {
        return s < 10 ? "0" + s : "" + s;
    }

    /**
     * Pads to three digits for milliseconds: 7 gives "007", 42 gives "042", and 123 stays "123".
     */
    public String pas2(long s) {
        return (s > 99 ? "" + s : (s > 9 ? "0" + s : "00" + s));
    }

    public class Holder {
        private ImageView ivCollection;
        private TextView tvMyNum;
        private TextView tvActivityTime;
        private TextView tvActivityName;
        private TextView tvActivityNum;
        private TextView tvActivityState;
        private ToggleButton toggleLove;
        private CustomProgressBar pbActivityBet;
    }

    /**
     * Reads the row's bean from the tag. It sends 1 to collect when the bean is not liked and 0 to
     * cancel otherwise. It then updates iLike locally, without waiting for the request, so later
     * redraws show the new state.
     */
    private View.OnClickListener loveClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            PageBean pageBean = (PageBean) arg0.getTag();
            if (pageBean.getiLike() == 0) {
                ((ToggleButton) arg0).setChecked(true);
                Collection.getInstance(mContext).requestCollectOrCancel(pageBean.getActivityUuid(), 1);
                pageBean.setiLike(1);
            } else {
                ((ToggleButton) arg0).setChecked(false);
                Collection.getInstance(mContext).requestCollectOrCancel(pageBean.getActivityUuid(), 0);
                pageBean.setiLike(0);
            }
        }
    };
}
