/*
 * Holds the bet-history and winning-history tabs in R.id.history_content. A RadioGroup selects the
 * tab. The two fragments come from their static getInstance methods and go into the activity's own
 * fragment manager. Switching tabs hides the fragment under mFormerTag and shows or adds the
 * chosen one, so each tab keeps its loaded list. The bet tab is added on creation, and the winning
 * tab is first added when its button is checked.
 */
package com.lq.luckeys.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.lq.luckeys.R;

/**
 * 历史记录：投注与中奖两个标签页.
 */
public class HistoryFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener{
		
		//FragmentTag
		private static final String FIRST_TAG = "HistoryBetFragment";
		
		private static final String SECOND_TAG = "HistoryWinningFragment";
		
		// 前一个FragmentTag
		private String mFormerTag;
		
		// ToptabView
		private RadioGroup history_head_radiogroup;
		
		// 两个fragment
		private HistoryBetFragment historyBetFragment;
		
		private HistoryWinningFragment historyWinningFragment;
		
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
			View v = inflater.inflate(R.layout.fragment_history, null);
			initView(v);
			initFragment();
			return v;
		}

		private void initView(View v) {			
			history_head_radiogroup = (RadioGroup)v.findViewById(R.id.history_head_radiogroup);
			history_head_radiogroup.setOnCheckedChangeListener(this);
		}
		
		//初始化Fragment
		private void initFragment() {
			// The bet tab starts as the current tag. The isAdded check stops a second add when the
			// shared instance is already in the manager.
			FragmentTransaction mTransaction;				
			historyBetFragment = HistoryBetFragment.getInstance();
			historyWinningFragment = HistoryWinningFragment.getInstance();
			mFormerTag = FIRST_TAG;
			if (!historyBetFragment.isAdded()) {
				// 提交事务
				mTransaction = getActivity().getSupportFragmentManager().beginTransaction().add(R.id.history_content,historyBetFragment, FIRST_TAG);
				mTransaction.commit();
			}
		}
	    // checked监听
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
				FragmentTransaction mTransaction;				
				mTransaction =getActivity().getSupportFragmentManager().beginTransaction();
				// Hides whichever fragment carries the previous tag before the new tab is set.
				// Example: bet shown and right button checked means bet is hidden and winning is
				// added under SECOND_TAG; then left button checked means winning is hidden and bet
				// is shown.
				mTransaction.hide(getActivity().getSupportFragmentManager().findFragmentByTag(mFormerTag));
				switch (checkedId) {
				case R.id.history_head_left_btn:
					mFormerTag = FIRST_TAG;
					if (historyBetFragment.isAdded()) {
						mTransaction.show(historyBetFragment).commit();
					} else {
						mTransaction.add(R.id.history_content, historyBetFragment, mFormerTag).commit();
					}
					break;
				case R.id.history_head_right_btn:
					mFormerTag = SECOND_TAG;
					if(historyWinningFragment.isAdded()){
						mTransaction.show(historyWinningFragment).commit();
					} else {
						mTransaction.add(R.id.history_content, historyWinningFragment, mFormerTag).commit();
					}
					break;
				}
		}

		}
