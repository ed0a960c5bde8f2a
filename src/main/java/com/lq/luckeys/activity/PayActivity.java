/*
 * Shows either a coin recharge or an order for bets, lets the user pick a payment channel and
 * submits it through ActivityEngine. Intent extras read in beforeInitView decide the mode
 * (isRecharge) and the amounts. afterInitView asks UserEngine for the account balance, and its
 * callback may enable and preselect balance payment. The order response either ends the purchase
 * at once or carries parameters that go to the WX SDK request or to AlipayPay. Results come back
 * through PayListener or through a PayEvent on the EventBus subscription that lasts from
 * beforeInitView to onDestroy; a successful order opens PayInfoActivity with the order's
 * IdPayInfo.
 */
package com.lq.luckeys.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lq.luckeys.R;
import com.lq.luckeys.bean.BetUserBean;
import com.lq.luckeys.bean.DetailBean;
import com.lq.luckeys.bean.OrderBean;
import com.lq.luckeys.network.impl.ActivityCallback;
import com.lq.luckeys.network.impl.UserCallback;
import com.lq.luckeys.network.req.ActivityEngine;
import com.lq.luckeys.network.req.UserEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.network.resp.GetOrderResp;
import com.lq.luckeys.network.resp.UserInfoResp;
import com.lq.luckeys.support.alipay.AlipayPay;
import com.lq.luckeys.support.eventbus.PayEvent;
import com.lq.luckeys.support.interfaces.PayListener;
import com.lq.luckeys.util.SharePrefUtil;
import com.lq.luckeys.util.ToastUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * Message: 支付
 */
public class PayActivity extends BaseActivity implements PayListener {

	private MyActivityCbk mCallBack;
	private ActivityEngine mEngine;
	private OrderBean mOrderBean;
	private DetailBean mDetailBean;
	/**
	 * Read from the "BetNum" extra, defaulting to 0; it is multiplied by the unit price wherever
	 * the order total is needed.
	 */
	private int mBetNum;
	private TextView mTvWalletBanlance;
	private LinearLayout ll_pay_type;

	// 支付相关参数
	private String mPayType = "NULL";
	private RadioButton mRbBanlancePay;
	private RadioButton mRbAlipay;
	private RadioButton mRbBank;
	private RadioButton mRbWechat;
	private RelativeLayout mRlBanlancePay;
	/**
	 * True sends pay() down the orderRecharge path and shows the money extra instead of DetailBean
	 * data.
	 */
	private Boolean isRecharge = false;
	private UserEngine ue;
	private MyUsermCbk mUCbk;
	private String money;
	/**
	 * Stays 0 until the user-info response arrives in MyUsermCbk, so pay() before that treats the
	 * account as empty.
	 */
	private float mAccountBanlance;

	/**
	 * Created in beforeInitView and used only to send the WX PayReq built from a server order.
	 */
	private IWXAPI api;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_pay);
	}

	@Override
	public void beforeInitView() {
		// Creates the API object with this app id; the order callbacks later call sendReq on it.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		mBetNum = getIntent().getIntExtra("BetNum", 0);
		mDetailBean = (DetailBean) getIntent().getSerializableExtra("DetailBean");
		isRecharge = getIntent().getBooleanExtra("isRecharge", false);
		money = getIntent().getStringExtra("money");
		mEngine = new ActivityEngine();
		mCallBack = new MyActivityCbk();
		ue = new UserEngine();
		mUCbk = new MyUsermCbk();
		EventBus.getDefault().register(this);
		
		
	}

	@Override
	public void initView() {
		// 支付相关
		mRlBanlancePay = (RelativeLayout) findViewById(R.id.rl_banlance_pay);
		RelativeLayout rlAliPay = (RelativeLayout) findViewById(R.id.rl_alipay);
		RelativeLayout rlBank = (RelativeLayout) findViewById(R.id.rl_bank);
		RelativeLayout rlWechat = (RelativeLayout) findViewById(R.id.rl_wechat);
		mRbBanlancePay = (RadioButton) findViewById(R.id.rb_banlance_pay);
		mRbBanlancePay.setVisibility(View.GONE);
		mRbAlipay = (RadioButton) findViewById(R.id.rb_alipay);
		mRbBank = (RadioButton) findViewById(R.id.rb_bank);
		mRbWechat = (RadioButton) findViewById(R.id.rb_wechat);
		mTvWalletBanlance = (TextView) findViewById(R.id.tv_wallet_banlance);
		ll_pay_type = (LinearLayout) findViewById(R.id.ll_pay_type);

		// 订单相关
		TextView tv_activity_name = (TextView) findViewById(R.id.tv_activity_name);
		TextView tv_bet_num = (TextView) findViewById(R.id.tv_bet_num);
		TextView tv_bet_price = (TextView) findViewById(R.id.tv_bet_price);
		TextView tv_pay_desc = (TextView) findViewById(R.id.tv_pay_desc);
		TextView tv_bet_price_desc = (TextView) findViewById(R.id.tv_bet_price_desc);
		
		// Recharge mode shows the money string as both price and coin amount and preselects WX.
		// Order mode needs the DetailBean extra.
		if (isRecharge) {
			setTitle("充值");
			ll_pay_type.setVisibility(View.VISIBLE);
			tv_activity_name.setText("充值乐其币");
			tv_pay_desc.setText("充值金额");
			tv_bet_num.setText("￥"+money);
			tv_bet_price.setText(money+"乐其币");
			tv_bet_price_desc.setText("充值合计：");
			setDefaultPay();
		}else{
			setTitle("支付订单");
			ll_pay_type.setVisibility(View.VISIBLE);
			tv_activity_name.setText(mDetailBean.getActivityName());
			tv_bet_num.setText("x"+mBetNum);
			// Total in coins, for example 3 bets at a unit price of 10 gives 30.
			int betPrice = mBetNum * mDetailBean.getUnitPrice();
			tv_bet_price.setText(betPrice+"乐其币");
		}
		
		// The balance row starts disabled; only the user-info callback enables it, and only when
		// the balance covers the total.
		mRlBanlancePay.setEnabled(false);
		mRlBanlancePay.setOnClickListener(this);
		rlAliPay.setOnClickListener(this);
		rlBank.setOnClickListener(this);
		rlWechat.setOnClickListener(this);

		findViewById(R.id.btn_pay).setOnClickListener(this);

	}

	@Override
	public void afterInitView() {
		// The balance lookup uses the userUuid stored in shared preferences, with "" when none is
		// stored.
		String userUuid = SharePrefUtil.getString("userUuid", "");
		ue.queryIosUserById(userUuid);
	
	}

	@Override
	public void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.rl_banlance_pay: 	// 余额支付
			checkIndex("BANLANCE_PAY");
			break;
		case R.id.rl_bank:			// 银联支付
			checkIndex("BANK");
			break;
		case R.id.rl_wechat:		// 微信支付
			checkIndex("WX");
			break;
		case R.id.rl_alipay:		// 支付宝支付
			checkIndex("ZFB");
			break;
		case R.id.btn_pay:			// 马上支付
			pay();
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registered here and unregistered in onPause, so both callbacks are attached only while
		// the activity is in the foreground.
		mEngine.register(mCallBack);
		ue.register(mUCbk);
	}

	@Override
	public void onPause() {
		super.onPause();
		mEngine.unregister(mCallBack);
		ue.unregister(mUCbk);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in beforeInitView.
		EventBus.getDefault().unregister(this);
	}
	
	/**
	 * An errCode of 0 counts as success. A recharge closes the screen, while an order opens the
	 * result page with the IdPayInfo that onOrderBuySuccess saved to preferences, because the
	 * event itself carries no order id.
	 */
	public void onEventMainThread(PayEvent payEvent){
		if (isRecharge) {
			if (payEvent.getErrCode()==0) {
				ToastUtils.show(this, "充值成功");
				finish();
			}else {
				ToastUtils.show(this, "充值失败");
			}
		}else {
			if (payEvent.getErrCode()==0) {
				String idPayInfo = SharePrefUtil.getString("IdPayInfo", "");
				Intent intent = new Intent(this,PayInfoActivity.class);
				intent.putExtra("IdPayInfo", idPayInfo);
				startActivity(intent);
			}else{
				ToastUtils.show(this, "支付失败");
			}
		}
	}

	private void pay() {
		if (isRecharge) {
			// Recharge skips the "NULL" check because initView has already selected WX through
			// setDefaultPay.
			mEngine.orderRecharge(mPayType, money);
		}else {
			if (mPayType.equals("NULL")) {
				ToastUtils.show(this, "请选择支付方式");
			} else {
				// Goods string is "activityUuid:betNum", for example "abc:3" for three bets.
				String goodsListStr = mDetailBean.getActivityUuid() + ":" + mBetNum;
				String useBalance;
				// 是否使用余额
				if (mPayType.equals("BANLANCE_PAY")
						&& mAccountBanlance >= (mBetNum * mDetailBean.getUnitPrice())) {
					useBalance = "1"; // 余额支付
				} else {
					// A positive balance that falls short of the total is used in part whatever
					// channel is chosen. With a total of 30: balance 12 and WX gives "1", balance
					// 50 and WX gives "0", and balance 50 with BANLANCE_PAY gives "1".
					if (mAccountBanlance > 0 && mAccountBanlance < (mBetNum * mDetailBean.getUnitPrice())) {
						// 使用部分余额支付
						useBalance = "1";
					} else {
						useBalance = "0";
					}
				}
				// The server reply arrives in MyActivityCbk.onOrderBuySuccess.
				mEngine.orderBuy(goodsListStr, mPayType, useBalance);
			}
		}
	}
	
	// 选中支付方式
	private void checkIndex(String payType) {
		// Every radio button is cleared first so that at most the one matching payType stays
		// checked.
		mPayType = payType;
		mRbBanlancePay.setChecked(false);
		mRbAlipay.setChecked(false);
		mRbBank.setChecked(false);
		mRbWechat.setChecked(false);
		if (payType == "BANLANCE_PAY") {
			mRbBanlancePay.setChecked(true);
		} else if (payType == "ZFB") {
			mRbAlipay.setChecked(true);
		} else if (payType == "BANK") {
			mRbBank.setChecked(true);
		} else if (payType == "WX") {
			mRbWechat.setChecked(true);
		}
	}

	/**
	 * Fallback selection: it hides and disables balance payment and selects WX.
	 */
	public void setDefaultPay() {
		mRlBanlancePay.setEnabled(false);
		mRbBanlancePay.setVisibility(View.GONE);
		checkIndex("WX");
	}

	@Override
	public void onPaySuccess() {
		// mOrderBean is assigned in onOrderBuySuccess just before this is called from there.
		String idPayInfo = mOrderBean.getIdPayInfo();
		Intent intent = new Intent(this,PayInfoActivity.class);
		intent.putExtra("IdPayInfo", idPayInfo);
		startActivity(intent);
	}

	@Override
	public void onPayFailure() {

	}

	// =========================================================================
	// 回调

	/**
	 * 用户信息回调
	 */
	protected class MyUsermCbk extends UserCallback.Stub {
		@Override
		public void onGetUserInfoSuccree(int errCode, BaseResp rsp) {
			UserInfoResp userInfoResp = (UserInfoResp) rsp;
			BetUserBean betUserBean = userInfoResp.getData();
			if (betUserBean != null) {
				// 更新UI
				mAccountBanlance = betUserBean.getAccountBalance();
				mTvWalletBanlance.setText(String.valueOf(mAccountBanlance));
				// 判断余额是否够支付
				if (mDetailBean != null) {
					if (mAccountBanlance >= mBetNum * mDetailBean.getUnitPrice()) {
						// 余额足够支付
						mRlBanlancePay.setEnabled(true);
						mRbBanlancePay.setVisibility(View.VISIBLE);
						checkIndex("BANLANCE_PAY");
					} else {
						setDefaultPay();
					}
				}
			}

		}

		@Override
		public void onGetUserInfoFail(int errCode, BaseResp rsp) {
			ToastUtils.show(PayActivity.this, "请求用户信息失败");
			// On failure the balance stays 0 and WX is selected.
			setDefaultPay();
		}
	}

	public class MyActivityCbk extends ActivityCallback.Stub {

		@Override
		public void onOrderBuySuccess(int errCode, BaseResp rsp) {
			super.onOrderBuySuccess(errCode, rsp);
			GetOrderResp response = (GetOrderResp) rsp;
			OrderBean orderBean = response.getData();
			// Assigned before the null check so that onPaySuccess reads this same order.
			mOrderBean = orderBean;
			if (orderBean != null) {
				// 存储支付即开信息ID 用于支付结果页面
				SharePrefUtil.putString("IdPayInfo", orderBean.getIdPayInfo());
				// "1" means the server has already settled the order, so the result page opens
				// without any external payment step.
				if (orderBean.getIsPayEnd().equals("1")) {
					// 支付完成
					onPaySuccess();
				} else {
					// 支付
					if ("WX".equals(orderBean.getPayType())) {
						// 微信支付
						PayReq req = new PayReq();
						req.appId = orderBean.getAppid();
						req.partnerId = orderBean.getPartnerid();
						req.prepayId = orderBean.getPrepayid();
						req.nonceStr = orderBean.getNoncestr();
						// The WX request takes the timestamp as a string, so the numeric value is
						// converted here.
						req.timeStamp = String.valueOf(orderBean.getTimestamp());
						req.packageValue = orderBean.getPackage_();
						req.sign = orderBean.getSign();
						api.sendReq(req);
					} else if ("ZFB".equals(orderBean.getPayType())) {
						// 支付宝支付
						AlipayPay alipayPay = new AlipayPay(PayActivity.this);
						// Passes this activity as the listener, so an Alipay success runs
						// onPaySuccess and opens the result page.
						alipayPay.sendPayReq(orderBean.getPayInfoStr(),PayActivity.this);
					}
				}

			}
		}

		@Override
		public void onOrderBuyFail(int errCode, BaseResp rsp) {
			super.onOrderBuyFail(errCode, rsp);
		}

		@Override
		public void onOrderRechargeFail(int errCode, BaseResp rsp) {
			super.onOrderRechargeFail(errCode, rsp);
		}

		@Override
		public void onOrderRechargeSuccess(int errCode, BaseResp rsp) {
			super.onOrderRechargeSuccess(errCode, rsp);
			GetOrderResp response = (GetOrderResp) rsp;
			// Unlike onOrderBuySuccess, nothing is saved to preferences and mOrderBean is left
			// untouched, since a recharge opens no result page.
			OrderBean orderBean = response.getData();
			if (orderBean != null) {
				// 支付
				if ("WX".equals(orderBean.getPayType())) {
					// 微信支付
					PayReq req = new PayReq();
					req.appId = orderBean.getAppid();
					req.partnerId = orderBean.getPartnerid();
					req.prepayId = orderBean.getPrepayid();
					req.nonceStr = orderBean.getNoncestr();
					req.timeStamp = String.valueOf(orderBean.getTimestamp());
					req.packageValue = orderBean.getPackage_();
					req.sign = orderBean.getSign();
					api.sendReq(req);
				} else if ("ZFB".equals(orderBean.getPayType())) {
					// 支付宝支付
					AlipayPay alipayPay = new AlipayPay(PayActivity.this);
					// A successful Alipay recharge just closes the screen, and failure is ignored.
					alipayPay.sendPayReq(orderBean.getPayInfoStr(), new PayListener() {
						
						@Override
						public void onPaySuccess() {
							finish();
						}
						
						@Override
						public void onPayFailure() {
						}
					});
				}
			}
		}
	}
}
