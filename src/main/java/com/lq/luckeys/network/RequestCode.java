/*
 * Named integer codes, one per server operation, written in hex starting at 0x1001. All are
 * positive, so if one is passed as a seq id, BaseModuleEngine.sent keeps it rather than replacing
 * it.
 */
package com.lq.luckeys.network;

public final class RequestCode {
    /**
     * Values are hex, so they are not consecutive integers: Code_QueryCollectPage is 0x1009 = 4105
     * and Code_QueryCodeList is 0x1010 = 4112, leaving 4106 to 4111 unused.
     */
    public final static int Code_GetCode = 0x1001;
    public final static int Code_Register = 0x1002;
    public final static int Code_Login = 0x1003;
    public final static int Code_Update = 0x1004;
    public final static int Code_QueryIosPage = 0x1005;
    public final static int Code_QueryIosActivityById = 0x1006;
    public final static int Code_QueryWinByUserId = 0x1007;
    public final static int Code_OperCollection = 0x1008;
    public final static int Code_QueryCollectPage = 0x1009;
    public final static int Code_QueryCodeList = 0x1010;
    public final static int Code_BetCode = 0x1011;
    public final static int Code_BetHistory = 0x1012;
    public final static int Code_AddComment = 0x1013;
    public final static int Code_GetForgetCode=0X1014;
    public final static int Code_ResetPassword=0X1015;
    public final static int Code_queryCommentPage=0X1016;
    public final static int Code_addPush=0X1017;
    public final static int Code_SearchQuery=0X1018;
    /**
     * 0x1021 is listed before 0x1020 and no constant uses 0x1019; the values stay distinct.
     */
    public final static int Code_QueryParisePage=0X1021;
    public final static int Code_addUse=0X1020;
    public final static int Code_WeixinPay=0X1022;
    public final static int Code_uploadHead=0X1023;
    public final static int Code_userInfo=0X1024;
    public final static int Code_praiseWin=0X1025;
    public final static int Code_AliPay=0X1026;
    public final static int Code_uploadBackImage=0X1027;
    public final static int Code_uploadSharePic=0X1028;
    public final static int Code_OrderBuy=0X1029;
    public final static int Code_OrderRecharge=0X1030;
    public final static int Code_QueryShare=0X1031;
    public final static int Code_QueryPayInfo=0X1032;
    public final static int Code_GetPayInfo=0X1033;

    /**
     * The numbering continues from 0x1033, up to 0x1043 at the end.
     */
    public final static int Code_GetShopAddressList=0X1034;
    public final static int Code_GetOrderList=0X1035;
    public final static int Code_GetDiscount=0X1036;
    public final static int Code_QueryCityList=0X1037;
    public final static int Code_QueryCalcDetails=0X1038;
    public final static int Code_QueryWinningInfo=0X1039;
    public final static int Code_GetQiniuToken=0X1040;
    public final static int Code_ShareActivity=0X1041;

    public final static int Code_TestPush=0X1042;

    public final static int Code_SetSendPush=0X1043;

}
