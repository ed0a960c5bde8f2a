/*
 * Declares success and fail notifications for user-side requests such as SMS codes, login,
 * registration, profile update, password reset, push token and head upload, each taking an int
 * errCode and a BaseResp. The nested Stub gives every method an empty body, so a listener extends
 * it and overrides only the outcomes it handles.
 */
package com.lq.luckeys.network.impl;

import com.lq.luckeys.network.resp.BaseResp;

/**
 * Extends the empty ActionCallback, as ActivityCallback does, so both listener kinds share that
 * parent type.
 */
public interface UserCallback extends ActionCallback {
    /**
     * 获取验证码回调
     *
     * @param errCode
     * @param baseResp
     */
    void onGetSmsCodeSuccess(int errCode, BaseResp baseResp);

    void onGetSmsCodeFail(int errCode, BaseResp baseResp);

    /**
     * 登录回调
     *
     * @param errCode
     * @param baseResp
     */
    void onLoginSuccess(int errCode, BaseResp baseResp);

    void onLoginFail(int errCode, BaseResp baseResp);

    /**
     * 注册回调
     *
     * @param errCode
     * @param baseResp
     */
    void onRegisterSuccess(int errCode, BaseResp baseResp);

    void onRegisterFail(int errCode, BaseResp baseResp);

    void onUpdateUserProfileSuccess(int errCode, BaseResp baseResp);

    void onUpdateUserProfileFail(int errCode, BaseResp baseResp);


    void onGetForgetSmsCodeSuccess(int errCode, BaseResp baseResp);
    void onGetForgetSmsCodeFail(int errCode, BaseResp baseResp);


    void onResetPasswordSuccess(int errCode, BaseResp baseResp);
    void onResetPasswordFail(int errCode, BaseResp baseResp);


    void onAddpushSuccess(int errCode, BaseResp baseResp);
    void onAddpushFail(int errCode, BaseResp baseResp);

    void onUploadHeadSuccess(int errCode, BaseResp baseResp);
    void onUploadHeadFail(int errCode, BaseResp baseResp);

    void onGetUserInfoSuccree(int errCode, BaseResp baseResp);

    void onGetUserInfoFail(int errCode, BaseResp baseResp);

    void onGetQiNiuTokenSuccess(int errCode, BaseResp baseResp);

    /**
     * The fail method spells QINiu while the success method spells QiNiu, so the two overrides
     * differ in case and each name must be copied exactly.
     */
    void onGetQINiuTokenFail(int errCode, BaseResp baseResp);

    void onGetIsSendStatusSuccess(int errCode, BaseResp baseResp);

    void onGetIsSendStatusFail(int errCode, BaseResp baseResp);

    /**
     * All bodies are empty, so a result that is not overridden is dropped and a super call from an
     * override does nothing. Any method added to UserCallback needs a matching empty override
     * here, or Stub and its subclasses stop compiling.
     */
    class Stub implements UserCallback {
        @Override
        public void onGetSmsCodeSuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onGetSmsCodeFail(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onLoginSuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onLoginFail(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onRegisterSuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onRegisterFail(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onUpdateUserProfileSuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onUpdateUserProfileFail(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onGetForgetSmsCodeSuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onGetForgetSmsCodeFail(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onResetPasswordSuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onResetPasswordFail(int errCode, BaseResp baseResp) {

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

        /**
         * A subclass that overrides only the success method gets no notice when this lookup fails,
         * since this body is empty.
         */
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
