/*
 * Base activity that hides the window title, registers itself with the app and lets subclasses
 * plug in broadcast and message handling through hook methods. onCreate asks inJectFilter for
 * actions and registers the shared receiver only when at least one was added. onDestroy
 * unregisters under the same check, so the action count must stay the same in between. Messages
 * posted to mHandler reach handleMessaged only until onDestroy sets isDestroy. Entering plays a
 * slide-left animation when hasAnim is true, and leaving plays slide-right unless finish(false) is
 * used.
 */
package com.meldevo.tab.baseacty;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;

import com.tendcloud.tenddata.TCAgent;
import com.meldevo.R;
import com.meldevo.MeldeVoApp;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.Util;
import com.meldevo.view.TitleBar;

import greendroid.util.XYLog;

import java.util.HashMap;

/** 
 *  Acty的基类，放了一些所有Acty都需要重写或者修改的方法
 */
public class BaseActy extends Activity implements View.OnClickListener {
	protected final String TAG = "BaseActy";
	protected Context mContext;
	protected TitleBar titleBar;
	protected boolean hasAnim = true;
	protected boolean isShow = false;
	protected boolean isDestroy = false;
	
	private Object mTag;
    private HashMap<Integer, Object> mTags;
    /**
     * Filled by subclasses through inJectFilter; its action count decides both registration and
     * unregistration of the receiver.
     */
    private IntentFilter filter = new IntentFilter();

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onReceived(context, intent);
        }
    };
	
	/**
	 * Drops messages that arrive after onDestroy and logs their obj, so subclasses never handle a
	 * message once their fields have been released.
	 */
	protected Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (!isDestroy) {
				handleMessaged(msg);
			} else {
				XYLog.e(TAG, "handleMessage方法中----->：msg.obj为："+ msg.obj);
			}
			super.handleMessage(msg);
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 要在setContntView前调用
   		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
   		mContext = BaseActy.this;
		MeldeVoApp.addActivity(BaseActy.this);
		isDestroy = false;
		// This runs inside super.onCreate, so subclass code placed after that call has not yet run
		// when the hook fills the filter.
		inJectFilter(filter);
		if (filter.countActions() > 0) {
			registerReceiver(receiver, filter);
		}
		// Read before subclass code that follows super.onCreate, so a subclass must set hasAnim in
		// a field initializer to turn off the entry animation.
		if (hasAnim) {
			overridePendingTransition(R.anim.i_slide_in_left, R.anim.i_slide_out_left);
		}
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		isShow = false;
		TCAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		isShow = true;
		Boolean hasNet = Util.hasNet(mContext, false);
		if (!hasNet) {
			CustomToast.showToast(mContext, "请检查网络", 1000);

		}
		TCAgent.onResume(this);
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		XYLog.i(TAG, "BaseActivity中：onRestoreInstanceState方法-------------->" + savedInstanceState);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		XYLog.i(TAG, "BaseActivity中：onRestoreInstanceState方法-------------->" + outState);
	}
	
	@Override
	protected void onDestroy() {
		// Set first so that handler messages still queued are ignored from here on.
		isDestroy = true;
		if (filter.countActions() > 0) {
			unregisterReceiver(receiver);
		}
		// removeActivity is given mContext, so it has to run before mContext is cleared.
		MeldeVoApp.removeActivity(mContext);
		mContext = null;
		filter = null;
		receiver = null;
		titleBar = null;
		mTag = null;
		if (mTags != null) {
			mTags.clear();
			mTags = null;
		}
		super.onDestroy();
		System.gc();
	}
	
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
	}
	
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
	}
	
	@Override
	public void finish() {
		// Plain finish plays the slide-right exit; call finish(false) to skip it.
		finish(true);
	}
	
	public void finish(boolean hasAnim) {
		super.finish();
		if (hasAnim) {
			overridePendingTransition(R.anim.i_slide_in_right, R.anim.i_slide_out_right);
		}
	}
	
	/**
	 * Hook called once from onCreate; the default adds nothing, so no receiver is registered.
	 */
	protected void inJectFilter(IntentFilter filter) {
	}
	
	public void onReceived(Context mContext, Intent intent) {
		
	}
	public void handleMessaged(Message msg) {
		
	}

	public Object getTag() {
		return mTag;
	}

	public void setTag(Object tag) {
		mTag = tag;
	}

	/**
	 * Keyed tags live in a map created lazily by setTag(int, Object); until then every lookup
	 * returns null.
	 */
	public Object getTag(int key) {
		return mTags == null ? null : mTags.get(key);
	}

	public void setTag(int key, Object tag) {
		if (mTags == null) {
			mTags = new HashMap<Integer, Object>();
		}

		mTags.put(key, tag);
	}
	
	public MeldeVoApp getApp() {
		return MeldeVoApp.getInstance();
	}
	
	/** 
	 * titleBar按钮点击事件
	 */
	@Override
	public void onClick(View v) {
		// Only the title bar back button is handled here; subclasses that override onClick call
		// super so that back still finishes.
		switch (v.getId()) {
		case R.id.tb_ibtn_back:
			finish();
			break;
		}
	}
}
