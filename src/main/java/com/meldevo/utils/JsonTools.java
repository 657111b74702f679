/*
 * Converts between JSON text and Java objects with fastjson, returning null instead of throwing
 * when the input is empty or parsing fails. getBean and getBeanList parse one object or one array
 * into a given class. getMap and getMapList parse a top-level object and pass each value's text
 * through those two helpers. getListMap writes each value of each map in an array back to JSON and
 * parses it again as the target class. Exceptions are printed and swallowed, so callers must check
 * every result for null.
 */
package com.meldevo.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonTools {

    /**
     * A null or empty string returns null without calling the parser, and a parse failure also
     * yields null.
     */
    public static <T> T getBean(String result, Class<T> clazz) {
        T t = null;
        if (!TextUtils.isEmpty(result)) {
            try {
                t = JSON.parseObject(result, clazz);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return t;
    }

    /**
     * 获取json字串
     */
    public static String getJsonString(Object t) {
        String result = null;
        try {
            if (t == null) {
                // Null input gives an empty string rather than the text "null".
                result = "";
            } else {
                // The true flag turns on pretty formatting, so the output contains line breaks and
                // indentation.
                result = JSON.toJSONString(t, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * General value for the list
     */
    public static <T> List<T> getBeanList(String result, Class<T> clazz) {
        List<T> lt = null;
        if (!TextUtils.isEmpty(result)) {
            try {
                lt = JSON.parseArray(result, clazz);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return lt;
    }

    /**
     * 将json数据转为Map<String,Object>后，再转成泛型List<T>
     */
    public static <T> List<Map<String, T>> getListMap(String result, Class<T> clazz) {
        List<Map<String, T>> ltObj = null;
        if (TextUtils.isEmpty(result)) {
            return ltObj;
        }
        try {
            // The anonymous TypeReference subclass keeps the full generic type at runtime, so
            // fastjson knows to build a list of maps.
            List<Map<String, Object>> list = JSON.parseObject(result, new TypeReference<List<Map<String, Object>>>() {
            });
            if (list != null) {
                ltObj = new ArrayList<Map<String, T>>(list.size());
                for (Map<String, Object> item : list) {
                    // A null element in the array stays null in the output, so output positions
                    // line up with input positions.
                    Map<String, T> mapBean = null;
                    if (item != null) {
                        mapBean = new HashMap<String, T>(item.size());
                        for (Map.Entry<String, Object> entry : item.entrySet()) {
                            // Each value is written back to JSON text and parsed again as clazz;
                            // for example {"a":{"id":1}} maps key "a" to a bean whose id is 1.
                            mapBean.put(entry.getKey(), JSON.parseObject(JSON.toJSONString(entry.getValue()), clazz));
                        }
                    }
                    ltObj.add(mapBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ltObj;
    }

    /**
     * 将json数据填充转Map<String,Object>后，键值对中含有多个对象，
     * 将Object值在转换 成另一个泛型的Map <String,T>
     */
    public static <T> Map<String, T> getMap(String result, Class<T> clazz) {
        Map<String, T> mapBean = null;
        if (TextUtils.isEmpty(result)) {
            return mapBean;
        }
        try {
            // The cast assumes the top level is a JSON object; a top-level array makes it throw,
            // which is caught, and null is returned.
            Map<String, Object> map = (Map<String, Object>) JSON.parse(result);
            if (map != null) {
                mapBean = new HashMap<String, T>(map.size());
            }
            String json;
            for (String key : map.keySet()) {
                // Concatenation turns the value into text, which for a nested object is its JSON
                // form; getBean then parses it, and a value that fails maps to null instead of
                // stopping the loop.
                json = "" + map.get(key);
                mapBean.put(key, getBean(json, clazz));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mapBean;
    }

    /**
     * 包含键值对为list集合Map<String ,List<T>>
     */
    public static <T> Map<String, List<T>> getMapList(String result, Class<T> clazz) {
        Map<String, List<T>> mapBeans = null;
        if (TextUtils.isEmpty(result)) {
            return mapBeans;
        }
        try {
            Map<String, Object> map = (Map<String, Object>) JSON.parse(result);
            if (map != null) {
                mapBeans = new HashMap<String, List<T>>(map.size());
            }
            String json;
            for (String key : map.keySet()) {
                // Same as getMap, but each value is parsed as an array, so a key whose value is
                // not an array maps to null.
                json = "" + map.get(key);
                mapBeans.put(key, getBeanList(json, clazz));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mapBeans;
    }
}
