/*
 * Checks for a connection through Util.hasNet; when there is none, it shows the given string
 * resource as a toast and returns false.
 */
package com.meldevo.utils;

import android.content.Context;

/**
 * 网络状态判断
 */
public class AppNetWorkUtil {

	/**
	 * 网络是否可用，不可用时用Toast显示msgResId的文字
	 */
	public static boolean isNetworkAvailableMsg(Context context, int msgResId) {
		if (Util.hasNet(context)) {
			return true;
		}
		CustomToast.showToast(context, msgResId);
		return false;
	}
}
