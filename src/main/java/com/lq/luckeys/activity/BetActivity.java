/*
 * Lets the user pick bet codes for one activity on a swipeable card panel and then pay for the
 * picked codes through Alipay. The activity's DetailBean arrives in the launching Intent.
 * afterInitView asks ActivityEngine for the activity's code list, and MyActivityCbk copies the
 * activity name and dates onto each returned code before filling the panel. The callback is
 * registered only between onResume and onPause, so engine results are handled while the screen is
 * resumed. The title shows how many codes are checked and is recomputed whenever the panel reports
 * a refresh or a random pick is made. An Alipay order response is handed to AlipayPay, and a
 * WeChat response is turned into a PayReq and sent through the WeChat API.
 */
package com.lq.luckeys.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lq.luckeys.R;
import com.lq.luckeys.bean.BetCodeBean;
import com.lq.luckeys.bean.DetailBean;
import com.lq.luckeys.bean.WeixinPayBean;
import com.lq.luckeys.network.impl.ActivityCallback;
import com.lq.luckeys.network.req.ActivityEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.network.resp.GetAliPayResp;
import com.lq.luckeys.network.resp.GetBetCodesResp;
import com.lq.luckeys.network.resp.GetWxPayResp;
import com.lq.luckeys.support.alipay.AlipayPay;
import com.lq.luckeys.support.interfaces.PayListener;
import com.lq.luckeys.util.LogUtil;
import com.lq.luckeys.util.ToastUtils;
import com.lq.luckeys.view.cardslide.CardItemView;
import com.lq.luckeys.view.cardslide.CardSlidePanel;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BetActivity extends BaseActivity implements
		CardItemView.OnRefreshListener,PayListener {

	private CardSlidePanel mSlidePanel;
	private CardSlidePanel.CardSwitchListener mCardSwitchListener;
	/**
	 * Codes from the last successful query. The panel, the random pick, the counters and the
	 * commit all share this list, and it is null until the first response arrives.
	 */
	private List<BetCodeBean> mData;
	private TextView mTvRange;
	private ActivityEngine mEngine;
	private MyActivityCbk mCallBack;
	private DetailBean mDetailBean;
	/**
	 * WeChat API handle, used only by onWeixinPaySuccess to send the pay request.
	 */
	private IWXAPI api;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_bet);
	}

	@Override
	public void beforeInitView() {
		// Creates the WeChat handle that onWeixinPaySuccess sends requests through. If the Intent
		// carries no DetailBean, requestData later sends no query and the panel stays empty.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		mDetailBean = (DetailBean) getIntent().getSerializableExtra(
				"DetailBean");
		mEngine = new ActivityEngine();
		mCallBack = new MyActivityCbk();
	}
	
	@Override
	public void initView() {
		mTvRange = (TextView) findViewById(R.id.tv_range);
		TextView tv_rand = (TextView) findViewById(R.id.tv_random);
		Button btn_commit = (Button) findViewById(R.id.btn_commit);
		ImageView iv_code_smaller = (ImageView) findViewById(R.id.iv_code_smaller);
		ImageView iv_code_bigger = (ImageView) findViewById(R.id.iv_code_bigger);
		tv_rand.setOnClickListener(this);
		btn_commit.setOnClickListener(this);
		iv_code_smaller.setOnClickListener(this);
		iv_code_bigger.setOnClickListener(this);
		
		mSlidePanel = (CardSlidePanel) findViewById(R.id.image_slide_panel);
		// The panel reports card changes through onRefresh, which recounts the checked codes into
		// the title.
		mSlidePanel.setOnRefreshListener(this);
		mSlidePanel.setVisibility(View.VISIBLE);
		
		mCardSwitchListener = new CardSlidePanel.CardSwitchListener() {
			
			@Override
			public void onShow(int index) {
			}

			@Override
			public void onCardVanish(int index, int type) {
			}

		};

		mSlidePanel.setCardSwitchListener(mCardSwitchListener);
	}
	
	@Override
	public void afterInitView() {
		// The title starts at zero selected because no codes are loaded yet.
		setTitleName(0);
		requestData();
	}

	@Override
	public void onViewClick(View view) {
		switch (view.getId()) {
		case R.id.btn_commit:
			commit();
			break;
		case R.id.tv_random:
			random();
			break;
		case R.id.iv_code_smaller:
			setCodeSmaller();
			break;
		case R.id.iv_code_bigger:
			setCodeBigger();
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Engine responses reach mCallBack only while it is registered here, and onPause removes
		// it again.
		mEngine.register(mCallBack);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mEngine.unregister(mCallBack);
	}

	private void requestData() {
		if (mDetailBean != null) {
			mEngine.queryCodeList(mDetailBean.getActivityUuid());
		}
	}

	/**
	 * Pays for the checked codes by sending their codeUuid list, its size and the unit price to
	 * the engine's Alipay request. onAliPaySuccess then continues the payment. If nothing is
	 * checked, only a toast is shown.
	 */
	private void commit() {
		int num = getCheckNum();
		if (num > 0) {
			ArrayList<String> codeList = getCheckedCodeList();
			//支付宝支付
			mEngine.aliPay(mDetailBean.getActivityName(),mDetailBean.getDescri(),
					mDetailBean.getUnitPrice(),codeList.size(),codeList);
			
		} else {
			ToastUtils.show(this, R.string.not_selected_code);
		}
	}

	/**
	 * Picks one index uniformly and checks that code. Codes already checked stay checked, so
	 * repeated taps can add selections. For example, with 10 codes nextInt(10) returning 4 checks
	 * the fifth code. The panel is refilled and onRefresh updates the title count.
	 */
	private void random() {
		if (mData != null && mData.size() > 0) {
			Random random = new Random();
			int iRand = random.nextInt(mData.size());
			for (int i = 0; i < mData.size(); i++) {
				BetCodeBean betCode = mData.get(i);
				if (i == iRand) {
					betCode.setChecked(true);
				}
			}
			mSlidePanel.fillData(mData);
			onRefresh();
		} else {
				ToastUtils.show(this, R.string.load_failure);
		}
	}

	/**
	 * Steps the displayed range down by ten, reading only its first character: "30-39" becomes
	 * "20-29", and "00-09" stays as it is. The text must start with a digit or parseInt throws.
	 */
	private void setCodeSmaller() {
		int iFirst = Integer.parseInt(mTvRange.getText().toString().substring(0, 1));
		if (iFirst > 0) {
			iFirst--;
			mTvRange.setText(iFirst + "0" + "-" + iFirst + "9");
		}
	}

	/**
	 * Mirror of setCodeSmaller: "80-89" becomes "90-99", and a leading 9 blocks further steps.
	 */
	private void setCodeBigger() {
		int iFirst = Integer.parseInt(mTvRange.getText().toString().substring(0, 1));
		if (iFirst < 9) {
			iFirst++;
			mTvRange.setText(iFirst + "0" + "-" + iFirst + "9");
		}
	}

	private void setTitleName(int num) {
		setTitle("选中(" + num + ")");
	}
	
	/**
	 * Returns 0 when no data has loaded, which commit treats the same as nothing selected.
	 */
	private int getCheckNum(){
		int num = 0;
		if (mData != null) {
			for (int i = 0; i < mData.size(); i++) {
				BetCodeBean betCode = mData.get(i);
				if (betCode.isChecked()) {
					num++;
				}
			}
		}
		return num;
	}

	/**
	 * Collects codeUuid values in list order. It reads mData without a null check, which holds
	 * when called from commit because a positive count needs loaded data.
	 */
	private ArrayList<String> getCheckedCodeList(){
		ArrayList<String> codeList = new ArrayList<String>();
		for (int i = 0; i < mData.size(); i++) {
			BetCodeBean betCode = mData.get(i);
			if (betCode.isChecked()) {
				codeList.add(betCode.getCodeUuid());
			}
		}
		return codeList;
	}
	
	@Override
	public void onRefresh() {
		int num = getCheckNum();
		setTitleName(num);
	}

	/**
	 * Receives engine results. Each handler casts BaseResp to the response type of its own
	 * request.
	 */
	public class MyActivityCbk extends ActivityCallback.Stub{
		
		@Override
		public void queryCodeListSuccess(int type, BaseResp rsp) {
			GetBetCodesResp getBetCodesResp = (GetBetCodesResp)rsp;
			// Replaces the whole list, so any earlier checks are discarded with the old beans. The
			// activity name and dates are copied on only when a DetailBean exists.
			mData = getBetCodesResp.getData();
			if (mData != null) {
				LogUtil.i("mData:"+mData.size());
				if(mDetailBean != null){
					for (BetCodeBean betCodeBean : mData) {
						betCodeBean.setActivityName(mDetailBean.getActivityName());
						betCodeBean.setStartDate(mDetailBean.getStartDate());
						betCodeBean.setEndDate(mDetailBean.getEndDate());
					}
				}
				mSlidePanel.fillData(mData);
			}
		}

		@Override
		public void queryCodeListFail(int type, BaseResp rsp) {
			ToastUtils.show(BetActivity.this, R.string.load_failure);
		}

		@Override
		public void betCodeSuccess(int type, BaseResp rsp) {
			ToastUtils.show(BetActivity.this,"投注成功");
		}

		@Override
		public void betCodeFail(int type, BaseResp rsp) {
			ToastUtils.show(BetActivity.this,"投注失败");
		}
		
		@Override
		public void onWeixinPaySuccess(int type, BaseResp rsp) {
			GetWxPayResp getWxpay = (GetWxPayResp)rsp;
        	// Builds the WeChat pay request from the prepay fields in the server response.
        	// packageValue is the fixed value the SDK uses for app payments, and the timestamp is
        	// sent as a string.
        	WeixinPayBean bean = getWxpay.getBody();
        	PayReq req = new PayReq();
			req.appId = bean.getAppid();
			req.partnerId = bean.getMch_id();
			req.prepayId = bean.getPrepay_id();
			req.nonceStr = bean.getPayNoncestr();
			req.timeStamp = String.valueOf(bean.getPayTimestamp());
			req.packageValue = "Sign=WXPay";
			req.sign = bean.getPaySign();
			api.sendReq(req);
		}
		@Override
		public void onAliPaySuccess(int type, BaseResp rsp) {
			// Passes the pay info from the server to AlipayPay, with this activity as the
			// PayListener for the outcome.
			GetAliPayResp gar = (GetAliPayResp)rsp;
			AlipayPay alipayPay = new AlipayPay(BetActivity.this);
			alipayPay.sendPayReq(gar.getBody().getPayInfo(), BetActivity.this);
		}
	}

	@Override
	public void onPaySuccess() {
		
	}

	@Override
	public void onPayFailure() {
		
	}
}
