package com.meldevo.tab.message.groupchat;

import com.easemob.util.HanziToPinyin;

/**
 * Index letters of names for the contact picker (GroupPickContactsActy and its Sidebar).
 */
public class PinyinUtil {

	/**
	 * The first letter of each piece of the text, in lower case: the pinyin initial of each Chinese
	 * character and the first character of each run of other characters ("张三ab" gives "zsa").
	 * Empty for null or empty text.
	 */
	public static String getPinYinHeadChar(String str) {
		StringBuilder heads = new StringBuilder();
		if (str == null) {
			return "";
		}
		for (HanziToPinyin.Token token : HanziToPinyin.getInstance().get(str)) {
			if (token.target != null && token.target.length() > 0) {
				heads.append(token.target.charAt(0));
			}
		}
		return heads.toString().toLowerCase();
	}

	/**
	 * The first character of str in upper case when it is a letter A-Z, else "#".
	 */
	public static String getFirstBig(String str) {
		if (str == null || str.length() == 0) {
			return "#";
		}
		String first = str.substring(0, 1).toUpperCase();
		char c = first.charAt(0);
		if (c < 'A' || c > 'Z') {
			return "#";
		}
		return first;
	}
}
