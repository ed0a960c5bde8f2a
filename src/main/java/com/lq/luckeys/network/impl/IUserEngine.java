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
     * @param psw
     * @param verify
     */
    void register(String mobile, String psw, String verify);

    /**
     * 修改个人信息
     *
     * @param userId   用户名
     * @param nickName 昵称
     * @param sign     签名
     * @param sex      性别（0:男 1:女）
     * @param birthday 生日
     * @param address  地址CODE
     */
    void updateUser(String userId, String nickName, String sign, String sex, String birthday, String province, String city, String address, String account);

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
     * @param key
     * @param token
     * @param date
     */
    void uploadHead(String key, String token, File date);

    /**
     * 查询发送状态
     */
    void saveIsSendStatus(String userId);

    /**
     * 查询认证信息
     */
    void queryIosUserById(String userId);

    /**
     * 上传背景图片
     *
     * @param key
     * @param token
     * @param date
     */
    void uploadHeadBackGround(String key, String token, File date);

    /**
     * 获取七牛token
     */
    void getQiNiuToken();

}
