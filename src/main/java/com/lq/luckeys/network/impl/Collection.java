package com.lq.luckeys.network.impl;

import android.content.Context;

import com.lq.luckeys.R;
import com.lq.luckeys.network.req.ActivityEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.util.ToastUtils;

/**
 * Sends collect and cancel requests for an activity and shows a toast with the result.
 */
public class Collection {

    public static Collection instance;

    private Context mContext;

    private ActivityEngine mEngine;

    private MyActivityCbk mCallBack;

    private int mIsCollect = 0;

    public Collection(Context context) {
        mContext = context;
        mCallBack = new MyActivityCbk();
        mEngine = new ActivityEngine();
        mEngine.register(mCallBack);
    }

    /**
     * Lazy singleton without synchronization. The application context of the first call is kept
     * for every later toast, and contexts passed later are ignored.
     */
    public static Collection getInstance(Context context) {
        if (instance == null) {
            instance = new Collection(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Stores the status before sending so the success callback can pick its message: 0 means
     * cancel, any other value means collect. Overlapping requests share this field, so the last
     * one sent decides the message.
     */
    public void requestCollectOrCancel(String activityUuid, int isCollect) {
        this.mIsCollect = isCollect;
        mEngine.operCollection(activityUuid, isCollect);
    }

    /**
     * After this, results of this object no longer produce toasts. instance is cleared, so the
     * next getInstance makes a new, registered object.
     */
    public void stopCollect() {
        mEngine.unregister(mCallBack);
        instance = null;
    }

    protected class MyActivityCbk extends ActivityCallback.Stub {

        @Override
        public void operCollectionSuccess(int errCode, BaseResp baseResp) {
            super.operCollectionSuccess(errCode, baseResp);
            if (mIsCollect == 0) {
                ToastUtils.show(mContext, "取消成功");
            } else {
                ToastUtils.show(mContext, R.string.collect_success);
            }
        }

        @Override
        public void operCollectionFail(int errCode, BaseResp baseResp) {
            super.operCollectionFail(errCode, baseResp);
            ToastUtils.show(mContext, baseResp.getMsg());
        }
    }
}
