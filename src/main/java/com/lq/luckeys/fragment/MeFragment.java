/*
 * Shows the user's profile screen: avatar, nickname and a menu whose entries each open an
 * activity, plus a logout dialog. onResume rereads the header URL and nickname from shared
 * preferences. When the application flags a changed background, it starts a thread that downloads
 * the image into headerBmp and posts a message. mHandler then blurs that bitmap into
 * iv_userheader_bg and clears it. The confirm action in the logout dialog reports push status
 * through mUserEngine, then clears the login data.
 */
package com.lq.luckeys.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lq.luckeys.MyApplication;
import com.lq.luckeys.R;
import com.lq.luckeys.activity.InvitationActivity;
import com.lq.luckeys.activity.LoginFirstActivity;
import com.lq.luckeys.activity.MainActivity;
import com.lq.luckeys.activity.UserAboutActivity;
import com.lq.luckeys.activity.UserArguementActivity;
import com.lq.luckeys.activity.UserCollectActivity;
import com.lq.luckeys.activity.UserInfoActivity;
import com.lq.luckeys.activity.UserNotificationActivity;
import com.lq.luckeys.activity.UserOrderActivity;
import com.lq.luckeys.activity.UserSettingActivity;
import com.lq.luckeys.activity.UserWalletActivity;
import com.lq.luckeys.network.req.UserEngine;
import com.lq.luckeys.support.app.ImageLoader;
import com.lq.luckeys.test.TestNetworkApiActivity;
import com.lq.luckeys.util.BitMapUtils;
import com.lq.luckeys.util.SharePrefUtil;
import com.lq.luckeys.view.dialog.AbstractDialogOperate;
import com.lq.luckeys.view.dialog.ExitDialog;

/**
 * 个人中心fragment
 */
public class MeFragment extends BaseFragment implements View.OnClickListener {

    private ImageView img_header;
    private ImageView iv_userheader_bg;
    /**
     * Shared between threads: set by the download thread, then read and cleared by mHandler.
     */
    private Bitmap headerBmp;
    private String lastBlurUrl = "";
    /**
     * Set in onResume before the download thread starts and read by that thread.
     */
    private String bgUrl = "";
    private static final int MSG_LOAD_BLUR_HEADERBG = 0;
    /**
     * Kept in a field so the cancel callback can dismiss the dialog it belongs to.
     */
    private ExitDialog exitDialog;
    private UserEngine mUserEngine;
    private TextView tv_nickname;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_me, null);
        initView(v);
        // Used only by requestCancelPush.
        mUserEngine = new UserEngine();
        return v;
    }

    private void initView(View v) {
        img_header = (ImageView) v.findViewById(R.id.img_header);
        TextView tv_wallet = (TextView) v.findViewById(R.id.tv_wallet);
        RelativeLayout rl_benefit = (RelativeLayout) v
                .findViewById(R.id.rl_benefit);
        TextView tv_notify = (TextView) v.findViewById(R.id.tv_notify);
        TextView tv_help = (TextView) v.findViewById(R.id.tv_help);
        TextView tv_about = (TextView) v.findViewById(R.id.tv_about);
        TextView tv_setting = (TextView) v.findViewById(R.id.tv_setting);
        TextView tv_collect = (TextView) v.findViewById(R.id.tv_collect);
        tv_nickname = (TextView) v.findViewById(R.id.tv_nickname);
        ImageView iv_out = (ImageView) v.findViewById(R.id.img_out);
        TextView tv_order = (TextView) v.findViewById(R.id.tv_order);
        iv_userheader_bg = (ImageView) v.findViewById(R.id.iv_userheader_bg);
        // onResume sets this again, or shows a masked username when no nickname is stored.
        tv_nickname.setText(SharePrefUtil.getString("nickname", ""));
        tv_order.setOnClickListener(this);
        iv_out.setOnClickListener(this);
        tv_setting.setOnClickListener(this);
        img_header.setOnClickListener(this);
        tv_wallet.setOnClickListener(this);
        rl_benefit.setOnClickListener(this);
        tv_notify.setOnClickListener(this);
        tv_help.setOnClickListener(this);
        tv_about.setOnClickListener(this);
        tv_collect.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stays empty when no header URL is stored. In that case no avatar is loaded, but the
        // background URL is still built from it.
        String url = "";
        if (!TextUtils.isEmpty(SharePrefUtil.getString("userHeader", ""))) {
            url = SharePrefUtil.getString("userHeader", "");
            ImageLoader.loadQiNiuRoundImage(url, img_header);
        }
        if (MyApplication.getInstance().isChangeUserBg()) {
            bgUrl = ImageLoader.getQiNiuUrl(url);
            blurUserHeaderBg();
            // Clears the flag once the download has started, so later resumes skip the blur until
            // it is set again.
            MyApplication.getInstance().setChangeUserBg(false);
        }

        if (!TextUtils.isEmpty(SharePrefUtil.getString("nickname", ""))) {
            tv_nickname.setText(SharePrefUtil.getString("nickname", ""));
        } else {
            String username = SharePrefUtil.getString("username", "");
            // Shows the first three and last four characters around four stars. Example:
            // "12345678901" becomes "123****8901". Shorter usernames leave the text as it was.
            if (!TextUtils.isEmpty(username) && username.length() >= 11) {
                tv_nickname.setText(username.substring(0, 3) + "****"
                        + username.substring(username.length() - 4,
                                username.length()));
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.img_header:// 个人信息
            Intent intent = new Intent(getActivity(), UserInfoActivity.class);
            // The stored user uuid is passed under the "betuseruuid" extra.
            intent.putExtra("betuseruuid",
                    SharePrefUtil.getString("userUuid", ""));
            startActivity(intent);
            break;
        case R.id.tv_wallet:// 我的账户
            Intent walletIntent = new Intent(getActivity(), UserWalletActivity.class);
            startActivity(walletIntent);
            break;
        case R.id.rl_benefit:// 邀请有奖
            Intent inviteIntent = new Intent(getActivity(), InvitationActivity.class);
            startActivity(inviteIntent);
            break;
        case R.id.tv_notify:// 我的消息
            Intent notifyIntent = new Intent(getActivity(), UserNotificationActivity.class);
            startActivity(notifyIntent);
            break;
        case R.id.tv_order:// 我的订单
            Intent orderIntent = new Intent(getActivity(), UserOrderActivity.class);
            startActivity(orderIntent);
            break;
        case R.id.tv_collect: // 我的收藏
            Intent collectIntent = new Intent(getActivity(), UserCollectActivity.class);
            startActivity(collectIntent);
            break;
        case R.id.tv_help:// 用户帮助
            Intent arguementIntent = new Intent(getActivity(),
                    UserArguementActivity.class);
            // The help page address goes in the "lodeType" extra.
            arguementIntent.putExtra("lodeType", "http://api.app.example/docs/help.html");
            startActivity(arguementIntent);
            break;
        case R.id.tv_about: // 关于我们
            Intent aboutIntent = new Intent(getActivity(),
                    UserAboutActivity.class);
            startActivity(aboutIntent);
            break;
        case R.id.tv_setting:// 系统设置
            Intent setIntent = new Intent(getActivity(),
                    UserSettingActivity.class);
            startActivity(setIntent);
            break;
        case R.id.img_out:// 退出
            showExitDialog();
            break;
        }
    }

    private void goTestApi() {
        startActivity(new Intent(getActivity(), TestNetworkApiActivity.class));
    }

    /**
     * Each call starts a new thread. Any exception is printed and dropped, and a null bitmap posts
     * no message, so the background then stays unchanged.
     */
    private void blurUserHeaderBg() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 新开线程下载待显示的大图
                    headerBmp = BitMapUtils.returnBitMap(bgUrl);
                    if (headerBmp != null) {
                        // 通知Handler设置ImageView图片
                        Message msg = new Message();
                        // Handled by mHandler on its own thread, where the view is updated.
                        msg.what = MSG_LOAD_BLUR_HEADERBG;
                        mHandler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case MSG_LOAD_BLUR_HEADERBG:
                // Drops further queued load messages; the bitmap is used once below.
                mHandler.removeMessages(MSG_LOAD_BLUR_HEADERBG);
                if (null != headerBmp && null != iv_userheader_bg) {
                    BitMapUtils.blur(getActivity(), headerBmp, iv_userheader_bg);
                    // Cleared so the same bitmap is not blurred again.
                    headerBmp = null;
                }
                break;
            default:
                break;
            }
        }

    };

    private void showExitDialog() {
        // A new dialog is built on each tap. Cancel only dismisses it, while confirm reports push
        // status and then logs out.
        exitDialog = new ExitDialog(getActivity(), new AbstractDialogOperate() {
            @Override
            public void executeLoginCancelOperate() {
                super.executeLoginCancelOperate();
                exitDialog.dismiss();
            }

            @Override
            public void executeLoginConfirmOperate() {
                super.executeLoginConfirmOperate();
                requestCancelPush();
                exitLogin();
            }
        });
        exitDialog.show();
    }

    // 注销登陆取消推送
    private void requestCancelPush() {
        // Sends status "0" through UserEngine before exitLogin clears the session data.
        mUserEngine.saveIsSendStatus("0");
    }

    /**
     * Clears the stored password, uuid, session id and login flag, but not nickname or header. The
     * login screen is started before every open activity is finished.
     */
    private void exitLogin() {
        Intent intent = new Intent(getActivity(), LoginFirstActivity.class);
        startActivity(intent);
        SharePrefUtil.putString("userpsw", "");
        SharePrefUtil.putString("userUuid", "");
        SharePrefUtil.putString("sessionId", "");
        SharePrefUtil.putBoolean("islogin", false);
        // The host is cast to MainActivity, so this fragment must live in that activity.
        MyApplication.getInstance().removeAllActivity();
        ((MainActivity) getActivity()).finish();
    }

}
