package com.meldevo.tab.user.register.widget;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Tells whether a text is a date in a given pattern.
 */
public class JudgeDate {

	/**
	 * True when date parses with the pattern (e.g. "yyyy-MM-dd") as a real date: "1990-3-7" and
	 * "1990-03-07" do, "1990-02-30" and "点击选择" do not.
	 */
	public static boolean isDate(String date, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setLenient(false);
		try {
			format.parse(date);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}
}
