/*
 * Builds plain maps and JSON arrays with Android's org.json classes. String parsing delegates to
 * the JSONObject overload of getMap, and getMapByKey pulls out a nested object and parses it
 * again. getArray turns each cursor row into an object keyed by column name, and canGet tests
 * whether a key holds a usable value. Failures are logged through LJSLog and returned as null.
 */
package com.meldevo.utils;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * 获取MAP格式数据
     */
    public static Map<String, Object> getMap(String objectStr) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(objectStr);
        } catch (JSONException e) {
            // After a parse failure jsonObject stays null, so the overload below returns null.
            LJSLog.e("", "getMap中没有Map返回---------------------->");
        }

        return getMap(jsonObject);
    }

    public static Map<String, Object> getMap(JSONObject jsonObj) {
        if (jsonObj == null) {
            return null;
        }
        Map<String, Object> map = null;
        try {
            Iterator<String> item = jsonObj.keys();
            map = new HashMap<String, Object>();
            String key = null;
            Object value = null;
            while (item.hasNext()) {
                key = (String) item.next();
                // Values are stored as org.json returns them, so nested objects and arrays stay
                // JSONObject or JSONArray.
                value = jsonObj.get(key);
                map.put(key, value);
            }
        } catch (Exception e) {
            LJSLog.e("", "getMap中没有Map返回---------------------->");
            map = null;
        }
        return map;
    }

    /****
     * 传入一个key值获取对象
     */
    public static Map<String, Object> getMapByKey(String jsonStr, String keystr) {
        Map<String, Object> map = null;
        try {
            JSONObject object = new JSONObject(jsonStr);
            // getJSONObject throws when the key is missing or its value is not an object; this is
            // caught and null is returned.
            JSONObject value = object.getJSONObject(keystr);
            map = getMap(value.toString());
        } catch (Exception e) {
            LJSLog.e("", "getMapByKey中没有List返回---------------------->");
        }
        return map;
    }

    /**
     * 获取 JSONArray 格式的数据
     */
    public static JSONArray getArray(Cursor cursor) {
        JSONArray array = null;
        if (cursor != null && cursor.getCount() > 0) {
            array = new JSONArray();
            // One map is reused and cleared for every row, and its entries are copied into each
            // new JSONObject, so earlier rows are not affected.
            Map<String, Object> map = new HashMap<String, Object>();
            while (cursor.moveToNext()) {
                map.clear();

                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Every column is read as a string, so numeric columns come out as text.
                    map.put(cursor.getColumnName(i), cursor.getString(i));
                }

                array.put(new JSONObject(map));
            }
            // The cursor is closed on every path, so callers must not use it afterwards; a null or
            // empty cursor returns null, not an empty array.
            cursor.close();
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
        return array;
    }

    public static boolean canGet(JSONObject object, String key) {
        // True only when the key exists and its string form is neither empty nor "null", so a JSON
        // null value counts as absent.
        if (object.has(key) && !"".equals(object.optString(key)) && !"null".equals(object.optString(key))) {
            return true;
        }
        return false;
    }

}
