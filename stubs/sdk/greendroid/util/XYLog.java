// Replacement for GreenDroid's XYLog (library not served by any registry): forwards to android.util.Log.
package greendroid.util;

import android.util.Log;

/**
 * 日志工具，转到 {@link Log}。
 */
public class XYLog {

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
