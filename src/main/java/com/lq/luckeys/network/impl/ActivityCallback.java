/*
 * Declares the result notifications for activity, payment, order, comment and sharing requests,
 * each outcome split into a success method and a fail method that both receive an int errCode and
 * a BaseResp. The nested Stub implements every method with an empty body, so a listener can extend
 * it and override only what it needs. Collection works this way: it builds a Stub subclass,
 * registers it with ActivityEngine, sends operCollection through that engine, and reacts only in
 * operCollectionSuccess and operCollectionFail.
 */
package com.lq.luckeys.network.impl;

import com.lq.luckeys.network.resp.BaseResp;

/**
 * A listener must implement every method declared here unless it extends Stub instead, and the
 * extends clause lets any instance also be handled as an ActionCallback.
 */
public interface ActivityCallback extends ActionCallback {

    /**
     * 网络回调 查询首页活动页面
     * @param errCode
     * @param response
     */
    void onGetQueryIndexPageSuccess(int errCode, BaseResp response);
    /**
     * Fail methods take the same BaseResp type as their success partners, so the response object
     * is at hand on both paths; Collection uses it to show getMsg() on failure.
     */
    void onGetQueryIndexPageFail(int errCode, BaseResp response);

    void onGetQueryIndexActivityByIdSuccess(int errCode, BaseResp response);

    void onGetQueryIndexActivityByIdFail(int errCode, BaseResp response);

    void onGetQueryWinByUserIdSuccess(int errCode, BaseResp response);

    void onGetQueryWinByUserIdFail(int errCode, BaseResp response);

    /**
     * Collection's override picks its toast from the status sent with its last
     * requestCollectOrCancel call: 0 gives the cancel text, any other value gives
     * R.string.collect_success. The status is one shared field, so if a request with 1 is followed
     * by one with 0 before the first success arrives, that first success also shows the cancel
     * text.
     */
    void operCollectionSuccess(int errCode, BaseResp response);

    /**
     * Collection's override calls baseResp.getMsg() directly, so for that listener this method
     * must be called with a non-null response.
     */
    void operCollectionFail(int errCode, BaseResp response);

    /**
     * Shares its name with the engine method queryCollectPage(int pageNo); the page number is not
     * passed back here, so a listener that pages the list keeps its own count.
     */
    void queryCollectPageSuccess(int errCode, BaseResp baseResp);

    void queryCollectPageFail(int errCode, BaseResp baseResp);

    /**
     * Shares its name with the engine's queryCodeList(activityUuid); the activity id is not among
     * these parameters, so a listener serving several activities must track which request this
     * answers.
     */
    void queryCodeListSuccess(int errCode, BaseResp baseResp);

    void queryCodeListFail(int errCode, BaseResp baseResp);

    /**
     * The engine's betCode sends an activity id and a list of number strings; neither comes back
     * through this pair.
     */
    void betCodeSuccess(int errCode, BaseResp baseResp);

    void betCodeFail(int errCode, BaseResp baseResp);

    void betHistorySuccess(int errCode, BaseResp baseResp);

    void betHistoryFail(int errCode, BaseResp baseResp);

    void addCommentSuccess(int errCode, BaseResp baseResp);

    void addCommentFail(int errCode, BaseResp baseResp);


    void queryCommentSuccess(int errCode, BaseResp baseResp);

    void queryCommentFail(int errCode, BaseResp baseResp);

    void onGetSearchSuccess(int errCode, BaseResp baseResp);

    void onGetSearchFail(int errCode, BaseResp baseResp);

    void onGetQueryCatePageSuccess(int errCode, BaseResp baseResp);

    void onGetQueryCatePageFail(int errCode, BaseResp baseResp);

    /**
     * Payment results. The matching requests are weixinPay and aliPay, which take the same
     * activity name, description, unit price, bets and code list.
     */
    void onWeixinPaySuccess(int errCode, BaseResp baseResp);
    /**
     * Success and failure arrive through separate methods, so a payment screen must override both
     * to learn the outcome; Stub's empty body silently drops whichever one is left out.
     */
    void onWeixinPayFail(int errCode, BaseResp baseResp);

    void onGetPraiseMeSuccess(int errCode, BaseResp baseResp);
    void onGetPraiseMeFail(int errCode, BaseResp baseResp);

    void onPraiseWinSuccess(int errCode, BaseResp baseResp);
    void onPraiseWinFail(int errCode, BaseResp baseResp);

    /**
     * The Ali payment result has its own pair, apart from the Weixin pair above, so a listener
     * offering both payments overrides all four methods.
     */
    void onAliPaySuccess(int errCode, BaseResp baseResp);
    void onAliPayFail(int errCode, BaseResp baseResp);

    void onOrderBuySuccess(int errCode, BaseResp baseResp);
    void onOrderBuyFail(int errCode, BaseResp baseResp);

    void onOrderRechargeSuccess(int errCode, BaseResp baseResp);
    void onOrderRechargeFail(int errCode, BaseResp baseResp);

    void onQuerySharePageSuccess(int errCode, BaseResp baseResp);
    void onQuerySharePageFail(int errCode, BaseResp baseResp);

    void onQueryPayInfoSuccess(int errCode, BaseResp baseResp);
    void onQueryPayInfoFail(int errCode, BaseResp baseResp);

    void onGetPayInfoSuccess(int errCode, BaseResp baseResp);
    void onGetPayInfoFail(int errCode, BaseResp baseResp);

    void onGetShopAddressListSuccess(int errCode, BaseResp baseResp);
    void onGetShopAddressListFail(int errCode, BaseResp baseResp);

    void onGetMyOrderListSuccess(int errCode, BaseResp baseResp);
    void onGetMyOrderListFail(int errCode, BaseResp baseResp);

    void onGetDiscountSuccess(int errCode, BaseResp baseResp);
    void onGetDiscountFail(int errCode, BaseResp baseResp);

    void onGetCityListSuccess(int errCode, BaseResp baseResp);
    void onGetCityListFail(int errCode, BaseResp baseResp);

    // 单期正在进行中获奖明细
    void onGetCalcDetailSuccess(int errCode, BaseResp baseResp);
    void onGetCalcDetailFail(int errCode, BaseResp baseResp);

    // 查询中奖信息
    void onQueryWinningInfoSuccess(int errCode, BaseResp baseResp);
    void onQueryWinningInfoFail(int errCode, BaseResp baseResp);

    // 活动分享
    void onShareActivitySuccess(int errCode, BaseResp baseResp);
    void onShareActivityFail(int errCode, BaseResp baseResp);

    // 评论有用
    void onAddUseSuccess(int errCode, BaseResp baseResp);
    /**
     * Shares its name with the engine's addUse(String commentUuid); the comment id is not passed
     * back, so the listener must remember which comment it sent.
     */
    void onAddUseFail(int errCode, BaseResp baseResp);
    /**
     * Every method here is empty, so a super call from an override, as Collection.MyActivityCbk
     * makes, has no effect, and any result that is not overridden is dropped without notice. A
     * method added to ActivityCallback needs an empty override here too, or Stub and every
     * subclass of it stop compiling.
     */
    class Stub implements ActivityCallback {

        @Override
        public void onGetQueryIndexPageSuccess(int errCode, BaseResp response) {

        }

        @Override
        public void onGetQueryIndexPageFail(int errCode, BaseResp response) {

        }

        @Override
        public void onGetQueryIndexActivityByIdSuccess(int errCode, BaseResp response) {

        }

        @Override
        public void onGetQueryIndexActivityByIdFail(int errCode, BaseResp response) {

        }

        @Override
        public void onGetQueryWinByUserIdSuccess(int errCode, BaseResp response) {

        }

        @Override
        public void onGetQueryWinByUserIdFail(int errCode, BaseResp response) {

        }



        @Override
        public void operCollectionSuccess(int errCode, BaseResp response) {

        }

        @Override
        public void operCollectionFail(int errCode, BaseResp response) {

        }

        @Override
        public void queryCollectPageSuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void queryCollectPageFail(int errCode, BaseResp baseResp) {

        }

        @Override
        public void queryCodeListSuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void queryCodeListFail(int errCode, BaseResp baseResp) {

        }

        @Override
        public void betCodeSuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void betCodeFail(int errCode, BaseResp baseResp) {

        }

        @Override
        public void betHistorySuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void betHistoryFail(int errCode, BaseResp baseResp) {

        }

        @Override
        public void addCommentSuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void addCommentFail(int errCode, BaseResp baseResp) {

        }

        @Override
        public void queryCommentSuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void queryCommentFail(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onGetSearchSuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onGetSearchFail(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onGetQueryCatePageSuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onGetQueryCatePageFail(int errCode, BaseResp baseResp) {

        }

        /**
         * Left empty, so a subclass that does not override this gets no notice of a Weixin payment
         * success.
         */
        @Override
        public void onWeixinPaySuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onWeixinPayFail(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onGetPraiseMeSuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onGetPraiseMeFail(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onPraiseWinSuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onPraiseWinFail(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onAliPaySuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onAliPayFail(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onOrderBuySuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onOrderBuyFail(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onOrderRechargeSuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onOrderRechargeFail(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onQuerySharePageSuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onQuerySharePageFail(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onQueryPayInfoSuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onQueryPayInfoFail(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onGetPayInfoSuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onGetPayInfoFail(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onGetShopAddressListSuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onGetShopAddressListFail(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onGetMyOrderListSuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onGetMyOrderListFail(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onGetDiscountSuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onGetDiscountFail(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onGetCityListSuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onGetCityListFail(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onGetCalcDetailSuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onGetCalcDetailFail(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onQueryWinningInfoSuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onQueryWinningInfoFail(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onShareActivitySuccess(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onShareActivityFail(int errCode, BaseResp baseResp) {

        }

        @Override
        public void onAddUseSuccess(int errCode, BaseResp baseResp) {

        }

        /**
         * Empty like the rest, so an add-use failure is ignored unless a subclass overrides it.
         */
        @Override
        public void onAddUseFail(int errCode, BaseResp baseResp) {

        }
    }
}
