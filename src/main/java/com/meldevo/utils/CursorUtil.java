/*
 * Turns the current cursor row into an object by building a Gson JsonObject keyed by column name
 * and letting Gson map it onto the class's fields. The caller must position the cursor first,
 * because this method never moves it.
 */
package com.meldevo.utils;

import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * 把查询结果的一行转为对象：每一列按列名成为一个json字段，再由Gson映射到同名成员变量
 */
public class CursorUtil {

	private static final String TAG = "CursorUtil";
	private static final Gson gson = new Gson();

	/**
	 * 把cursor当前所在行转为clazz的对象。值为NULL和二进制的列被跳过；转换失败时返回null
	 */
	public static <T> T fromJson(Cursor cursor, Class<T> clazz) {
		try {
			JsonObject json = new JsonObject();
			for (int i = 0; i < cursor.getColumnCount(); i++) {
				String name = cursor.getColumnName(i);
				// Integer columns are read as long and float columns as double, so no value is
				// narrowed here; Gson converts each value to the field's type.
				switch (cursor.getType(i)) {
				case Cursor.FIELD_TYPE_INTEGER:
					json.addProperty(name, cursor.getLong(i));
					break;
				case Cursor.FIELD_TYPE_FLOAT:
					json.addProperty(name, cursor.getDouble(i));
					break;
				case Cursor.FIELD_TYPE_STRING:
					json.addProperty(name, cursor.getString(i));
					break;
				default:
					break;
				}
			}
			return gson.fromJson(json, clazz);
		} catch (Exception e) {
			ZYLog.e(TAG, "fromJson中-------->：e为：" + e);
			return null;
		}
	}
}
