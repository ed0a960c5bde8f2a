package com.lq.luckeys.network.impl;

import java.io.File;
import java.util.ArrayList;

/**
 * Every method returns void. Results must be received through ActivityCallback, as Collection does
 * with operCollectionSuccess and operCollectionFail.
 */
public interface IActivityEngine {

    /**
     * Category ids run from 1 to 5 and sort types from 6 to 9 in one sequence, so a cateId and a
     * sortType never share a value. Both are passed to getQueryIosPage as Strings.
     */
    String CATE_FILM = "1";
    String CATE_FOOD = "2";
    String CATE_BOOK = "3";
    String CATE_OTHER = "4";
    String CATE_ACT = "5";
    String TYPE_PROCESS = "6";// 进行中
    String TYPE_HEAT = "7";// 热门
    String TYPE_TIME = "8";// 时间
    String TYPE_PRICE = "9";

    /**
     * 查询首页活动页面
     *
     * @param page
     * @param cateId    分类ID
     * @param sortType 排序类型
     */
    void getQueryIosPage(int page, String cateId, String sortType);

    /**
     * 查询首页摇一摇推荐
     *
     * @param activityUuid
     */
    void getQueryIosActivityById(String activityUuid);

    /**
     * 查询我的获奖活动
     *
     * @param userId
     * @param page
     */
    void queryWinByUserId(String userId, int page);

    /**
     * 收藏或取消收藏活动接口
     *
     * @param activityUuid 活动id
     * @param status       收藏状态
     */
    void operCollection(String activityUuid, int status);

    /**
     * 查询收藏活动
     *
     * @param pageNo
     */
    void queryCollectPage(int pageNo);

    /**
     * 查询流水单 明细
     */
    void queryCalcDetails(int page, String activityUuid);

    /**
     * 进行中查询马甲码
     */
    void queryCodeList(String activityUuid);

    /**
     * 进行中竞猜
     * @param activityUuid
     * @param numberList
     */
    void betCode(String activityUuid, ArrayList<String> numberList);

    /**
     * 我的竞猜
     * @param userUuid
     * @param curPage
     */
    void queryBetByUserId(String userUuid, int curPage);

    /**
     * 查询活动评论
     */
    void queryCommentPage(int page, String activityUuid);

    /**
     * 添加评论
     */
    void addComment(String activityUuid, String content);

    void searchQuery(String title, int page);

    void getDiscountActivity(String code);

    void queryPayInfoList(int page);

    /**
     * 我的夺宝
     *
     * @param page
     * @param status
     */
    void queryMyOrderList(int page, int status);

    /**
     * 创建支付宝支付
     *
     * @param activityName
     * @param description
     * @param unitPrice
     * @param bets
     * @param listCodeUuid
     */
    void aliPay(String activityName, String description, int unitPrice, int bets, ArrayList<String> listCodeUuid);

    /**
     * 创建微信支付
     *
     * @param activityName
     * @param description
     * @param unitPrice
     * @param bets
     * @param listCodeUuid
     */
    void weixinPay(String activityName, String description, int unitPrice, int bets, ArrayList<String> listCodeUuid);

    /**
     * 查询城市列表
     */
    void queryCityList();

    /**
     * 查询附近9.9分享
     */
    void querySharePage(String userUuid, int curPage);


    /**
     * 赞奖
     *
     * @param codeUuid
     */
    void querypraiseWin(String codeUuid);

    /**
     * 查询某人被多少人赞奖
     *
     * @param codeUuid
     * @param curPage
     */
    void queryPraisePage(String codeUuid, int curPage);

    /**
     * 查询活动可到店线上领取奖品地址
     */
    void queryActivityShopAddresssList(int curPage, String idActivity, String lng, String lat);

    // 单期中奖等信息
    void queryWinningInfo(String uuid);

    // 分享
    void shareActivity(String activityUuid, String userUuid, String comment, File[] files);

    //分享完加次数
    void addUse(String commentUuid);


    //查询分享参数
    void queryShareActivity(String comment, String activityUuid, String images);

    void queryTestPush(String pushToken, String title, String msg, String ext);


}
