package com.meldevo.info.message;

import com.google.gson.Gson;

/**
 * Gson 解析工具。
 */
public class GsonTools {

	/**
	 * 把 JSON 文字按字段名解析成 cls 的对象。
	 */
	public static <T> T getPerson(String jsonString, Class<T> cls) {
		return new Gson().fromJson(jsonString, cls);
	}
}
