/*
 * Turns two Back presses within 2000 ms into an app exit. The first press shows a toast, sets a
 * flag and posts a main-looper runnable that clears the flag after 2000 ms. A second press while
 * the flag is set cancels that runnable, clears BaseInfo data and calls MeldeVoApp.exitApp.
 */
package com.meldevo.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

import com.meldevo.MeldeVoApp;
import com.meldevo.info.BaseInfo;

public class DoubleClickExitHelper {

	private final Context mContext;

	private boolean isOnKeyBacking;
	private Handler mHandler;
	private Toast mBackToast;

	private Runnable onBackTimeRunnable = new Runnable() {
		@Override
		public void run() {
			isOnKeyBacking = false;
			if (mBackToast != null) {
				mBackToast.cancel();
			}
		}
	};

	public DoubleClickExitHelper(Context ctx) {
		mContext = ctx;
		mHandler = new Handler(Looper.getMainLooper());// 主线程
	}

	/**
	 * Returns true only for the Back key, so the caller can treat Back as consumed; all other keys
	 * return false.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			flag = true;
			if (isOnKeyBacking) {
				mHandler.removeCallbacks(onBackTimeRunnable);
				if (mBackToast != null) {
					mBackToast.cancel();
				}
				BaseInfo.clearData();
				MeldeVoApp.exitApp(mContext);
			} else {
				isOnKeyBacking = true;
				if (mBackToast == null) {
					mBackToast = Toast.makeText(mContext, "连按两次退出程序", 2000);
				}
				mBackToast.show();
				// 散去后关闭
				mHandler.postDelayed(onBackTimeRunnable, 2000);
			}
			break;

		default:
			break;
		}
		return flag;
	}

}
