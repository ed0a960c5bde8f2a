/*
 * Hosts the activity's whole window inside one SlidingMenu created in onCreate, and reroutes the
 * three setContentView overloads into the menu's content area so subclasses lay out their screen
 * as usual. The menu field is shared by every setter and by getSlidingMenu, so subclasses must
 * call super.onCreate before any of them.
 */
package com.lq.luckeys.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.lq.luckeys.MyApplication;
import com.lq.luckeys.view.slidingmenu.SlidingMenu;

/**
 * FragmentActivity whose window content is a SlidingMenu: setContentView fills the sliding content,
 * setBehindContentView the left menu and getSlidingMenu().setSecondaryMenu the right one. The menu
 * is the window content from onCreate on, so fragments can be added to views of any of the three.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

	private SlidingMenu mSlidingMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered like BaseActivity's screens, so MyApplication.removeAllActivity finishes it.
		MyApplication.getInstance().addActivity(this);
		mSlidingMenu = new SlidingMenu(this);
		// super is called here because this class's own setContentView would hand the menu to
		// itself as its content.
		super.setContentView(mSlidingMenu);
	}

	@Override
	public void setContentView(int layoutResID) {
		mSlidingMenu.setContent(layoutResID);
	}

	@Override
	public void setContentView(View view) {
		mSlidingMenu.setContent(view);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		// The params ride on the view, since setContent takes only the view.
		view.setLayoutParams(params);
		mSlidingMenu.setContent(view);
	}

	public void setBehindContentView(int layoutResID) {
		mSlidingMenu.setMenu(layoutResID);
	}

	public SlidingMenu getSlidingMenu() {
		return mSlidingMenu;
	}

	/**
	 * Returns this activity itself.
	 */
	protected Activity getActivity() {
		return this;
	}
}
