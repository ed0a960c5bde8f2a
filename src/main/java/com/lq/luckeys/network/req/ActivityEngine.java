package com.lq.luckeys.network.req;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lq.luckeys.network.BaseEngine;
import com.lq.luckeys.network.CallbackHelper;
import com.lq.luckeys.network.ClientMultipartFormPost;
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
 * Each request is tagged with a numeric seq. The two switches at the bottom use that number to
 * route results to ActivityCallback, so each request kind needs its own seq.
 */
public class ActivityEngine extends BaseEngine<ActivityCallback> implements IActivityEngine {

	@Override
	public void searchQuery(String activityName, int curPage) {
		String urlpath = "activity/queryIosPage";
		Map<String, String> json = getDefaultMap();
		json.put("curPage", String.valueOf(curPage));
		json.put("pageSize", String.valueOf("10"));
		json.put("activityName", activityName);
		// Url-parameter requests like this one carry everything in the url and pass an empty body.
		send(4120, getAppendUrl(urlpath, json), "", QueryIosPageResp.class);
	}

	@Override
	public void getQueryIosPage(int curPage, String activityTypeUuid, String orderType) {
		String urlpath = "activity/queryIosPage";
		Map<String, String> json = getDefaultMap();
		json.put("curPage", String.valueOf(curPage));
		json.put("pageSize", String.valueOf("10"));
		// The city comes from preferences and is empty if it was never chosen. It is UTF-8 encoded
		// because it goes into the url; the other values here are put in as given.
		json.put("cityName", EncodeUTFUtils.encodeUtf8(SharePrefUtil.getString("check_city", "")));
		json.put("activityTypeUuid", activityTypeUuid);
		json.put("orderType", orderType);
		send(4101, getAppendUrl(urlpath, json), "", QueryIosPageResp.class);
	}

	@Override
	public void getQueryIosActivityById(String activityUuid) {
		String urlpath = "activity/queryIosActivityById";
		Map<String, String> json = getDefaultMap();
		json.put("activityUuid", activityUuid);
		send(4102, getAppendUrl(urlpath, json), "", GetPageDetailResp.class);
	}

	@Override
	public void queryWinByUserId(String userUuid, int curPage) {
		String urlpath = "activity/queryWinByUserId";
		Map<String, String> json = getDefaultMap();
		json.put("curPage", String.valueOf(curPage));
		json.put("pageSize", "10");
		json.put("userUuid", userUuid);
		send(4103, getAppendUrl(urlpath, json), "", QueryWinListResp.class);
	}

	@Override
	public void operCollection(String activityUuid, int iLike) {
		String urlpath = "activity/operCollection";
		Map<String, String> json = getDefaultMap();
		json.put("activityUuid", activityUuid);
		json.put("iLike", String.valueOf(iLike));
		send(4104, getAppendUrl(urlpath, json), "", BaseResp.class);
	}

	@Override
	public void queryCollectPage(int curPage) {
		String urlpath = "activity/queryCollectPage";
		Map<String, String> json = getDefaultMap();
		json.put("curPage", String.valueOf(curPage));
		json.put("pageSize", "10");
		send(4105, getAppendUrl(urlpath, json), "", QueryIosPageResp.class);
	}

	@Override
	public void queryCodeList(String activityUuid) {
		String urlpath = "activity/queryCodeList";
		Map<String, String> json = getDefaultMap();
		json.put("activityUuid", activityUuid);
		send(4112, getAppendUrl(urlpath, json), "", GetBetCodesResp.class);
	}

	@Override
	public void queryTestPush(String pushToken, String tittle, String msg, String ext) {
		String urlpath = "common/testPush";
		Map<String, String> json = getDefaultMap();
		json.put("system", "1");
		json.put("pushToken", pushToken);
		json.put("title", tittle);
		json.put("msg", msg);
		json.put("ext", ext);
		send(4162, getAppendUrl(urlpath, json), "", BaseResp.class);
	}

	@Override
	public void betCode(String activityUuid, ArrayList<String> betcodes) {
		String urlpath = "activity/betCode";
		// The code list has to be a JSON array, which a flat string map can't hold. So this
		// request sends a JSON body with a bare path instead of url parameters.
		JSONObject jsonObject = getDefaultJson();
		JSONArray jsonArr = new JSONArray();
		// betcodes must not be null. An empty list is sent as an empty array.
		jsonArr.addAll(betcodes);
		jsonObject.put("listCodeUuid", jsonArr);
		jsonObject.put("activityUuid", activityUuid);
		String postjson = jsonObject.toJSONString();
		send(4113, urlpath, postjson, BaseResp.class);
	}

	@Override
	public void queryBetByUserId(String userUuid, int curPage) {
		String urlpath = "activity/queryBetByUserId";
		Map<String, String> json = getDefaultMap();
		json.put("curPage", String.valueOf(curPage));
		json.put("pageSize", "10");
		json.put("userUuid", userUuid);
		send(4114, getAppendUrl(urlpath, json), "", QueryBetByUserIdResp.class);
	}

	@Override
	public void querypraiseWin(String codeUuid) {
		String urlpath = "activity/praiseWin";
		Map<String, String> json = getDefaultMap();
		json.put("codeUuid", codeUuid);
		send(4133, getAppendUrl(urlpath, json), "", BaseResp.class);
	}

	@Override
	public void addComment(String activityUuid, String description) {
		String urlpath = "activity/addComment";
		Map<String, String> json = getDefaultMap();
		json.put("activityUuid", activityUuid);
		json.put("description", description);
		send(4115, getAppendUrl(urlpath, json), "", AddCommentResp.class);
	}

	@Override
	public void queryCommentPage(int curPage, String activityUuid) {
		String urlpath = "activity/queryCommentPage";
		Map<String, String> json = getDefaultMap();
		json.put("curPage", String.valueOf(curPage));
		json.put("pageSize", "10");
		json.put("activityUuid", activityUuid);
		send(4118, getAppendUrl(urlpath, json), "", QueryCommentPageResp.class);
	}

	@Override
	public void addUse(String commentUuid) {
		String urlpath = "activity/addUse";
		Map<String, String> jsonObject = getDefaultMap();
		jsonObject.put("commentUuid", commentUuid);
		send(4128, getAppendUrl(urlpath, jsonObject), "", AddCommentResp.class);
	}

	@Override
	public void queryPraisePage(String codeUuid, int curPage) {
		String urlpath = "activity/queryPraisePage";
		Map<String, String> jsonObject = getDefaultMap();
		jsonObject.put("codeUuid", codeUuid);
		jsonObject.put("curPage", String.valueOf(curPage));
		jsonObject.put("pageSize", "10");
		send(4129, getAppendUrl(urlpath, jsonObject), "", PraiseMeResp.class);
	}

	@Override
	public void queryMyOrderList(int pageNo, int type) {
		String urlpath = "order/myOrderList";
		Map<String, String> jsonObject = getDefaultMap();
		// The order endpoints page by pageNo, not curPage.
		jsonObject.put("pageNo", String.valueOf(pageNo));
		jsonObject.put("pageSize", "10");
		jsonObject.put("type", String.valueOf(type));
		send(4149, getAppendUrl(urlpath, jsonObject), "", MyOrderListResp.class);
	}

	@Override
	public void queryCityList() {
		String urlpath = "activity/queryCityList";
		Map<String, String> jsonObject = getDefaultMap();
		send(4151, getAppendUrl(urlpath, jsonObject), "", CityListRsp.class);
	}

	@Override
	public void queryCalcDetails(int curPage, String activityUuid) {
		String urlpath = "activity/queryCalcDetails";
		Map<String, String> jsonObject = getDefaultMap();
		jsonObject.put("curPage", String.valueOf(curPage));
		jsonObject.put("activityUuid", activityUuid);
		jsonObject.put("pageSize", "10");
		send(4152, getAppendUrl(urlpath, jsonObject), "", CalcResp.class);
	}

	@Override
	public void queryShareActivity(String commont,String activityUuid, String images) {
		String urlpath = "activity/shareActivity";
		Map<String, String> jsonObject = getDefaultMap();
		// This url-parameter variant uses the key commont and reports under seq 4161.
		// shareActivity below posts to the same path as multipart, uses the key comment and
		// reports under 4136.
		jsonObject.put("commont", commont);
		jsonObject.put("activityUuid", activityUuid);
		jsonObject.put("images", images);
		
		send(4161, getAppendUrl(urlpath, jsonObject), "", BaseResp.class);
	}

	@Override
	public void queryActivityShopAddresssList(int curPage,String idActivity,String lug,String lat) {
		String urlpath = "activity/queryActivityShopAddresssList";
		Map<String,String> jsonObject = getDefaultMap();
		jsonObject.put("idActivity", idActivity);
		jsonObject.put("curPage", String.valueOf(curPage));
		jsonObject.put("pageSize", "10");
		// The lug argument is sent under the key lng.
		jsonObject.put("lng", lug);
		jsonObject.put("lat",lat);
		send(4148,getAppendUrl(urlpath,jsonObject),"",ShopAddressListResp.class);
	}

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
		 // This constant package value goes only into the WeChat request; aliPay builds the same
		 // body without it.
		 jsonObject.put("wxPackage", "Sign=WXPay");
		 String postjson = jsonObject.toJSONString();
		 send(4130, urlpath, postjson, GetWxPayResp.class);
	}

	@Override
	public void querySharePage(String userUuid,int curPage) {
		String url="activity/myCircle";
		Map<String,String> jsonObject=getDefaultMap();
		jsonObject.put("userUuid",userUuid);
		jsonObject.put("curPage",String.valueOf(curPage));
		jsonObject.put("pageSize","10");
		send(4145,getAppendUrl(url,jsonObject),"",SharePageResp.class);
	}

	@Override
	public void queryPayInfoList(int curPage) {
		String url="order/payInfoList";
		Map<String,String> jsonObject=getDefaultMap();
		jsonObject.put("pageNo",String.valueOf(curPage));
		jsonObject.put("pageSize","10");
		send(4146,getAppendUrl(url,jsonObject),"",PayInfoListResp.class);
	}

	@Override
	public void getDiscountActivity(String code) {
		 String url="activity/getDiscountActivity";
		 Map<String,String> jsonObject=getDefaultMap();
		 jsonObject.put("code",code);
		 send(4150,getAppendUrl(url,jsonObject),"",BaseResp.class);
	}

	@Override
	public void queryWinningInfo(String activityUuid) {
		String url="activity/queryWinningInfo";
		Map<String,String> jsonObject=getDefaultMap();
		jsonObject.put("activityUuid",activityUuid);
		send(4153,getAppendUrl(url,jsonObject),"",BaseResp.class);
	}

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
		 send(4134, urlpath, postjson, GetAliPayResp.class);
	}

	@Override
	public void shareActivity(final String activityUuid, final String userUuid, final String comment, final File[] files) {
		final String url="activity/shareActivity";
		HashMap<String,String> map=new HashMap<>();
		map.put("activityUuid",activityUuid);
		map.put("userUuid",userUuid);
		map.put("comment",comment);
 		// filePost returns the response directly, so it runs on its own thread to keep the caller
 		// from blocking.
 		new Thread(new Runnable() {
			@Override
			public void run() {
				String response= ClientMultipartFormPost.filePost(Global.getCommonUrl(url), map,files);
				// An empty response counts as a failure.
				if (!TextUtils.isEmpty(response)) {
					// Only code 1 counts as success. Both outcomes report errorCode 1 with a null
					// request and response, so callbacks must not rely on response for this seq.
					if (JSON.parseObject(response).getIntValue("code") == 1) {
						onRequestSuccessed(4136,1,null,null);
					} else
						onRequestFailed(4136,1,null,null);
				} else
					onRequestFailed(4136,1,null,null);
			}
		}).start();
	}

	public void orderBuy(String goodsListStr, String payType,String useBalance) {
		String url="order/buy";
		Map<String,String> jsonObject=getDefaultMap();
		jsonObject.put("goodsListStr",goodsListStr);
		jsonObject.put("payType", payType);
		jsonObject.put("useBalance", useBalance);
		send(4137,getAppendUrl(url,jsonObject),"",GetOrderResp.class);
	}

	/**
	 * This shares GetOrderResp with orderBuy. Seq 4144 keeps its callbacks separate from 4137.
	 */
	public void orderRecharge(String payType, String money) {
		String url="order/recharge";
		Map<String,String> jsonObject = getDefaultMap();
		jsonObject.put("payType",payType);
		jsonObject.put("money", money);
		send(4144,getAppendUrl(url,jsonObject),"",GetOrderResp.class);
	}

	public void getPayInfo(String idPayInfo) {
		 String url="order/getPayInfo";
		 Map<String,String> jsonObject=getDefaultMap();
		 jsonObject.put("idPayInfo",idPayInfo);
		 send(4147,getAppendUrl(url,jsonObject),"",GetPayInfoResp.class);
	}

	@Override
	protected void onRequestFailed(final int seq, final int errorCode, final String request, final BaseResp response) {
		// Dispatch goes through notifyDataChangedInMainThread, which is why shareActivity can call
		// this from its worker thread. There is no default case, so a seq without a case here
		// reaches no callback.
		notifyDataChangedInMainThread(new CallbackHelper.Caller<ActivityCallback>() {
			@Override
			public void call(ActivityCallback cb) {
				switch (seq) {
				case 4101:
					cb.onGetQueryIndexPageFail(errorCode, response);
					break;
				case 4102:
					cb.onGetQueryIndexActivityByIdFail(errorCode, response);
					break;
				case 4103:
					cb.onGetQueryWinByUserIdFail(errorCode, response);
					break;
				case 4104:
					cb.operCollectionFail(errorCode, response);
					break;
				case 4105:
					cb.queryCollectPageFail(errorCode, response);
					break;
				case 4112:
					cb.queryCodeListFail(errorCode, response);
					break;
				case 4113:
					cb.betCodeFail(errorCode, response);
					break;
				case 4114:
					cb.betHistoryFail(errorCode, response);
					break;
				case 4115:
					cb.addCommentFail(errorCode, response);
					break;
				case 4129:
					cb.onGetPraiseMeFail(errorCode, response);
					break;
				case 4120:
					cb.onGetSearchFail(errorCode, response);
					break;
				case 4118:
					cb.queryCommentFail(errorCode, response);
					break;
				case 4145:
					cb.onQuerySharePageFail(errorCode,response);
					break;
				case 4146:
					cb.onQueryPayInfoFail(errorCode,response);
					break;
				case 4149:
					cb.onGetMyOrderListFail(errorCode,response);
					break;
				case 4150:
					cb.onGetDiscountFail(errorCode,response);
					break;
				case 4151:
					cb.onGetCityListFail(errorCode,response);
					break;
				case 4152:
					cb.onGetCalcDetailFail(errorCode,response);
					break;
				case 4153:
					cb.onQueryWinningInfoFail(errorCode,response);
					break;
				case 4148:
					cb.onGetShopAddressListFail(errorCode,response);
					break;
				case 4137:
					cb.onOrderBuyFail(errorCode,response);
					break;
				case 4133:
					cb.onPraiseWinFail(errorCode, response);
					break;
				case 4136:
				case 4161:
					cb.onShareActivityFail(errorCode, response);
					break;
				case 4130:
					cb.onWeixinPayFail(errorCode, response);
					break;
				case 4134:
					cb.onAliPayFail(errorCode, response);
					break;
				case 4144:
					cb.onOrderRechargeFail(errorCode,response);
					break;
				case 4147:
					cb.onGetPayInfoFail(errorCode,response);
					break;
				case 4128:
					cb.onAddUseFail(errorCode, response);
					break;
				}
			}
		});
	}

	@Override
	protected void onRequestSuccessed(final int seq, final int errorCode, final String request, final BaseResp response) {
		// This must list the same seq values as onRequestFailed so that both outcomes of every
		// request are delivered. A new request needs a case in both switches.
		notifyDataChangedInMainThread(new CallbackHelper.Caller<ActivityCallback>() {
			@Override
			public void call(ActivityCallback cb) {
				switch (seq) {
				case 4101:
					cb.onGetQueryIndexPageSuccess(errorCode, response);
					break;
				case 4102:
					cb.onGetQueryIndexActivityByIdSuccess(errorCode, response);
					break;
				case 4103:
					cb.onGetQueryWinByUserIdSuccess(errorCode, response);
					break;
				case 4104:
					cb.operCollectionSuccess(errorCode, response);
					break;
				case 4105:
					cb.queryCollectPageSuccess(errorCode, response);
					break;
				case 4112:
					cb.queryCodeListSuccess(errorCode, response);
					break;
				case 4113:
					cb.betCodeSuccess(errorCode, response);
					break;
				case 4114:
					cb.betHistorySuccess(errorCode, response);
					break;
				case 4115:
					cb.addCommentSuccess(errorCode, response);
					break;
				case 4129:
					cb.onGetPraiseMeSuccess(errorCode, response);
					break;
				case 4120:
					cb.onGetSearchSuccess(errorCode, response);
					break;
				case 4118:
					cb.queryCommentSuccess(errorCode, response);
					break;
				case 4145:
					cb.onQuerySharePageSuccess(errorCode,response);
					break;
				case 4146:
					cb.onQueryPayInfoSuccess(errorCode,response);
					break;
				case 4149:
					cb.onGetMyOrderListSuccess(errorCode,response);
					break;
				case 4150:
					cb.onGetDiscountSuccess(errorCode,response);
					break;
				case 4151:
					cb.onGetCityListSuccess(errorCode,response);
					break;
				case 4152:
					cb.onGetCalcDetailSuccess(errorCode,response);
					break;
				case 4153:
					cb.onQueryWinningInfoSuccess(errorCode,response);
					break;
				case 4148:
					cb.onGetShopAddressListSuccess(errorCode,response);
					break;
				case 4137:
					cb.onOrderBuySuccess(errorCode,response);
					break;
				case 4133:
					cb.onPraiseWinSuccess(errorCode, response);
					break;
				case 4136:
				case 4161:
					cb.onShareActivitySuccess(errorCode, response);
					break;
				case 4130:
					cb.onWeixinPaySuccess(errorCode, response);
					break;
				case 4134:
					cb.onAliPaySuccess(errorCode, response);
					break;
				case 4144:
					cb.onOrderRechargeSuccess(errorCode,response);
					break;
				case 4147:
					cb.onGetPayInfoSuccess(errorCode,response);
					break;
				case 4128:
					cb.onAddUseSuccess(errorCode, response);
					break;
				}
			}
		});
	}
}
