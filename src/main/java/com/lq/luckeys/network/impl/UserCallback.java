package com.lq.luckeys.network.impl;

import com.lq.luckeys.network.resp.BaseResp;

/**
 * Success and Fail pairs for the user requests. As with ActivityCallback, subclass Stub so only
 * the needed results have to be overridden.
 */
public interface UserCallback extends ActionCallback {
    /**
     * 获取验证码回调
     *
     * @param objects
     * @param baseResp
     */
    void onGetSmsCodeSuccess(int objects, BaseResp baseResp);

    void onGetSmsCodeFail(int objects, BaseResp baseResp);

    /**
     * 登录回调
     *
     * @param objects
     * @param baseResp
     */
    void onLoginSuccess(int objects, BaseResp baseResp);

    void onLoginFail(int objects, BaseResp baseResp);

    /**
     * 注册回调
     *
     * @param objects
     * @param baseResp
     */
    void onRegisterSuccess(int objects, BaseResp baseResp);

    void onRegisterFail(int objects, BaseResp baseResp);

    void onUpdateUserProfileSuccess(int objects, BaseResp baseResp);

    void onUpdateUserProfileFail(int objects, BaseResp baseResp);


    void onGetForgetSmsCodeSuccess(int objects, BaseResp baseResp);
    void onGetForgetSmsCodeFail(int objects, BaseResp baseResp);


    void onResetPasswordSuccess(int objects, BaseResp baseResp);
    void onResetPasswordFail(int objects, BaseResp baseResp);


    /**
     * From here on, the int parameter is named errCode instead of objects. The type is the same,
     * so implementations may use either name.
     */
    void onAddpushSuccess(int errCode, BaseResp baseResp);
    void onAddpushFail(int errCode, BaseResp baseResp);

    void onUploadHeadSuccess(int errCode, BaseResp baseResp);
    void onUploadHeadFail(int errCode, BaseResp baseResp);

    void onGetUserInfoSuccree(int errCode, BaseResp baseResp);

    void onGetUserInfoFail(int errCode, BaseResp baseResp);

    void onGetQiNiuTokenSuccess(int errCode, BaseResp baseResp);

    void onGetQINiuTokenFail(int errCode, BaseResp baseResp);

    void onGetIsSendStatusSuccess(int errCode, BaseResp baseResp);

    void onGetIsSendStatusFail(int errCode, BaseResp baseResp);

    /**
     * Every body is empty, so any failure that is not overridden is silently ignored.
     */
    class Stub implements UserCallback {
        @Override
        public void onGetSmsCodeSuccess(int objects, BaseResp baseResp) {

        }

        @Override
        public void onGetSmsCodeFail(int objects, BaseResp baseResp) {

        }

        @Override
        public void onLoginSuccess(int objects, BaseResp baseResp) {

        }

        @Override
        public void onLoginFail(int objects, BaseResp baseResp) {

        }

        @Override
        public void onRegisterSuccess(int objects, BaseResp baseResp) {

        }

        @Override
        public void onRegisterFail(int objects, BaseResp baseResp) {

        }

        @Override
        public void onUpdateUserProfileSuccess(int objects, BaseResp baseResp) {

        }

        @Override
        public void onUpdateUserProfileFail(int objects, BaseResp baseResp) {

        }

        @Override
        public void onGetForgetSmsCodeSuccess(int objects, BaseResp baseResp) {

        }

        @Override
        public void onGetForgetSmsCodeFail(int objects, BaseResp baseResp) {

        }

        @Override
        public void onResetPasswordSuccess(int objects, BaseResp baseResp) {

        }

        @Override
        public void onResetPasswordFail(int objects, BaseResp baseResp) {

        }

        @Override
        public void onAddpushSuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onAddpushFail(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onUploadHeadSuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onUploadHeadFail(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onGetUserInfoSuccree(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onGetUserInfoFail(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onGetQiNiuTokenSuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onGetQINiuTokenFail(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onGetIsSendStatusSuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onGetIsSendStatusFail(int errCode, BaseResp baseResp) {

        }
    }
}
