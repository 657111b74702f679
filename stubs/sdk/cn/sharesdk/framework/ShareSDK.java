// Stand-in for ShareSDK (not served by any registry): hands out one stand-in Platform per platform name.
package cn.sharesdk.framework;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class ShareSDK {

	private static final String TAG = "ShareSDK";
	private static final HashMap<String, Platform> platforms = new HashMap<String, Platform>();
	static Context context;

	public static void initSDK(Context ctx) {
		context = ctx.getApplicationContext();
		Log.d(TAG, "initSDK");
	}

	public static void stopSDK(Context ctx) {
		Log.d(TAG, "stopSDK");
	}

	/** 同名平台每次返回同一个对象，授权状态因此保留到 removeAccount。 */
	public static synchronized Platform getPlatform(String name) {
		Platform plat = platforms.get(name);
		if (plat == null) {
			plat = new Platform(name);
			platforms.put(name, plat);
		}
		return plat;
	}

	public static Platform getPlatform(Context ctx, String name) {
		return getPlatform(name);
	}
}
