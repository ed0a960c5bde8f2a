/*
 * Lets the user share one link to WeChat chat, WeChat Moments, QQ or Weibo, or copy it to the
 * clipboard. beforeInitView reads the title and image URL from the intent, filling in defaults,
 * and creates the QQ and Weibo clients, while afterInitView reads the discount code. onViewClick
 * sends each click by view id to one share method. Every target gets its link from getShareHtml
 * and its text from getShareContent, both chosen by the "share_type" preference. Weibo results
 * come back through onResponse, and activity results are forwarded to the QQ client.
 */
package com.lq.luckeys.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lq.luckeys.R;
import com.lq.luckeys.sinaweibo.AccessTokenKeeper;
import com.lq.luckeys.util.BitMapUtils;
import com.lq.luckeys.util.SharePrefUtil;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class ShareActivity extends BaseActivity implements IWeiboHandler.Response {
    private static final String SHARE_TO_MESSAGE = "4";
    private static final String SHARE_TO_WEIBO = "3";
    private static final String SHARE_TO_WEIXIN = "2";
    private static final String SHARE_TO_WEIXINQUAN = "1";
    private IWeiboShareAPI mWeiboShareAPI = null;
    /**
     * A Moments share is allowed only when the supported API level that WeChat reports is at least
     * this value (see onWeixinFriendShare).
     */
    private static final int TIMELINE_SUPPORTED_VERSION = 553779201;
    /**
     * Created again and registered on every WeChat click by initWeiXinShare, so it stays null
     * until the first such click.
     */
    private IWXAPI api;
    private Tencent mTencent;
    /**
     * Set in afterInitView from the intent and appended to the coupon link by getShareHtml.
     */
    private String mDiscountCode = "";
    private String shareTittle = "";
    private String shareImageUrl = "";

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_share);
    }

    @Override
    public void beforeInitView() {

        // Either extra may be missing; the checks below replace an empty or absent title or image
        // URL.
        shareTittle = getIntent().getStringExtra("share_tittle");
        shareImageUrl = getIntent().getStringExtra("share_imgurl");

        if (TextUtils.isEmpty(shareTittle))
            shareTittle = "来自悦购的分享";

        // A missing URL or one ending in ".png" is replaced by a fixed default image URL, so only
        // other URLs reach QQ unchanged as the share image.
        if (TextUtils.isEmpty(shareImageUrl) || shareImageUrl.endsWith(".png")) {
            shareImageUrl = "https://mmbiz.qlogo.cn/mmbiz/icibDj5tLxCjibEeg9ibLZ0Syiaj1IaePRJL0JgXEGWWJmD3FCmcRKicds5YZib2A5iaWTcCPfibPKntPxJgXvRAc8pXrwg/0?wx_fmt=png";
        }

        // The QQ client is created once here and reused by shareToQQ and onActivityResult.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());

        // 创建微博分享接口实例
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        // 注册第三方应用到微博客户端
        mWeiboShareAPI.registerApp();
    }

    @Override
    public void initView() {
        TextView text_share1 = (TextView) findViewById(R.id.text_share1);
        text_share1.setOnClickListener(this);

        TextView text_share2 = (TextView) findViewById(R.id.text_share2);
        text_share2.setOnClickListener(this);

        TextView text_share3 = (TextView) findViewById(R.id.text_share3);
        text_share3.setOnClickListener(this);

        TextView text_share4 = (TextView) findViewById(R.id.text_share4);
        text_share4.setOnClickListener(this);

        TextView text_share5 = (TextView) findViewById(R.id.text_share5);
        text_share5.setOnClickListener(this);
        TextView text_share6 = (TextView) findViewById(R.id.text_share6);
        text_share6.setOnClickListener(this);

    }

    @Override
    public void afterInitView() {
        mDiscountCode = getIntent().getStringExtra("discountCode");
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.text_share1:
                onWeixinFriendShare();
                break;
            case R.id.text_share2:
                onWeixinShare();
                break;
            case R.id.text_share3:
                shareToQQ();
                break;
            case R.id.text_share4:
                shareToWeiBo();
                break;
            case R.id.text_share5:
                // Copies the same link that the WeChat, QQ and Weibo shares send.
                copyText(getShareHtml(), this);
                break;
        }
    }

    /**
     * A chat share needs only an installed WeChat; otherwise a toast asks the user to install it
     * and nothing is sent.
     */
    private void onWeixinShare() {
        initWeiXinShare();
        if (api.isWXAppInstalled()) {
            shareWebToWeixin(false);
        } else {
            Toast.makeText(this, "您的手机没有下载微信，请您下载最新版本！", Toast.LENGTH_SHORT).show();
        }
    }

    private void initWeiXinShare() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID", true);
        api.registerApp("YOUR_WEIXIN_APP_ID");
    }

    private void onWeixinFriendShare() {
        initWeiXinShare();
        // Moments needs a newer WeChat: the share goes ahead only when the reported API level is
        // at least TIMELINE_SUPPORTED_VERSION, otherwise a toast is shown instead.
        boolean supportApi = api.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION;
        if (supportApi) {
            shareWebToWeixin(true);
        } else {
            Toast.makeText(this, "您的微信版本不支持分享到朋友圈，请您下载最新版本！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 微信分享web页面
     *
     * @param isTimeline 是否为朋友圈
     */

    private void shareWebToWeixin(boolean isTimeline) {

        WXWebpageObject webpage = new WXWebpageObject();
        if (isTimeline) {
            webpage.webpageUrl = getShareHtml();
        } else {
            webpage.webpageUrl = getShareHtml();
        }

        // Title, text and link are the same for chat and Moments; only the scene set below
        // differs.
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTittle;
        msg.description = getShareContent();
        // The thumbnail is always the launcher icon, not shareImageUrl, converted to the byte
        // array WeChat expects.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        msg.thumbData = BitMapUtils.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Gives a request id such as "webpage123456789": the type followed by the current time in
        // milliseconds.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // true selects the Moments scene, false a one-to-one chat.
        req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline
                : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }


    /**
     * 分享好友给QQ
     */
    public void shareToQQ() {
        // Unlike the WeChat and Weibo shares, QQ receives shareImageUrl as its image rather than
        // the launcher icon.
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareTittle);
        params.putString("summary", getShareContent());
        params.putString("targetUrl", getShareHtml());
        params.putString("appName", "悦购");
        params.putString("imageUrl", shareImageUrl);
        // The result goes to BaseUiListener, whose callbacks take no action.
        mTencent.shareToQQ(this, params, new BaseUiListener());
    }

    // QQ回调
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            doComplete(response);
        }

        protected void doComplete(Object values) {

        }

        @Override
        public void onError(UiError arg0) {
        }

        @Override
        public void onCancel() {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every result on to the QQ client whenever it exists.
        if (null != mTencent) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 具体的分享逻辑
     */
    private void shareToWeiBo() {
        // Only the text and webpage flags are set, and sendSingleMessage reads just those two, so
        // the message ends up carrying the webpage object.
        sendSingleMessage(true, false, true, false, false);
    }

    /**
     * 第三方应用发送请求消息到微博，唤起微博分享界面。
     *
     * @see {@link IWeiboShareAPI#sendRequest(Context, SendMessageToWeiboRequest)}
     */
    private void sendSingleMessage(boolean hasText, boolean hasImage, boolean hasWebpage,
                                   boolean hasMusic, boolean hasVideo) {

        // 1. 初始化微博的分享消息
        WeiboMessage weiboMessage = new WeiboMessage();

        // 网页对象会覆盖文本对象
        if (hasText) {
            weiboMessage.mediaObject = getTextObj();
        }
        if (hasWebpage) {
            weiboMessage.mediaObject = getWebpageObj();
        }

        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        // The Weibo request id is the current time in milliseconds, with no type prefix as in
        // buildTransaction.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = weiboMessage;

        mWeiboShareAPI.sendRequest(ShareActivity.this, request);

        // The auth info and any saved token go with the request below; when no token is saved, an
        // empty string is passed.
        AuthInfo authInfo = new AuthInfo(ShareActivity.this, "YOUR_WEIBO_APP_KEY",
                "http://www.shop-demo.example",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(this.getApplicationContext());
        String token = "";
        if (accessToken != null) {
            token = accessToken.getToken();
        }


        mWeiboShareAPI.sendRequest(ShareActivity.this, request, authInfo, token, new WeiboAuthListener() {

            @Override
            public void onWeiboException(WeiboException arg0) {

            }

            @Override
            public void onComplete(Bundle bundle) {
                // The token returned by authorization is saved, so later shares read it back
                // through readAccessToken.
                Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(bundle);
                AccessTokenKeeper.writeAccessToken(ShareActivity.this.getApplicationContext(), newToken);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void onResponse(BaseResponse baseResp) {
        // Only codes 0, 1 and 2 show a toast; any other code is ignored.
        switch (baseResp.errCode) {
            case 0:
                Toast.makeText(this, "share_success", Toast.LENGTH_LONG).show();
                break;
            case 1:
                Toast.makeText(this, "share_canceled", Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(this,
                        "share_failed)Error Message: " + baseResp.errMsg,
                        Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * 创建文本消息对象。
     *
     * @return 文本消息对象。
     */
    private TextObject getTextObj() {
        // The text holds only the share content, without the link.
        TextObject textObject = new TextObject();
        textObject.text = getShareContent();
        return textObject;
    }

    /**
     * 创建多媒体（网页）消息对象。
     *
     * @return 多媒体（网页）消息对象。
     */
    @SuppressWarnings("deprecation")
    private WebpageObject getWebpageObj() {
        WebpageObject mediaObject = new WebpageObject();
        // A fresh GUID on each call gives every webpage object its own identifier.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = shareTittle;
        mediaObject.description = getShareContent();

        // As with WeChat, the launcher icon is the thumbnail, and actionUrl is the same link that
        // the other targets share.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        mediaObject.setThumbImage(thumb);
        mediaObject.actionUrl = getShareHtml();
        return mediaObject;
    }

    private String buildTransaction(final String type) {
        // A null type gives only the milliseconds; otherwise the type is the prefix, e.g.
        // "webpage" and 1234 give "webpage1234".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 分享链接
     */
    public String getShareHtml() {
        // Only the exact value "shareCode" selects the coupon page, e.g. code ABC gives
        // ".../coupon.html?code=ABC"; any other value, the empty default included, gives the
        // download page.
        String type_share = SharePrefUtil.getString("share_type", "");
        if (type_share.equals("shareCode")) {
            String url = "http://api.shop-demo.example/v1/activity/coupon.html";
            url += "?code=" + mDiscountCode;
            return url;
        }

        String url = "http://api.shop-demo.example/v1/page/download.html";
        return url;
    }

    /**
     * 把链接复制到粘帖板
     */
    public static void copyText(String content, Context context) {
        // Uses the text API of android.content.ClipboardManager; the content is trimmed before
        // copying and a toast confirms it.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content.trim());
        String info = "链接已经复制";
        Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取分享的内容
     */
    public String getShareContent() {
        // Tests share_type the same way as getShareHtml, so the invite text always goes with the
        // coupon link and the generic text with the download link.
        String type_share = SharePrefUtil.getString("share_type", "");
        if (type_share.equals("shareCode")) {
            return "根据好友分享的悦购邀请码，先按复制邀请码，前往悦购app，在优惠一栏中输入此邀请码，马上领取优惠惊喜，先到先得哦！！！";

        }

        return "来自悦购的分享，快来看看吧！活动内容精彩，不容错过！";
    }

}
