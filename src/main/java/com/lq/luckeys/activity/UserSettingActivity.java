/*
 * Shows the settings screen, whose clicks all go through onViewClick. It offers three actions:
 * resetting the cache-size display, opening FindPasswordActivity to reset the password, and
 * exiting through MyApplication.
 */
package com.lq.luckeys.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lq.luckeys.MyApplication;
import com.lq.luckeys.R;

/**
 * 设置页面
 */
public class UserSettingActivity extends BaseActivity {

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {
        setTitle("设置");
        LinearLayout ll_clear_cache = (LinearLayout) findViewById(R.id.ll_clear_cache);
        TextView tv_exit = (TextView) findViewById(R.id.tv_exit);
        // These views, like repsw below, send their clicks to this activity, which routes them
        // through onViewClick.
        ll_clear_cache.setOnClickListener(this);
        tv_exit.setOnClickListener(this);
        TextView repsw = (TextView) findViewById(R.id.repsw);
        repsw.setOnClickListener(this);
    }

    @Override
    public void afterInitView() {

    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_clear_cache:
                clearCache();
                break;
            case R.id.tv_exit:
                exitApp();
                break;
            case R.id.repsw:
                Intent intent = new Intent(this, FindPasswordActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void clearCache() {
        // 提示清除成功，并将缓存大小显示为0MB
        Toast.makeText(this, "清除成功", Toast.LENGTH_SHORT).show();
        // The cache-size view is looked up on each clear instead of being kept in a field.
        TextView tv_cache_size = (TextView) findViewById(R.id.tv_cache_size);
        tv_cache_size.setText("0MB");
    }

    private void exitApp() {
        // Exit is left to the application object; this activity does not call finish itself.
        MyApplication.getInstance().exit();
    }
}
