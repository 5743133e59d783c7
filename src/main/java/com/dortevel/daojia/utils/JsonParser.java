/*
 * Turns the top-level members of a JSON object string into a raw HashMap from key to string value.
 * Malformed input throws JSONException to the caller.
 */
package com.dortevel.daojia.utils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {
	//解析json字符串 为hashMap对象
    public static HashMap parseJsonToMap(String jsonStr) throws JSONException {
        HashMap data = new HashMap();
        // 将json字符串转换成jsonObject
        JSONObject jsonObject = new JSONObject(jsonStr);
        Iterator it = jsonObject.keys();
        // 遍历jsonObject数据，添加到Map对象
        while (it.hasNext()) {
            String key = it.next().toString();
            // getString converts non-string values to text, so 1 becomes "1" and a nested object
            // or array becomes its JSON text.
            String value = jsonObject.getString(key);
            data.put(key, value);
        }
        return data;
    }
    
    
}
