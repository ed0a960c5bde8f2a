/*
 * Shows a not-yet-drawn activity passed in as a serialized PageBean: a countdown to its start, its
 * name, location, time range and description, and the users who have bet. initView wires the views
 * and starts the countdown, and afterInitView fills them from the bean through updateUI. The
 * description is clipped to three lines with an expand arrow when it runs longer, and a tap on the
 * block toggles between clipped and full text. A grid tap opens that bettor's profile, and the
 * share icon opens the share screen.
 */
package com.lq.luckeys.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lq.luckeys.R;
import com.lq.luckeys.adpater.BetGridAdapter;
import com.lq.luckeys.bean.BetUserBean;
import com.lq.luckeys.bean.PageBean;
import com.lq.luckeys.support.app.AppTool;
import com.lq.luckeys.support.app.ImageLoader;
import com.lq.luckeys.view.CountDownTimerView;

import java.util.List;

public class WaitLotteryActivity extends BaseActivity {
	private CountDownTimerView tvCountDown;
	private GridView mBetGridView;
	private BetGridAdapter mBetAdapter;
	private ImageView mIvCollection;
	private TextView mTvActivityName;
	private TextView mTvActivityLocation;
	private TextView mTvActivityTime;
	private TextView mTvBetUserNum;
	private LinearLayout mLlIntroduction;
	private TextView mTvIntroduction;
	private ImageView mIvIntroductionExpand;
	/**
	 * Whether the full description is showing; only expandIntroView changes it.
	 */
	private boolean isExpand = false;

	/**
	 * Required: it is read in beforeInitView and dereferenced in initView without a null check.
	 */
	private PageBean mPageBean;

	private AdapterView.OnItemClickListener mOnGridClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
								long arg3) {
			// 进入用户个人信息界面
			getUserInfo(arg2);
		}
	};

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_wait_lottery);
	}

	@Override
	public void beforeInitView() {
		mPageBean = (PageBean) getIntent().getSerializableExtra("PageBean");
	}

	@Override
	public void initView() {
		tvCountDown = (CountDownTimerView) findViewById(R.id.tv_countdown);
		// Remaining milliseconds until the start. For example, a start 60000 ms from now gives
		// 60000, and a start already past gives a negative value.
		tvCountDown.setTime(mPageBean.getStartDate() - System.currentTimeMillis());  //设置为距活动开始的时间
		tvCountDown.setPrefixText("距开始 ");
		tvCountDown.startCountDown();
		// 投注用户
		mBetGridView = (GridView) findViewById(R.id.gv_detail_bet);
		mBetAdapter = new BetGridAdapter(this);
		mBetGridView.setAdapter(mBetAdapter);
		mBetGridView.setOnItemClickListener(mOnGridClickListener);

		// 活动介绍
		mLlIntroduction = (LinearLayout) findViewById(R.id.ll_introduction);
		mLlIntroduction.setOnClickListener(this);
		mIvIntroductionExpand = (ImageView) findViewById(R.id.iv_introduction_expand);
		mTvIntroduction = (TextView) findViewById(R.id.tv_introduction);
		// The description has not been set yet at this point; updateUI runs the check again after
		// setting it.
		adjustIntroView();

		mIvCollection = (ImageView) findViewById(R.id.iv_collection);

		mTvActivityName = (TextView) findViewById(R.id.tv_activity_name);
		mTvActivityLocation = (TextView) findViewById(R.id.tv_activity_location);
		mTvActivityTime = (TextView) findViewById(R.id.tv_activity_time);
		mTvBetUserNum = (TextView) findViewById(R.id.tv_bet_user_num);

		ScrollView svDetail = (ScrollView) findViewById(R.id.sv_wait_lottery);
		svDetail.smoothScrollTo(0, 0);   //滚动到顶部

		ImageView ivShare = (ImageView) findViewById(R.id.iv_share);
		ivShare.setOnClickListener(this);
	}

	@Override
	public void afterInitView() {
		// Runs after initView, so every view that updateUI writes to already exists.
		updateUI();
	}

	@Override
	public void onViewClick(View v) {
		switch (v.getId()) {
			case R.id.ll_introduction:
				expandIntroView();
				break;
			case R.id.iv_share:
				share();
				break;

			default:
				break;
		}
	}

	private void updateUI() {
		setTitle(mPageBean.getActivityName());
		ImageLoader.loadQiNiuImage(mPageBean.getImageUrl(), mIvCollection);
		mTvActivityName.setText(mPageBean.getActivityName());
		mTvActivityLocation.setText(mPageBean.getLocationName());
		mTvActivityTime.setText(AppTool.getInstance().getActivityTime(mPageBean.getStartDate(), mPageBean.getEndDate()));
		mTvIntroduction.setText(mPageBean.getDescri());
		// Re-evaluates the clipping now that the real description is in place.
		adjustIntroView();
		List<BetUserBean> betUserList = mPageBean.getListBetUser();
		int betUserNum = 0;
		// A null or empty list leaves the adapter untouched and shows 0 bettors.
		if (betUserList != null && betUserList.size() != 0) {
			betUserNum = betUserList.size();
			mBetAdapter.setData(betUserList);
		}
		mTvBetUserNum.setText(betUserNum + "人投注");
	}

	private void share() {
		Intent intent = new Intent(this, ShareActivity.class);
		startActivity(intent);
	}

	/**
	 * The position indexes the same list that updateUI gave the adapter, so a grid cell maps to
	 * its bettor, whose uuid is sent under "betuseruuid".
	 */
	private void getUserInfo(int position){
		Intent intent = new Intent(this, UserInfoActivity.class);
		intent.putExtra("betuseruuid", mPageBean.getListBetUser().get(position).getUserUuid());
		startActivity(intent);
	}

	protected void adjustIntroView() {
		// A new task is made on each call because an AsyncTask instance can be executed only once.
		AdjustTextTask task = new AdjustTextTask();
		task.execute();
	}

	/**
	 * Collapsing restores the same three-line, end-ellipsis state that AdjustTextTask applies.
	 */
	private void expandIntroView() {
		if (!isExpand) {
			isExpand = true;
			mTvIntroduction.setSingleLine(false);
			mTvIntroduction.setEllipsize(null);
			mIvIntroductionExpand.setImageResource(R.drawable.arrow_up);
		} else {
			isExpand = false;
			mTvIntroduction.setLines(3);
			mTvIntroduction.setEllipsize(TextUtils.TruncateAt.END);
			mIvIntroductionExpand.setImageResource(R.drawable.arrow_down);
		}
	}

	private class AdjustTextTask extends AsyncTask<Integer, Integer, Integer> {

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected Integer doInBackground(Integer... params) {
			// The background step does no work; the line check happens in onPostExecute, which
			// runs on the UI thread after this returns.
			return 0;
		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			// More than three lines: clip to three with an ellipsis, show the down arrow and make
			// the block tappable. For example, a five-line description shows three lines and then
			// the ellipsis.
			if (mTvIntroduction.getLineCount() > 3) {
				mTvIntroduction.setLines(3);
				mTvIntroduction.setEllipsize(TextUtils.TruncateAt.END);
				mIvIntroductionExpand.setVisibility(View.VISIBLE);
				mIvIntroductionExpand.setImageResource(R.drawable.arrow_down);
				mLlIntroduction.setClickable(true);
			} else {
				// Three lines or fewer: show everything, hide the arrow and disable taps, so
				// expandIntroView cannot be reached.
				mTvIntroduction.setEllipsize(null);
				mIvIntroductionExpand.setVisibility(View.GONE);
				mLlIntroduction.setClickable(false);
			}
		}
	}
}
