// Replacement for GreenDroid's Util (library not served by any registry): only the dp conversion the app calls.
package greendroid.util;

import android.content.Context;

public class Util {

	/**
	 * dp 转 px。返回未取整的值，调用方自己 round 或截断。
	 */
	public static float dip2px(Context context, float dpValue) {
		return dpValue * context.getResources().getDisplayMetrics().density;
	}
}
