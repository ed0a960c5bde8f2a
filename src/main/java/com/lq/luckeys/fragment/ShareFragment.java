/*
 * Shows a header with radio buttons over a content area that holds a list fragment. initFragment
 * adds the list fragment to the activity's fragment manager under FIRST_TAG. On a checked change,
 * the fragment tagged mFormerTag is hidden and the chosen one is shown, or added first if it is
 * not yet added.
 */
package com.lq.luckeys.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.lq.luckeys.R;

/**
 * 吃货fragment
 */
public class ShareFragment extends BaseFragment implements
        RadioGroup.OnCheckedChangeListener {

    private ShareListFragment shareListFragment;
    /**
     * Tag of the fragment now shown, which is the one hidden on the next switch.
     */
    private String mFormerTag;
    private static final String FIRST_TAG = "ShareListFragment";
    private static final String SECOND_TAG = "ShareCollectionFragment";

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_share, null);
        initView(v);
        initFragment();
        return v;
    }

    private void initView(View v) {
        RadioGroup share_head_radiogroup = (RadioGroup) v
                .findViewById(R.id.share_head_radiogroup);
        share_head_radiogroup.setOnCheckedChangeListener(this);
    }

    private void initFragment() {
        // The isAdded check keeps a recreated view from adding the same fragment twice.
        shareListFragment = ShareListFragment.getInstance();
        mFormerTag = FIRST_TAG;
        if (!shareListFragment.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(R.id.share_content, shareListFragment, FIRST_TAG)
                    .commit();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // For the left button, the hide and the show or add go into one transaction and commit
        // together.
        FragmentTransaction mTransaction = getActivity()
                .getSupportFragmentManager().beginTransaction();
        mTransaction.hide(getActivity().getSupportFragmentManager()
                .findFragmentByTag(mFormerTag));
        switch (checkedId) {
        case R.id.share_head_left_btn:
            mFormerTag = FIRST_TAG;
            if (shareListFragment.isAdded()) {
                mTransaction.show(shareListFragment).commit();
            } else {
                mTransaction.add(R.id.share_content, shareListFragment,
                        mFormerTag).commit();
            }
            break;
        
        }

    }

}
