/*
 * Application object that, when the process starts, sets the environment, registers itself on the
 * default EventBus and installs the push agent's notification-click handler. It also keeps a
 * registry of live activities keyed by class name, which screens fill through addActivity.
 * removeAllActivity and exit finish every registered screen. A relogin event posted on the bus
 * finishes all registered screens, opens the login screen and clears the stored login flag.
 */
package com.lq.luckeys;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.lq.luckeys.activity.DetailActivity;
import com.lq.luckeys.activity.LoginFirstActivity;
import com.lq.luckeys.bean.PageBean;
import com.lq.luckeys.support.eventbus.EventBusBean;
import com.lq.luckeys.util.Global;
import com.lq.luckeys.util.SharePrefUtil;
import com.lq.luckeys.util.ToastUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends Application {
	private PushAgent mPushAgent;
	/**
	 * Keyed by the activity's fully qualified class name, so there is one entry per class. Adding
	 * a second instance of the same class replaces the first, and removeAllActivity no longer
	 * reaches the replaced one.
	 */
	private HashMap<String, Activity> activitys = new HashMap<String, Activity>();
	private static MyApplication mInstance;
	private boolean isChangeUserBg = true;

	public static MyApplication getInstance() {

		if (mInstance == null)
			mInstance = new MyApplication();

		return mInstance;
	}

	/**
	 * Returns the instance stored by onCreate without creating one, so it is null until onCreate
	 * has run.
	 */
	public static Context getContext() {
		return mInstance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Stored before the following steps so that getContext and getInstance return this object
		// for anything those steps start.
		mInstance = this;
		init();
		// Registration lets greenrobot EventBus deliver EventBusBean posts to onEventMainThread,
		// which it calls on the main thread.
		EventBus.getDefault().register(this);
		mPushAgent = PushAgent.getInstance(this);
		mPushAgent.setDebugMode(true);
		initUmengHandler();
	}

	public boolean isChangeUserBg() {
		return isChangeUserBg;
	}

	public void setChangeUserBg(boolean isChangeUserBg) {
		this.isChangeUserBg = isChangeUserBg;
	}

	private static final String TAG = "MainActivity";

	private void initUmengHandler() {

		// Only launchApp opens a screen; the other three click actions just show a toast.
		UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
			@Override
			public void launchApp(Context context, UMessage msg) {
				// The "body" extra must be a JSON object holding activityUuid and activityName. If
				// it is missing, malformed or lacks either key, the JSONException is caught and no
				// screen opens.
				String json = msg.extra.get("body");
				Log.d(TAG, "json:" + json);
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(json == null ? "{}" : json);
					Log.d(TAG, "jsonObject:" + jsonObject.toString());
					Intent intent = new Intent(context, DetailActivity.class);
					PageBean pageBean = new PageBean();
					pageBean
							.setActivityUuid(jsonObject.getString("activityUuid"));
					pageBean
							.setActivityName(jsonObject.getString("activityName"));
					Log.d(TAG,"activityUuid:"+jsonObject.getString("activityUuid")+"  activityName:"
							+jsonObject.getString("activityName"));
					// Needed because the detail screen is started from the application context,
					// which is not an activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("PageBean", pageBean);
					startActivity(intent);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				Log.d(TAG, "launchApp:" + json);
			}

			@Override
			public void openUrl(Context context, UMessage msg) {
				Toast.makeText(context, "点击了 openUrl", Toast.LENGTH_LONG).show();
			}

			@Override
			public void openActivity(Context context, UMessage msg) {
				Toast.makeText(context, "点击了 openActivity", Toast.LENGTH_LONG)
						.show();
			}

			@Override
			public void dealWithCustomAction(Context context, UMessage msg) {
				Toast.makeText(context, "点击了 dealWithCustomAction", Toast.LENGTH_LONG)
						.show();
			}

		};
		mPushAgent.setNotificationClickHandler(notificationClickHandler);
	}

	private void init() {
		Global.setEnvironment(0);
	}

	public void addActivity(Activity activity) {
		activitys.put(activity.getClass().getName(), activity);
	}

	public void removeActivity(Activity activity) {
		removeActivity(activity.getClass().getName());
	}

	public void removeActivity(String className) {
		activitys.remove(className);
	}

	public Activity getActivity(String className) {
		return activitys.get(className);
	}

	/**
	 * Finishing leaves the map entry in place; it goes only when removeActivity is called with
	 * that class name.
	 */
	public void finishActivity(String className) {
		Activity activity = getActivity(className);
		if (activity != null) {
			activity.finish();
		}
	}

	public void removeAllActivity() {
		// 不能使用activity的remove，会出现ConcurrentModificationException(非同步问题)
		Iterator<String> iterator = activitys.keySet().iterator();
		while (iterator.hasNext()) {
			activitys.get(iterator.next()).finish();
		}
		activitys.clear();
	}

	public int getActivitysLength() {
		return activitys.size();
	}

	/**
	 * Finishes every registered activity, then ends the process with status 0.
	 */
	public void exit() {
		removeAllActivity();
		System.exit(0);
	}

	public void onEventMainThread(EventBusBean busbean) {
		// Any other event string is ignored. Registered screens are finished before the login
		// screen starts, so the login screen itself is not finished by this.
		if (busbean.get_string().equals("com.lq.luckeys.relogin")) {
			removeAllActivity();

			ToastUtils.show(getApplicationContext(), "您的账户在别的地方登录，请重新登录");
			Intent mainIntent = new Intent(getApplicationContext(),
					LoginFirstActivity.class);
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(mainIntent);
			SharePrefUtil.putBoolean("islogin", false);
		}
	}

}
