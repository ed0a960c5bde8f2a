package com.lq.luckeys.network.impl;

import java.io.File;

/**
 * 用户相关的接口
 */
public interface IUserEngine {

    /**
     * 登录
     *
     * @param mobile
     * @param psw
     */
    void login(String mobile, String psw);

    /**
     * 获取验证码接口
     */
    void getSmsCode(String mobile);

    /**
     * 注册 完善信息
     *
     * @param mobile
     * @param verify
     * @param psw
     */
    void register(String mobile, String verify, String psw);

    /**
     * 修改个人信息
     *
     * @param userUuid           用户ID
     * @param nickName           昵称
     * @param address            地址
     * @param sex                性别（1:男 0:女）
     * @param email              邮箱
     * @param birthday           生日
     * @param userHead           头像
     * @param backImage          背景图片
     * @param androidDeviceToken 推送token
     */
    void updateUser(String userUuid, String nickName, String address, String sex, String email, String birthday, String userHead, String backImage, String androidDeviceToken);

    /**
     * 查询手机验证码
     *
     * @param mobile
     */
    void getForgetSmsCode(String mobile);

    /**
     * 重置用户密码
     *
     * @param mobile
     * @param verify
     * @param psw
     */
    void resetPassword(String mobile, String verify, String psw);

    // 极光推送添加
    void addPushToken(String token);

    /**
     * 上传头像
     *
     * @param userUuid
     * @param userHead
     * @param file
     */
    void uploadHead(String userUuid, String userHead, File file);

    /**
     * 查询发送状态
     */
    void saveIsSendStatus(String isSend);

    /**
     * 查询认证信息
     */
    void queryIosUserById(String userId);

    /**
     * 上传背景图片
     *
     * @param userUuid
     * @param userHead
     * @param file
     */
    void uploadHeadBackGround(String userUuid, String userHead, File file);

    /**
     * 获取七牛token
     */
    void getQiNiuToken();

}
