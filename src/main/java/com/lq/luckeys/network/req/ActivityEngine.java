/*
 * Builds the app's activity, comment, order and payment requests and routes each outcome to
 * ActivityCallback methods. Most methods put their fields in the map from getDefaultMap, combine
 * them with the path through getAppendUrl and send an empty body. betCode, weixinPay and aliPay
 * instead send a JSON body built on getDefaultJson to the bare path. Each send call carries a
 * RequestCode value and the response class to parse into, and onRequestSuccessed and
 * onRequestFailed switch on that same code to pick the callback method, so a new request needs a
 * matching case in both. shareActivity alone posts files itself on a new thread.
 */
package com.lq.luckeys.network.req;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lq.luckeys.network.BaseEngine;
import com.lq.luckeys.network.CallbackHelper;
import com.lq.luckeys.network.ClientMultipartFormPost;
import com.lq.luckeys.network.RequestCode;
import com.lq.luckeys.network.impl.ActivityCallback;
import com.lq.luckeys.network.impl.IActivityEngine;
import com.lq.luckeys.network.resp.AddCommentResp;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.network.resp.CalcResp;
import com.lq.luckeys.network.resp.CityListRsp;
import com.lq.luckeys.network.resp.GetAliPayResp;
import com.lq.luckeys.network.resp.GetBetCodesResp;
import com.lq.luckeys.network.resp.GetOrderResp;
import com.lq.luckeys.network.resp.GetPageDetailResp;
import com.lq.luckeys.network.resp.GetPayInfoResp;
import com.lq.luckeys.network.resp.GetWxPayResp;
import com.lq.luckeys.network.resp.MyOrderListResp;
import com.lq.luckeys.network.resp.PayInfoListResp;
import com.lq.luckeys.network.resp.PraiseMeResp;
import com.lq.luckeys.network.resp.QueryBetByUserIdResp;
import com.lq.luckeys.network.resp.QueryCommentPageResp;
import com.lq.luckeys.network.resp.QueryIosPageResp;
import com.lq.luckeys.network.resp.QueryWinListResp;
import com.lq.luckeys.network.resp.SharePageResp;
import com.lq.luckeys.network.resp.ShopAddressListResp;
import com.lq.luckeys.util.EncodeUTFUtils;
import com.lq.luckeys.util.Global;
import com.lq.luckeys.util.SharePrefUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps no fields of its own; the listeners reached from the two dispatch methods at the bottom
 * are ActivityCallback instances because BaseEngine is typed with that interface.
 */
public class ActivityEngine extends BaseEngine<ActivityCallback> implements IActivityEngine {

	/**
	 * Shares the queryIosPage path and QueryIosPageResp with getQueryIosPage but filters only by
	 * activityName and reports under Code_SearchQuery, so its results reach onGetSearchSuccess or
	 * onGetSearchFail instead of the index-page callbacks.
	 */
	@Override
	public void searchQuery(String activityName, int curPage) {
		String urlpath = "activity/queryIosPage";
		Map<String, String> json = getDefaultMap();
		json.put("curPage", String.valueOf(curPage));
		// Page size is fixed at 10 here and in every other paged query in this class; curPage goes
		// out as its decimal string, e.g. 2 becomes "2", with no range check.
		json.put("pageSize", "10");
		json.put("activityName", activityName);
		send(RequestCode.Code_SearchQuery, getAppendUrl(urlpath, json), "", QueryIosPageResp.class);
	}

	@Override
	public void getQueryIosPage(int curPage, String activityTypeUuid, String orderType) {
		String urlpath = "activity/queryIosPage";
		Map<String, String> json = getDefaultMap();
		json.put("curPage", String.valueOf(curPage));
		json.put("pageSize", "10");
		// The city filter comes from the stored check_city preference, empty when nothing is
		// stored, and is run through encodeUtf8 before it joins the url parameters.
		json.put("cityName", EncodeUTFUtils.encodeUtf8(SharePrefUtil.getString("check_city", "")));
		json.put("activityTypeUuid", activityTypeUuid);
		json.put("orderType", orderType);
		send(RequestCode.Code_QueryIosPage, getAppendUrl(urlpath, json), "", QueryIosPageResp.class);
	}

	/**
	 * Fetches a single activity and parses it into GetPageDetailResp, reporting under
	 * Code_QueryIosActivityById.
	 */
	@Override
	public void getQueryIosActivityById(String activityUuid) {
		String urlpath = "activity/queryIosActivityById";
		Map<String, String> json = getDefaultMap();
		json.put("activityUuid", activityUuid);
		send(RequestCode.Code_QueryIosActivityById, getAppendUrl(urlpath, json), "", GetPageDetailResp.class);
	}

	/**
	 * Takes the user explicitly as userUuid, unlike queryCollectPage, which sends only paging
	 * fields on top of the default map.
	 */
	@Override
	public void queryWinByUserId(String userUuid, int curPage) {
		String urlpath = "activity/queryWinByUserId";
		Map<String, String> json = getDefaultMap();
		json.put("curPage", String.valueOf(curPage));
		json.put("pageSize", "10");
		json.put("userUuid", userUuid);
		send(RequestCode.Code_QueryWinByUserId, getAppendUrl(urlpath, json), "", QueryWinListResp.class);
	}

	/**
	 * iLike goes out as its decimal string, e.g. 1 becomes "1"; the reply is parsed only as
	 * BaseResp, so listeners get the base fields and no payload.
	 */
	@Override
	public void operCollection(String activityUuid, int iLike) {
		String urlpath = "activity/operCollection";
		Map<String, String> json = getDefaultMap();
		json.put("activityUuid", activityUuid);
		json.put("iLike", String.valueOf(iLike));
		send(RequestCode.Code_OperCollection, getAppendUrl(urlpath, json), "", BaseResp.class);
	}

	/**
	 * Parses into QueryIosPageResp, the same list shape as the index and search pages, but reports
	 * under its own seq so collection callbacks stay separate.
	 */
	@Override
	public void queryCollectPage(int curPage) {
		String urlpath = "activity/queryCollectPage";
		Map<String, String> json = getDefaultMap();
		json.put("curPage", String.valueOf(curPage));
		json.put("pageSize", "10");
		send(RequestCode.Code_QueryCollectPage, getAppendUrl(urlpath, json), "", QueryIosPageResp.class);
	}

	/**
	 * Parses the reply into GetBetCodesResp and reports under Code_QueryCodeList, which the
	 * dispatch methods route to queryCodeListSuccess or queryCodeListFail.
	 */
	@Override
	public void queryCodeList(String activityUuid) {
		String urlpath = "activity/queryCodeList";
		Map<String, String> json = getDefaultMap();
		json.put("activityUuid", activityUuid);
		send(RequestCode.Code_QueryCodeList, getAppendUrl(urlpath, json), "", GetBetCodesResp.class);
	}

	/**
	 * Goes to the common path rather than activity; system is always "1", and title, msg and ext
	 * travel as url parameters exactly as passed.
	 */
	@Override
	public void queryTestPush(String pushToken, String title, String msg, String ext) {
		String urlpath = "common/testPush";
		Map<String, String> json = getDefaultMap();
		json.put("system", "1");
		json.put("pushToken", pushToken);
		json.put("title", title);
		json.put("msg", msg);
		json.put("ext", ext);
		send(RequestCode.Code_TestPush, getAppendUrl(urlpath, json), "", BaseResp.class);
	}

	/**
	 * Posts a JSON body instead of url parameters, so the url is the bare path; betcodes becomes
	 * the listCodeUuid array in list order and must not be null, since addAll would throw.
	 */
	@Override
	public void betCode(String activityUuid, ArrayList<String> betcodes) {
		String urlpath = "activity/betCode";
		JSONObject jsonObject = getDefaultJson();
		JSONArray jsonArr = new JSONArray();
		jsonArr.addAll(betcodes);
		jsonObject.put("listCodeUuid", jsonArr);
		jsonObject.put("activityUuid", activityUuid);
		String postjson = jsonObject.toJSONString();
		send(RequestCode.Code_BetCode, urlpath, postjson, BaseResp.class);
	}

	/**
	 * Reports under Code_BetHistory, which the dispatch methods route to betHistorySuccess or
	 * betHistoryFail.
	 */
	@Override
	public void queryBetByUserId(String userUuid, int curPage) {
		String urlpath = "activity/queryBetByUserId";
		Map<String, String> json = getDefaultMap();
		json.put("curPage", String.valueOf(curPage));
		json.put("pageSize", "10");
		json.put("userUuid", userUuid);
		send(RequestCode.Code_BetHistory, getAppendUrl(urlpath, json), "", QueryBetByUserIdResp.class);
	}

	/**
	 * Sends one codeUuid and expects only a BaseResp back.
	 */
	@Override
	public void querypraiseWin(String codeUuid) {
		String urlpath = "activity/praiseWin";
		Map<String, String> json = getDefaultMap();
		json.put("codeUuid", codeUuid);
		send(RequestCode.Code_praiseWin, getAppendUrl(urlpath, json), "", BaseResp.class);
	}

	/**
	 * description travels through getAppendUrl with the other fields rather than in a body; the
	 * reply is parsed into AddCommentResp.
	 */
	@Override
	public void addComment(String activityUuid, String description) {
		String urlpath = "activity/addComment";
		Map<String, String> json = getDefaultMap();
		json.put("activityUuid", activityUuid);
		json.put("description", description);
		send(RequestCode.Code_AddComment, getAppendUrl(urlpath, json), "", AddCommentResp.class);
	}

	@Override
	public void queryCommentPage(int curPage, String activityUuid) {
		String urlpath = "activity/queryCommentPage";
		Map<String, String> json = getDefaultMap();
		json.put("curPage", String.valueOf(curPage));
		json.put("pageSize", "10");
		json.put("activityUuid", activityUuid);
		send(RequestCode.Code_queryCommentPage, getAppendUrl(urlpath, json), "", QueryCommentPageResp.class);
	}

	/**
	 * Reuses AddCommentResp for its reply, but its own seq Code_addUse routes the outcome to
	 * onAddUseSuccess or onAddUseFail, not the add-comment callbacks.
	 */
	@Override
	public void addUse(String commentUuid) {
		String urlpath = "activity/addUse";
		Map<String, String> jsonObject = getDefaultMap();
		jsonObject.put("commentUuid", commentUuid);
		send(RequestCode.Code_addUse, getAppendUrl(urlpath, jsonObject), "", AddCommentResp.class);
	}

	/**
	 * Reports under Code_QueryParisePage, which dispatches to onGetPraiseMeSuccess or
	 * onGetPraiseMeFail with a PraiseMeResp.
	 */
	@Override
	public void queryPraisePage(String codeUuid, int curPage) {
		String urlpath = "activity/queryPraisePage";
		Map<String, String> jsonObject = getDefaultMap();
		jsonObject.put("codeUuid", codeUuid);
		jsonObject.put("curPage", String.valueOf(curPage));
		jsonObject.put("pageSize", "10");
		send(RequestCode.Code_QueryParisePage, getAppendUrl(urlpath, jsonObject), "", PraiseMeResp.class);
	}

	/**
	 * Order endpoints page with pageNo rather than curPage; type is sent as its decimal string,
	 * e.g. 0 becomes "0".
	 */
	@Override
	public void queryMyOrderList(int pageNo, int type) {
		String urlpath = "order/myOrderList";
		Map<String, String> jsonObject = getDefaultMap();
		jsonObject.put("pageNo", String.valueOf(pageNo));
		jsonObject.put("pageSize", "10");
		jsonObject.put("type", String.valueOf(type));
		send(RequestCode.Code_GetOrderList, getAppendUrl(urlpath, jsonObject), "", MyOrderListResp.class);
	}

	/**
	 * Sends only the fields getDefaultMap supplies and parses the list into CityListRsp.
	 */
	@Override
	public void queryCityList() {
		String urlpath = "activity/queryCityList";
		Map<String, String> jsonObject = getDefaultMap();
		send(RequestCode.Code_QueryCityList, getAppendUrl(urlpath, jsonObject), "", CityListRsp.class);
	}

	/**
	 * Paged like the other queries and parsed into CalcResp under Code_QueryCalcDetails.
	 */
	@Override
	public void queryCalcDetails(int curPage, String activityUuid) {
		String urlpath = "activity/queryCalcDetails";
		Map<String, String> jsonObject = getDefaultMap();
		jsonObject.put("curPage", String.valueOf(curPage));
		jsonObject.put("activityUuid", activityUuid);
		jsonObject.put("pageSize", "10");
		send(RequestCode.Code_QueryCalcDetails, getAppendUrl(urlpath, jsonObject), "", CalcResp.class);
	}

	@Override
	public void queryShareActivity(String commont,String activityUuid, String images) {
		String urlpath = "activity/shareActivity";
		Map<String, String> jsonObject = getDefaultMap();
		// This url-parameter variant uses the key commont and reports under seq Code_ShareActivity.
		// shareActivity below posts to the same path as multipart, uses the key comment and
		// reports under Code_uploadSharePic.
		jsonObject.put("commont", commont);
		jsonObject.put("activityUuid", activityUuid);
		// images is a single string put as given; the multipart shareActivity takes File objects
		// instead.
		jsonObject.put("images", images);
		
		send(RequestCode.Code_ShareActivity, getAppendUrl(urlpath, jsonObject), "", BaseResp.class);
	}

	/**
	 * lng and lat are passed through as strings unchanged, and idActivity names the activity here
	 * where other methods use activityUuid.
	 */
	@Override
	public void queryActivityShopAddresssList(int curPage,String idActivity,String lng,String lat) {
		String urlpath = "activity/queryActivityShopAddresssList";
		Map<String,String> jsonObject = getDefaultMap();
		jsonObject.put("idActivity", idActivity);
		jsonObject.put("curPage", String.valueOf(curPage));
		jsonObject.put("pageSize", "10");
		jsonObject.put("lng", lng);
		jsonObject.put("lat",lat);
		send(RequestCode.Code_GetShopAddressList,getAppendUrl(urlpath,jsonObject),"",ShopAddressListResp.class);
	}

	/**
	 * unitPrice and bets go into the JSON body as numbers, not strings as in the url-parameter
	 * requests; wxPackage is always Sign=WXPay, and the reply is parsed into GetWxPayResp.
	 */
	@Override
	public void weixinPay(String activityName, String description, int unitPrice, int bets, ArrayList<String> listCodeUuid) {
		 String urlpath = "activity/pay";
		 JSONObject jsonObject = getDefaultJson();
		 JSONArray jsonArr = new JSONArray();
		 jsonArr.addAll(listCodeUuid);
		 jsonObject.put("listCodeUuid", jsonArr);
		 jsonObject.put("activityName", activityName);
		 jsonObject.put("description", description);
		 jsonObject.put("unitPrice", unitPrice);
		 jsonObject.put("bets", bets);
		 jsonObject.put("wxPackage", "Sign=WXPay");
		 String postjson = jsonObject.toJSONString();
		 send(RequestCode.Code_WeixinPay, urlpath, postjson, GetWxPayResp.class);
	}

	/**
	 * Reads the myCircle path for one user and parses it into SharePageResp under Code_QueryShare.
	 */
	@Override
	public void querySharePage(String userUuid,int curPage) {
		String url="activity/myCircle";
		Map<String,String> jsonObject=getDefaultMap();
		jsonObject.put("userUuid",userUuid);
		jsonObject.put("curPage",String.valueOf(curPage));
		jsonObject.put("pageSize","10");
		send(RequestCode.Code_QueryShare,getAppendUrl(url,jsonObject),"",SharePageResp.class);
	}

	/**
	 * curPage is sent under the key pageNo, as in queryMyOrderList, so e.g. curPage 3 goes out as
	 * pageNo "3".
	 */
	@Override
	public void queryPayInfoList(int curPage) {
		String url="order/payInfoList";
		Map<String,String> jsonObject=getDefaultMap();
		jsonObject.put("pageNo",String.valueOf(curPage));
		jsonObject.put("pageSize","10");
		send(RequestCode.Code_QueryPayInfo,getAppendUrl(url,jsonObject),"",PayInfoListResp.class);
	}

	/**
	 * The code string is passed through unchanged and only a BaseResp comes back.
	 */
	@Override
	public void getDiscountActivity(String code) {
		 String url="activity/getDiscountActivity";
		 Map<String,String> jsonObject=getDefaultMap();
		 jsonObject.put("code",code);
		 send(RequestCode.Code_GetDiscount,getAppendUrl(url,jsonObject),"",BaseResp.class);
	}

	/**
	 * Asks for one activity's winning info but parses it only as BaseResp, under
	 * Code_QueryWinningInfo.
	 */
	@Override
	public void queryWinningInfo(String activityUuid) {
		String url="activity/queryWinningInfo";
		Map<String,String> jsonObject=getDefaultMap();
		jsonObject.put("activityUuid",activityUuid);
		send(RequestCode.Code_QueryWinningInfo,getAppendUrl(url,jsonObject),"",BaseResp.class);
	}

	/**
	 * Builds the same body as weixinPay minus wxPackage, posts it to activity/alipay and parses
	 * the reply into GetAliPayResp; listCodeUuid must not be null.
	 */
	@Override
	public void aliPay(String activityName, String description, int unitPrice, int bets, ArrayList<String> listCodeUuid) {
		 String urlpath = "activity/alipay";
		 JSONObject jsonObject = getDefaultJson();
		 JSONArray jsonArr = new JSONArray();
		 jsonArr.addAll(listCodeUuid);
		 jsonObject.put("listCodeUuid", jsonArr);
		 jsonObject.put("activityName", activityName);
		 jsonObject.put("description", description);
		 jsonObject.put("unitPrice", unitPrice);
		 jsonObject.put("bets", bets);
		 String postjson = jsonObject.toJSONString();
		 send(RequestCode.Code_AliPay, urlpath, postjson, GetAliPayResp.class);
	}

	/**
	 * Bypasses send: activityUuid, userUuid and comment become form fields and files the file
	 * parts of a multipart post to the full url from Global.getCommonUrl, and the result is fed
	 * straight into the dispatch methods under Code_uploadSharePic.
	 */
	@Override
	public void shareActivity(final String activityUuid, final String userUuid, final String comment, final File[] files) {
		final String url="activity/shareActivity";
		HashMap<String,String> map=new HashMap<>();
		map.put("activityUuid",activityUuid);
		map.put("userUuid",userUuid);
		map.put("comment",comment);
 		// Each call starts its own thread and keeps no handle to it, so overlapping shares run
 		// side by side and nothing here waits for them.
 		new Thread(new Runnable() {
			@Override
			public void run() {
				String response= ClientMultipartFormPost.filePost(Global.getCommonUrl(url), map,files);
				// An empty response counts as a failure.
				if (!TextUtils.isEmpty(response)) {
					// Success needs the reply's code field to equal 1; getIntValue reads a missing
					// code as 0, which lands in the failure branch. Every branch passes errorCode
					// 1 and a null response, so share listeners receive no parsed body.
					if (JSON.parseObject(response).getIntValue("code") == 1) {
						onRequestSuccessed(RequestCode.Code_uploadSharePic,1,null,null);
					} else
						onRequestFailed(RequestCode.Code_uploadSharePic,1,null,null);
				} else
					onRequestFailed(RequestCode.Code_uploadSharePic,1,null,null);
			}
		}).start();
	}

	/**
	 * goodsListStr, payType and useBalance are already formatted strings and go into the url
	 * unchanged; the reply is parsed into GetOrderResp under Code_OrderBuy.
	 */
	public void orderBuy(String goodsListStr, String payType,String useBalance) {
		String url="order/buy";
		Map<String,String> jsonObject=getDefaultMap();
		jsonObject.put("goodsListStr",goodsListStr);
		jsonObject.put("payType", payType);
		jsonObject.put("useBalance", useBalance);
		send(RequestCode.Code_OrderBuy,getAppendUrl(url,jsonObject),"",GetOrderResp.class);
	}

	/**
	 * This shares GetOrderResp with orderBuy. Seq Code_OrderRecharge keeps its callbacks separate from Code_OrderBuy.
	 */
	public void orderRecharge(String payType, String money) {
		String url="order/recharge";
		Map<String,String> jsonObject = getDefaultMap();
		jsonObject.put("payType",payType);
		jsonObject.put("money", money);
		send(RequestCode.Code_OrderRecharge,getAppendUrl(url,jsonObject),"",GetOrderResp.class);
	}

	/**
	 * Looks up one payment record by idPayInfo and parses it into GetPayInfoResp under
	 * Code_GetPayInfo.
	 */
	public void getPayInfo(String idPayInfo) {
		 String url="order/getPayInfo";
		 Map<String,String> jsonObject=getDefaultMap();
		 jsonObject.put("idPayInfo",idPayInfo);
		 send(RequestCode.Code_GetPayInfo,getAppendUrl(url,jsonObject),"",GetPayInfoResp.class);
	}

	/**
	 * Wraps the switch in a Caller passed to notifyDataChangedInMainThread, so callbacks run when
	 * that helper invokes call, not directly here; the parameters are final because the anonymous
	 * Caller captures them. A seq with no case matches nothing and no callback method runs.
	 */
	@Override
	protected void onRequestFailed(final int seq, final int errorCode, final String request, final BaseResp response) {
		notifyDataChangedInMainThread(new CallbackHelper.Caller<ActivityCallback>() {
			@Override
			public void call(ActivityCallback cb) {
				switch (seq) {
				case RequestCode.Code_QueryIosPage:
					cb.onGetQueryIndexPageFail(errorCode, response);
					break;
				case RequestCode.Code_QueryIosActivityById:
					cb.onGetQueryIndexActivityByIdFail(errorCode, response);
					break;
				case RequestCode.Code_QueryWinByUserId:
					cb.onGetQueryWinByUserIdFail(errorCode, response);
					break;
				case RequestCode.Code_OperCollection:
					cb.operCollectionFail(errorCode, response);
					break;
				case RequestCode.Code_QueryCollectPage:
					cb.queryCollectPageFail(errorCode, response);
					break;
				case RequestCode.Code_QueryCodeList:
					cb.queryCodeListFail(errorCode, response);
					break;
				case RequestCode.Code_BetCode:
					cb.betCodeFail(errorCode, response);
					break;
				case RequestCode.Code_BetHistory:
					cb.betHistoryFail(errorCode, response);
					break;
				case RequestCode.Code_AddComment:
					cb.addCommentFail(errorCode, response);
					break;
				case RequestCode.Code_QueryParisePage:
					cb.onGetPraiseMeFail(errorCode, response);
					break;
				case RequestCode.Code_SearchQuery:
					cb.onGetSearchFail(errorCode, response);
					break;
				case RequestCode.Code_queryCommentPage:
					cb.queryCommentFail(errorCode, response);
					break;
				case RequestCode.Code_QueryShare:
					cb.onQuerySharePageFail(errorCode,response);
					break;
				case RequestCode.Code_QueryPayInfo:
					cb.onQueryPayInfoFail(errorCode,response);
					break;
				case RequestCode.Code_GetOrderList:
					cb.onGetMyOrderListFail(errorCode,response);
					break;
				case RequestCode.Code_GetDiscount:
					cb.onGetDiscountFail(errorCode,response);
					break;
				case RequestCode.Code_QueryCityList:
					cb.onGetCityListFail(errorCode,response);
					break;
				case RequestCode.Code_QueryCalcDetails:
					cb.onGetCalcDetailFail(errorCode,response);
					break;
				case RequestCode.Code_QueryWinningInfo:
					cb.onQueryWinningInfoFail(errorCode,response);
					break;
				case RequestCode.Code_GetShopAddressList:
					cb.onGetShopAddressListFail(errorCode,response);
					break;
				case RequestCode.Code_OrderBuy:
					cb.onOrderBuyFail(errorCode,response);
					break;
				case RequestCode.Code_praiseWin:
					cb.onPraiseWinFail(errorCode, response);
					break;
				// Both share requests end here: the multipart upload and the url-parameter variant
				// land in one callback, so a listener cannot tell them apart by method.
				case RequestCode.Code_uploadSharePic:
				case RequestCode.Code_ShareActivity:
					cb.onShareActivityFail(errorCode, response);
					break;
				case RequestCode.Code_WeixinPay:
					cb.onWeixinPayFail(errorCode, response);
					break;
				case RequestCode.Code_AliPay:
					cb.onAliPayFail(errorCode, response);
					break;
				case RequestCode.Code_OrderRecharge:
					cb.onOrderRechargeFail(errorCode,response);
					break;
				case RequestCode.Code_GetPayInfo:
					cb.onGetPayInfoFail(errorCode,response);
					break;
				case RequestCode.Code_addUse:
					cb.onAddUseFail(errorCode, response);
					break;
				}
			}
		});
	}

	/**
	 * Mirrors onRequestFailed case for case with the Success methods; keep the two switches in
	 * step when adding a seq, so both outcomes of a new request reach a listener.
	 */
	@Override
	protected void onRequestSuccessed(final int seq, final int errorCode, final String request, final BaseResp response) {
		notifyDataChangedInMainThread(new CallbackHelper.Caller<ActivityCallback>() {
			@Override
			public void call(ActivityCallback cb) {
				switch (seq) {
				case RequestCode.Code_QueryIosPage:
					cb.onGetQueryIndexPageSuccess(errorCode, response);
					break;
				case RequestCode.Code_QueryIosActivityById:
					cb.onGetQueryIndexActivityByIdSuccess(errorCode, response);
					break;
				case RequestCode.Code_QueryWinByUserId:
					cb.onGetQueryWinByUserIdSuccess(errorCode, response);
					break;
				case RequestCode.Code_OperCollection:
					cb.operCollectionSuccess(errorCode, response);
					break;
				case RequestCode.Code_QueryCollectPage:
					cb.queryCollectPageSuccess(errorCode, response);
					break;
				case RequestCode.Code_QueryCodeList:
					cb.queryCodeListSuccess(errorCode, response);
					break;
				case RequestCode.Code_BetCode:
					cb.betCodeSuccess(errorCode, response);
					break;
				case RequestCode.Code_BetHistory:
					cb.betHistorySuccess(errorCode, response);
					break;
				case RequestCode.Code_AddComment:
					cb.addCommentSuccess(errorCode, response);
					break;
				case RequestCode.Code_QueryParisePage:
					cb.onGetPraiseMeSuccess(errorCode, response);
					break;
				case RequestCode.Code_SearchQuery:
					cb.onGetSearchSuccess(errorCode, response);
					break;
				case RequestCode.Code_queryCommentPage:
					cb.queryCommentSuccess(errorCode, response);
					break;
				case RequestCode.Code_QueryShare:
					cb.onQuerySharePageSuccess(errorCode,response);
					break;
				case RequestCode.Code_QueryPayInfo:
					cb.onQueryPayInfoSuccess(errorCode,response);
					break;
				case RequestCode.Code_GetOrderList:
					cb.onGetMyOrderListSuccess(errorCode,response);
					break;
				case RequestCode.Code_GetDiscount:
					cb.onGetDiscountSuccess(errorCode,response);
					break;
				case RequestCode.Code_QueryCityList:
					cb.onGetCityListSuccess(errorCode,response);
					break;
				case RequestCode.Code_QueryCalcDetails:
					cb.onGetCalcDetailSuccess(errorCode,response);
					break;
				case RequestCode.Code_QueryWinningInfo:
					cb.onQueryWinningInfoSuccess(errorCode,response);
					break;
				case RequestCode.Code_GetShopAddressList:
					cb.onGetShopAddressListSuccess(errorCode,response);
					break;
				case RequestCode.Code_OrderBuy:
					cb.onOrderBuySuccess(errorCode,response);
					break;
				case RequestCode.Code_praiseWin:
					cb.onPraiseWinSuccess(errorCode, response);
					break;
				// As in the failure switch, both share seqs share one success callback; from the
				// multipart path the response is null.
				case RequestCode.Code_uploadSharePic:
				case RequestCode.Code_ShareActivity:
					cb.onShareActivitySuccess(errorCode, response);
					break;
				case RequestCode.Code_WeixinPay:
					cb.onWeixinPaySuccess(errorCode, response);
					break;
				case RequestCode.Code_AliPay:
					cb.onAliPaySuccess(errorCode, response);
					break;
				case RequestCode.Code_OrderRecharge:
					cb.onOrderRechargeSuccess(errorCode,response);
					break;
				case RequestCode.Code_GetPayInfo:
					cb.onGetPayInfoSuccess(errorCode,response);
					break;
				case RequestCode.Code_addUse:
					cb.onAddUseSuccess(errorCode, response);
					break;
				}
			}
		});
	}
}
