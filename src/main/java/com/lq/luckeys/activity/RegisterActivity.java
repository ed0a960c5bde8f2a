/*
 * Drives the sign-up screen: the user enters a phone number, asks for an SMS code, types the code
 * and a password twice, and the form is sent through UserEngine. MyUsermCbk is attached to the
 * engine only between onResume and onPause. A successful registration immediately logs in with the
 * same phone number and password. A successful login saves the user, opens MainActivity,
 * broadcasts a login event and closes this screen. One TextWatcher re-checks both buttons on every
 * edit, and a Handler-driven runnable counts the code button down for 60 seconds, with
 * isGettingCode keeping the button locked while it runs.
 */
package com.lq.luckeys.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lq.luckeys.R;
import com.lq.luckeys.bean.GetUserBean;
import com.lq.luckeys.network.impl.UserCallback;
import com.lq.luckeys.network.req.UserEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.network.resp.GetUserResp;
import com.lq.luckeys.support.app.LoginManager;
import com.lq.luckeys.support.eventbus.EventBusBean;
import com.lq.luckeys.util.LogUtil;
import com.lq.luckeys.util.SharePrefUtil;
import com.lq.luckeys.util.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * 注册页
 */
public class RegisterActivity extends BaseActivity {
    /**
     * Its clickable state is set by checkUserNumEmpty and by the countdown runnable, which also
     * rewrites its label each second.
     */
    private Button btn_code;
    private Button btn_register;
    private EditText edit_username;
    private EditText edit_code;
    private EditText edit_password;
    private EditText edit_repassword;
    // 用于异步请求数据
    private UserEngine ue;
    /**
     * Receives SMS-code, registration and login results; it is attached in onResume and detached
     * in onPause, so it is registered only while the screen is resumed.
     */
    private MyUsermCbk mCbk;
    // 判断是否正在获取验证码
    private boolean isGettingCode = false;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_register);
    }

    @Override
    public void beforeInitView() {
        // Both are created here because onResume registers mCbk with ue, and the button clicks
        // later call ue.
        ue = new UserEngine();
        mCbk = new MyUsermCbk();
    }

    @Override
    public void initView() {
        ImageView img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(this);

        btn_code = (Button) findViewById(R.id.btn_code);
        btn_code.setOnClickListener(this);
        btn_register = (Button) findViewById(R.id.btn_register);
        btn_register.setOnClickListener(this);

        edit_username = (EditText) findViewById(R.id.edit_username);
        edit_code = (EditText) findViewById(R.id.edit_code);
        edit_password = (EditText) findViewById(R.id.edit_password);
        edit_repassword = (EditText) findViewById(R.id.edit_re_password);

        // All four fields share one watcher, so an edit to any of them re-checks both the code
        // button and the register button.
        edit_username.addTextChangedListener(mTextWatcher);
        edit_code.addTextChangedListener(mTextWatcher);
        edit_password.addTextChangedListener(mTextWatcher);
        edit_repassword.addTextChangedListener(mTextWatcher);
        //服务条款
        LinearLayout ll_arguement = (LinearLayout) findViewById(R.id.ll_arguement);
        ll_arguement.setOnClickListener(this);
        //隐私政策
        LinearLayout ll_privacy_policy = (LinearLayout) findViewById(R.id.ll_privacy_policy);
        ll_privacy_policy.setOnClickListener(this);
    }

    @Override
    public void afterInitView() {

    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            //返回键
            case R.id.img_back:
                finish();
                break;
            //获取验证码
            case R.id.btn_code:
                getCode();
                break;
            //注册
            case R.id.btn_register:
                getRegister();
                break;
            //服务条款
            case R.id.ll_arguement: {
                Intent arguementIntent = new Intent(this, UserArguementActivity.class);
                // Both policy entries open the same viewer activity and differ only in the page
                // address passed under the "lodeType" extra.
                arguementIntent.putExtra("lodeType", "http://api.app.example/docs/service.html");
                startActivity(arguementIntent);
                break;
            }
            //隐私政策
            case R.id.ll_privacy_policy: {
                Intent arguementIntent = new Intent(this, UserArguementActivity.class);
                arguementIntent.putExtra("lodeType", "http://api.app.example/docs/privacy.html");
                startActivity(arguementIntent);
                break;
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration here pairs with unregister in onPause, so the callback is never left
        // attached while the activity is paused.
        ue.register(mCbk);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ue.unregister(mCbk);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending countdown tick so the runnable stops rescheduling itself and
        // touching the buttons after the activity is destroyed.
        handler.removeCallbacks(runnable);
    }
    /**
     * 获取验证码
     */
    private void getCode() {
        // There is no emptiness check here; after any edit, checkUserNumEmpty keeps the button
        // unclickable while the username is empty. The countdown starts as soon as the request is
        // sent, without waiting for its result.
        String phoneNum = edit_username.getText().toString().trim();
        ue.getSmsCode(phoneNum);
        handler.post(runnable);
    }
    /**
     * 注册
     */
    private void getRegister() {
        String accout = edit_username.getText().toString().trim();
        String code = edit_code.getText().toString().trim();
        String password = edit_password.getText().toString().trim();
        String rePasssword = edit_repassword.getText().toString().trim();
        // Only the two password entries are compared here; checkEditEmpty keeps the register
        // button unclickable until all fields have content.
        if (!password.equals(rePasssword)) {
            Toast.makeText(RegisterActivity.this, "两次密码输入不一致", 1000).show();
        } else {
            // The two entries are equal at this point, so passing the confirmation value sends the
            // same password.
            ue.register(accout, code, rePasssword);
        }
    }

    /**
     * 检查用户名是否为空
     */
    private void checkUserNumEmpty() {
        // There are three cases. An empty username disables the button. A non-empty username with
        // a countdown running keeps it disabled, so typing cannot re-enable it mid-countdown. A
        // non-empty username with no countdown enables it.
        if (edit_username.getText().toString().length() != 0) {
            // 判断是否正在获取验证码
            if (!isGettingCode) {
                btn_code.setBackgroundResource(R.drawable.selector_btn_clickable);
                btn_code.setClickable(true);
            } else {
                btn_code.setBackgroundResource(R.drawable.btn_login_disable);
                btn_code.setClickable(false);
            }
        } else {
            btn_code.setBackgroundResource(R.drawable.btn_login_disable);
            btn_code.setClickable(false);
        }
    }

    /**
     * 检查EditText是否为空
     */
    private void checkEditEmpty() {
        // The register button becomes clickable only when all four fields hold at least one
        // character; the length is taken before trimming, so spaces count as content.
        if (edit_username.getText().toString().length() != 0 && edit_code.getText()
                .toString().length() != 0 && edit_password.getText().toString().length() !=
                0 && edit_repassword.getText().toString().length() != 0) {
            btn_register.setBackgroundResource(R.drawable.selector_btn_clickable);
            btn_register.setClickable(true);
        } else {
            btn_register.setBackgroundResource(R.drawable.btn_login_disable);
            btn_register.setClickable(false);
        }
    }

    /**
     * EditText监听器
     */
    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on each change to any of the four fields, so both buttons follow the current
            // text.
            checkUserNumEmpty();
            checkEditEmpty();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    // 验证码显示60秒
    private int count = 60;
    /**
     * The Handler is created on the thread that builds the activity, so the posted ticks run on
     * that thread and can update the views.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Rescheduling comes first so that a tick that throws below still keeps the countdown
            // going, and so that the removeCallbacks at the end cancels exactly this pending post.
            handler.postDelayed(runnable, 1000);
            try {
                // Shows the count, then decrements it. Tick k (counting from 0) shows 60−k. On the
                // sixtieth tick, about 59 seconds in, count drops to 0 and the same run replaces
                // the label with the retry text.
                btn_code.setText(getResources().getString(R.string.sending) + "(" +
                        +count + "s)");
                --count;
                btn_code.setBackgroundResource(R.drawable.btn_login_disable);
                btn_code.setClickable(false);
                // Set on every tick so that checkUserNumEmpty keeps the button locked while the
                // countdown is active.
                isGettingCode = true;
                if (count == 0) {
                    btn_code.setText(getResources().getString(R.string.re_gain));
                    btn_code.setEnabled(true);
                    btn_code.setClickable(true);
                    btn_code.setBackgroundResource(R.drawable.selector_btn_clickable);
                    // Stopping the loop and resetting count to 60 and isGettingCode to false lets
                    // the next code request start a fresh countdown and lets the watcher enable
                    // the button again.
                    handler.removeCallbacks(runnable);
                    count = 60;
                    isGettingCode = false;
                }

            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("exception...");
            }
        }
    };

    protected class MyUsermCbk extends UserCallback.Stub {
        @Override
        public void onGetSmsCodeFail(int errCode, BaseResp rsp) {
            super.onGetSmsCodeFail(errCode, rsp);
            LogUtil.log(rsp.getMsg());
            ToastUtils.show(RegisterActivity.this,rsp.getMsg());
        }

        @Override
        public void onGetSmsCodeSuccess(int errCode, BaseResp rsp) {
            super.onGetSmsCodeSuccess(errCode, rsp);
            LogUtil.log(rsp.getMsg());
        }

        @Override
        public void onRegisterFail(int errCode, BaseResp rsp) {
            super.onRegisterFail(errCode, rsp);
            Toast.makeText(RegisterActivity.this, "注册失败", 1000).show();
        }

        @Override
        public void onRegisterSuccess(int errCode, BaseResp rsp) {
            super.onRegisterSuccess(errCode, rsp);
            Toast.makeText(RegisterActivity.this, "注册成功，自动登录", 1000).show();

            // The fields are read again at callback time, so the automatic login uses whatever the
            // fields hold when registration succeeds.
            String accout = edit_username.getText().toString().trim();
            String password = edit_password.getText().toString().trim();
            ue.login(accout, password);
        }

        @Override
        public void onLoginFail(int errCode, BaseResp rsp) {
            super.onLoginFail(errCode, rsp);
            // Only the stored login flag is cleared; the user stays on this screen.
            SharePrefUtil.putBoolean("islogin", false);
        }

        @Override
        public void onLoginSuccess(int errCode, BaseResp rsp) {
            // The login reply is cast to GetUserResp. If its user data is null, neither the uuid
            // nor LoginManager is updated, but navigation to MainActivity still happens.
            GetUserResp userResp= (GetUserResp) rsp;
            if (userResp.getData() != null) {
                SharePrefUtil.putString("userUuid",userResp.getData().getUserUuid());
            }

            String accout = edit_username.getText().toString().trim();
            String password = edit_password.getText().toString().trim();
            //用户登录信息
            GetUserBean userBean = userResp.getData();
            if(userBean != null){
                LoginManager.loginSuccess(userResp.getData(), accout, password);
            }

            Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
            startActivity(intent);

            // Posted on the default EventBus so that other subscribers can react to the login;
            // finish then removes the registration screen.
            EventBusBean busBean = new EventBusBean("com.lq.luckeys.login.success");
            EventBus.getDefault().post(busBean);
            finish();
        }
    }
}
