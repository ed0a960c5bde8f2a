/*
 * Shows a splash image for two seconds, then either logs in again with saved credentials or opens
 * the first login screen. beforeInitView marks the user as logged out on every launch, and the
 * UserEngine callback is registered only between onResume and onPause. When the animation ends,
 * startActivity chooses the route; a saved successful login triggers userEngine.login, and
 * MyUsermCbk handles its result. On success it stores the user id, calls LoginManager, opens
 * MainActivity and posts a login-success event; on failure it opens LoginActivity.
 */
package com.lq.luckeys.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.lq.luckeys.R;
import com.lq.luckeys.bean.GetUserBean;
import com.lq.luckeys.network.impl.UserCallback;
import com.lq.luckeys.network.req.UserEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.network.resp.GetUserResp;
import com.lq.luckeys.support.app.LoginManager;
import com.lq.luckeys.support.eventbus.EventBusBean;
import com.lq.luckeys.util.SharePrefUtil;
import com.lq.luckeys.util.UIUtil;

import de.greenrobot.event.EventBus;

public class SplashActivity extends BaseActivity {
    private final boolean isScale = false;
    private UserEngine userEngine;
    private MyUsermCbk mCbk;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void beforeInitView() {
        UIUtil.initDisplayInfo(this);
        userEngine = new UserEngine();
        mCbk = new MyUsermCbk();
        //当前是登出状态
        SharePrefUtil.putBoolean("islogin", false);
        // The user id is cleared as well; only a successful auto login sets it again.
        SharePrefUtil.putString("userUuid", "");
    }

    @Override
    public void initView() {
        ImageView ivSplash = (ImageView) findViewById(R.id.iv_splash);
        ivSplash.setImageResource(R.drawable.ic_splash);

        // Scaling from 1.0 to 1.0 leaves the image unchanged, so the animation only acts as a 2000
        // ms timer whose end calls startActivity.
        ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        scaleAnim.setFillAfter(true);
        scaleAnim.setDuration(2000);
        scaleAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startActivity();
            }
        });
        ivSplash.startAnimation(scaleAnim);
    }

    @Override
    public void afterInitView() {
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        userEngine.register(mCbk);
    }

    @Override
    protected void onPause() {
        super.onPause();
        userEngine.unregister(mCbk);
    }

    /**
     * 启动下一个activity
     */
    private void startActivity() {

        String usernameString = SharePrefUtil.getString("username", "");
        String userpswString = SharePrefUtil.getString("userpsw", "");
        boolean isloginSuccess = SharePrefUtil.getBoolen("isloginSuccess", false);

        // Auto login needs all three: the success flag plus a non-empty saved username and
        // password; anything less opens the first login screen.
        if (isloginSuccess && !TextUtils.isEmpty(usernameString) && !TextUtils.isEmpty(userpswString)) {
            showLoadingDialog();
            login(usernameString, userpswString);
        } else {
            goToLogin();
        }

        //淡入淡出变化
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void goToLogin() {
        Intent intent = new Intent(this, LoginFirstActivity.class);
        startActivity(intent);
        finish();
    }

    private void login(String username, String userpsw) {

        // Checks the credentials again, so a call with an empty value falls back to the login
        // screen.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(userpsw)) {
            userEngine.login(username, userpsw);
        } else {
            goToLogin();
        }
    }

    protected class MyUsermCbk extends UserCallback.Stub {

        @Override
        public void onLoginFail(int errCode, BaseResp rsp) {
            super.onLoginFail(errCode, rsp);
            Toast.makeText(SplashActivity.this, "登录失败", 1000).show();
            SharePrefUtil.putBoolean("islogin", false);
            // A failed auto login opens LoginActivity, not LoginFirstActivity, which is used only
            // when no credentials are saved.
            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
            SplashActivity.this.startActivity(intent);
            hiddenLoadingDialog();
            finish();
        }

        @Override
        public void onLoginSuccess(int errCode, BaseResp rsp) {
            hiddenLoadingDialog();
            GetUserResp userResp = (GetUserResp) rsp;
            // The user id is saved only when the response has data and a non-empty id; otherwise
            // it stays as beforeInitView left it.
            if (userResp.getData() != null && !TextUtils.isEmpty(userResp.getData().getUserUuid())) {
                SharePrefUtil.putString("userUuid", userResp.getData().getUserUuid());
            }

            String username = SharePrefUtil.getString("username", "");
            String userpsw = SharePrefUtil.getString("userpsw", "");

            GetUserBean userBean = userResp.getData();
            if (userBean != null) {
                // LoginManager receives the same stored username and password that were sent in
                // the login request.
                LoginManager.loginSuccess(userResp.getData(), username, userpsw);
            }
            // MainActivity is started before the login-success event is posted and before this
            // activity finishes.
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            SplashActivity.this.startActivity(intent);
            EventBusBean event = new EventBusBean("com.lq.luckeys.login.success");
            EventBus.getDefault().post(event);
            finish();
        }

    }
}
