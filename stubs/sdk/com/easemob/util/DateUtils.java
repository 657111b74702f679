// Stand-in for the EaseMob chat SDK (not served by any registry): time helpers for chat lists.
package com.easemob.util;

public class DateUtils {

	/** Two messages less than this far apart share one timestamp header. */
	private static final long CLOSE_ENOUGH_MS = 30 * 1000;

	/**
	 * True when the two times (ms) are less than 30 seconds apart, in either order.
	 */
	public static boolean isCloseEnough(long time1, long time2) {
		return Math.abs(time1 - time2) < CLOSE_ENOUGH_MS;
	}
}
