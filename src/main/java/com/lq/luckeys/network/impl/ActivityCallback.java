package com.lq.luckeys.network.impl;

import com.lq.luckeys.network.resp.BaseResp;

/**
 * Result callbacks for the activity requests. Every operation has a Success and a Fail method with
 * the same signature, an int followed by the BaseResp, so both outcomes are handled through one
 * response type. Subclass Stub so that only the needed methods have to be written.
 */
public interface ActivityCallback extends ActionCallback {

    /**
     * 网络回调 查询首页活动页面
     * @param objs
     * @param response
     */
    void onGetQueryIndexPageSuccess(int objs, BaseResp response);
    /**
     * A class that implements this interface directly must define every pair, so adding a method
     * here breaks such classes but not subclasses of Stub.
     */
    void onGetQueryIndexPageFail(int objs, BaseResp response);

    void onGetQueryIndexActivityByIdSuccess(int objs, BaseResp response);

    void onGetQueryIndexActivityByIdFail(int objs, BaseResp response);

    void onGetQueryWinByUserIdSuccess(int objs, BaseResp response);

    void onGetQueryWinByUserIdFail(int objs, BaseResp response);

    /**
     * Collection does not read the requested status from the response. It keeps the last status it
     * sent and uses that to choose the message.
     */
    void operCollectionSuccess(int objs, BaseResp response);

    /**
     * Collection shows baseResp.getMsg() here without a null check, so this must be called with a
     * non-null response.
     */
    void operCollectionFail(int objs, BaseResp response);

    void queryCollectPageSuccess(int objs, BaseResp baseResp);

    void queryCollectPageFail(int objs, BaseResp baseResp);

    void queryCodeListSuccess(int objs, BaseResp baseResp);

    void queryCodeListFail(int objs, BaseResp baseResp);

    void betCodeSuccess(int objs, BaseResp baseResp);

    void betCodeFail(int objs, BaseResp baseResp);

    void betHistorySuccess(int objs, BaseResp baseResp);

    void betHistoryFail(int objs, BaseResp baseResp);

    void addCommentSuccess(int objs, BaseResp baseResp);

    void addCommentFail(int objs, BaseResp baseResp);


    void queryCommentSuccess(int objs, BaseResp baseResp);

    void queryCommentFail(int objs, BaseResp baseResp);

    void onGetSearchSuccess(int objs, BaseResp baseResp);

    void onGetSearchFail(int objs, BaseResp baseResp);

    void onGetQueryCatePageSuccess(int objs, BaseResp baseResp);

    void onGetQueryCatePageFail(int objs, BaseResp baseResp);

    /**
     * Payment results. The matching requests are weixinPay and aliPay, which take the same
     * activity, order type, count, pay type and code list.
     */
    void onWeixinPaySuccess(int objs, BaseResp baseResp);
    void onWeixinPayFail(int objs, BaseResp baseResp);

    void onGetPraiseMeSuccess(int objs, BaseResp baseResp);
    void onGetPraiseMeFail(int objs, BaseResp baseResp);

    void onPraiseWinSuccess(int objs, BaseResp baseResp);
    void onPraiseWinFail(int objs, BaseResp baseResp);

    void onAliPaySuccess(int objs, BaseResp baseResp);
    void onAliPayFail(int objs, BaseResp baseResp);

    void onOrderBuySuccess(int objs, BaseResp baseResp);
    void onOrderBuyFail(int objs, BaseResp baseResp);

    void onOrderRechargeSuccess(int objs, BaseResp baseResp);
    void onOrderRechargeFail(int objs, BaseResp baseResp);

    void onQuerySharePageSuccess(int objs, BaseResp baseResp);
    void onQuerySharePageFail(int objs, BaseResp baseResp);

    void onQueryPayInfoSuccess(int objs, BaseResp baseResp);
    void onQueryPayInfoFail(int objs, BaseResp baseResp);

    void onGetPayInfoSuccess(int objs, BaseResp baseResp);
    void onGetPayInfoFail(int objs, BaseResp baseResp);

    void onGetShopAddressListSuccess(int objs, BaseResp baseResp);
    void onGetShopAddressListFail(int objs, BaseResp baseResp);

    void onGetMyOrderListSuccess(int objs, BaseResp baseResp);
    void onGetMyOrderListFail(int objs, BaseResp baseResp);

    void onGetDiscountSuccess(int objs, BaseResp baseResp);
    void onGetDiscountFail(int objs, BaseResp baseResp);

    void onGetCityListSuccess(int objs, BaseResp baseResp);
    void onGetCityListFail(int objs, BaseResp baseResp);

    // 单期正在进行中获奖明细
    void onGetCalcDetailSuccess(int objs, BaseResp baseResp);
    void onGetCalcDetailFail(int objs, BaseResp baseResp);

    // 查询中奖信息
    void onQueryWinningInfoSuccess(int objs, BaseResp baseResp);
    void onQueryWinningInfoFail(int objs, BaseResp baseResp);

    // 活动分享
    void onShareActivitySuccess(int objs, BaseResp baseResp);
    void onShareActivityFail(int objs, BaseResp baseResp);

    // 评论有用
    void onAddUseSuccess(int objs, BaseResp baseResp);
    void onAddUseFail(int objs, BaseResp baseResp);
    /**
     * No-op implementation of every callback. Any result a subclass does not override is dropped
     * without notice, failures included.
     */
    class Stub implements ActivityCallback {

        @Override
        public void onGetQueryIndexPageSuccess(int objs, BaseResp response) {

        }

        @Override
        public void onGetQueryIndexPageFail(int objs, BaseResp response) {

        }

        @Override
        public void onGetQueryIndexActivityByIdSuccess(int objs, BaseResp response) {

        }

        @Override
        public void onGetQueryIndexActivityByIdFail(int objs, BaseResp response) {

        }

        @Override
        public void onGetQueryWinByUserIdSuccess(int objs, BaseResp response) {

        }

        @Override
        public void onGetQueryWinByUserIdFail(int objs, BaseResp response) {

        }



        /**
         * Empty like the rest of Stub. The super call in MyActivityCbk lands here and does
         * nothing, so its position before the toast does not matter.
         */
        @Override
        public void operCollectionSuccess(int objs, BaseResp response) {

        }

        @Override
        public void operCollectionFail(int objs, BaseResp response) {

        }

        @Override
        public void queryCollectPageSuccess(int objs, BaseResp baseResp) {

        }

        @Override
        public void queryCollectPageFail(int objs, BaseResp baseResp) {

        }

        @Override
        public void queryCodeListSuccess(int objs, BaseResp baseResp) {

        }

        @Override
        public void queryCodeListFail(int objs, BaseResp baseResp) {

        }

        @Override
        public void betCodeSuccess(int objs, BaseResp baseResp) {

        }

        @Override
        public void betCodeFail(int objs, BaseResp baseResp) {

        }

        @Override
        public void betHistorySuccess(int objs, BaseResp baseResp) {

        }

        @Override
        public void betHistoryFail(int objs, BaseResp baseResp) {

        }

        @Override
        public void addCommentSuccess(int objs, BaseResp baseResp) {

        }

        @Override
        public void addCommentFail(int objs, BaseResp baseResp) {

        }

        @Override
        public void queryCommentSuccess(int objs, BaseResp baseResp) {

        }

        @Override
        public void queryCommentFail(int objs, BaseResp baseResp) {

        }

        @Override
        public void onGetSearchSuccess(int objs, BaseResp baseResp) {

        }

        @Override
        public void onGetSearchFail(int objs, BaseResp baseResp) {

        }

        @Override
        public void onGetQueryCatePageSuccess(int objs, BaseResp baseResp) {

        }

        @Override
        public void onGetQueryCatePageFail(int objs, BaseResp baseResp) {

        }

        @Override
        public void onWeixinPaySuccess(int objs, BaseResp baseResp) {

        }

        @Override
        public void onWeixinPayFail(int objs, BaseResp baseResp) {

        }

        @Override
        public void onGetPraiseMeSuccess(int objs, BaseResp baseResp) {

        }

        @Override
        public void onGetPraiseMeFail(int objs, BaseResp baseResp) {

        }

        @Override
        public void onPraiseWinSuccess(int objs, BaseResp baseResp) {

        }

        @Override
        public void onPraiseWinFail(int objs, BaseResp baseResp) {

        }

        @Override
        public void onAliPaySuccess(int objs, BaseResp baseResp) {

        }

        @Override
        public void onAliPayFail(int objs, BaseResp baseResp) {

        }

        @Override
        public void onOrderBuySuccess(int objs, BaseResp baseResp) {

        }

        @Override
        public void onOrderBuyFail(int objs, BaseResp baseResp) {

        }

        @Override
        public void onOrderRechargeSuccess(int objs, BaseResp baseResp) {

        }

        @Override
        public void onOrderRechargeFail(int objs, BaseResp baseResp) {

        }

        @Override
        public void onQuerySharePageSuccess(int objs, BaseResp baseResp) {

        }

        @Override
        public void onQuerySharePageFail(int objs, BaseResp baseResp) {

        }

        @Override
        public void onQueryPayInfoSuccess(int objs, BaseResp baseResp) {

        }

        @Override
        public void onQueryPayInfoFail(int objs, BaseResp baseResp) {

        }

        @Override
        public void onGetPayInfoSuccess(int objs, BaseResp baseResp) {

        }

        @Override
        public void onGetPayInfoFail(int objs, BaseResp baseResp) {

        }

        @Override
        public void onGetShopAddressListSuccess(int objs, BaseResp baseResp) {

        }

        @Override
        public void onGetShopAddressListFail(int objs, BaseResp baseResp) {

        }

        @Override
        public void onGetMyOrderListSuccess(int objs, BaseResp baseResp) {

        }

        @Override
        public void onGetMyOrderListFail(int objs, BaseResp baseResp) {

        }

        @Override
        public void onGetDiscountSuccess(int objs, BaseResp baseResp) {

        }

        @Override
        public void onGetDiscountFail(int objs, BaseResp baseResp) {

        }

        @Override
        public void onGetCityListSuccess(int objs, BaseResp baseResp) {

        }

        @Override
        public void onGetCityListFail(int objs, BaseResp baseResp) {

        }

        @Override
        public void onGetCalcDetailSuccess(int objs, BaseResp baseResp) {

        }

        @Override
        public void onGetCalcDetailFail(int objs, BaseResp baseResp) {

        }

        @Override
        public void onQueryWinningInfoSuccess(int objs, BaseResp baseResp) {

        }

        @Override
        public void onQueryWinningInfoFail(int objs, BaseResp baseResp) {

        }

        @Override
        public void onShareActivitySuccess(int objs, BaseResp baseResp) {

        }

        @Override
        public void onShareActivityFail(int objs, BaseResp baseResp) {

        }

        @Override
        public void onAddUseSuccess(int objs, BaseResp baseResp) {

        }

        @Override
        public void onAddUseFail(int objs, BaseResp baseResp) {

        }
    }
}
