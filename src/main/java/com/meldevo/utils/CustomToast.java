/*
 * Every overload ends in the three-argument showToast, which reuses one static Toast by changing
 * its text and duration. The toast stays bound to the application context taken from the first
 * call.
 */
package com.meldevo.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 全应用共用一个Toast：新的提示替换正在显示的提示，连续提示不会排队。需在主线程调用。
 */
public class CustomToast {

	private static Toast mToast;

	public static void showToast(Context context, String text) {
		showToast(context, text, Toast.LENGTH_SHORT);
	}

	public static void showToast(Context context, int resId) {
		// The string resource is resolved with the caller's context before delegating.
		showToast(context, context.getResources().getString(resId),
				Toast.LENGTH_SHORT);
	}

	/**
	 * @param duration
	 *            Toast.LENGTH_SHORT 或 Toast.LENGTH_LONG；系统把其他数值（如1000）都按短提示显示
	 */
	public static void showToast(Context context, String text, int duration) {
		// The Toast is created on first use, and later calls keep updating this same instance.
		if (mToast == null) {
			// 用Application的Context，避免静态引用持有Activity
			mToast = Toast.makeText(context.getApplicationContext(), text,
					duration);
		} else {
			mToast.setText(text);
			mToast.setDuration(duration);
		}
		mToast.show();
	}
}
