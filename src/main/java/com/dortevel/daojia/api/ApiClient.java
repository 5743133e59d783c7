/*
 * Sends form POSTs and folds every outcome into one ResponseBean, including network, timeout and
 * JSON failures, so callers never see an exception. request posts the params through HttpHelper
 * and flattens the JSON reply into a map. It then copies status, info or message, and data or
 * result into the bean; the error paths build their own map from string resources. baseParams
 * starts every parameter map, putIfNotEmpty adds optional fields, and isSuccess reads the status
 * the bean ends up with.
 */
package com.dortevel.daojia.api;

import android.text.TextUtils;

import com.dortevel.daojia.R;
import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.TaskCancelException;
import com.dortevel.daojia.utils.AppLogger;
import com.dortevel.daojia.utils.DeviceUtil;
import com.dortevel.daojia.utils.HttpHelper;
import com.dortevel.daojia.utils.JsonParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

public class ApiClient {

	
	/**
	 * The bean reads its fields from the map in a fixed preference order below, whether the server
	 * or an error branch filled it; timeOut is passed unchanged to HttpHelper.
	 */
	public static ResponseBean request(String url, int timeOut, HashMap params) {
		ResponseBean response = new ResponseBean();
		HashMap resultMap = new HashMap();
		try {
			String responseText = new HttpHelper().postForm(url, timeOut, params);
			AppLogger.logJson(responseText);
			resultMap.putAll(JsonParser.parseJsonToMap(responseText));

		} catch (TaskCancelException e) {
			e.printStackTrace();
			// On cancellation the status becomes the exception's error code, and its message goes
			// under info unless a message key is already present, in which case it replaces that
			// message.
			resultMap.put("status", e.errorCode);
			if (!resultMap.containsKey("message")) {
				resultMap.put("info", e.errorMessage);
			} else if (resultMap.containsKey("message")) {
				resultMap.put("message", e.errorMessage);
			}
			
		} catch (IOException e) {
			e.printStackTrace();
			// The map is started afresh, so the error result holds only these two keys, with the
			// status and info both taken from string resources.
			resultMap = new HashMap();
			resultMap.put("status", TApplication.appContext.getString(R.string.http_99998));
			resultMap.put("info", TApplication.appContext.getString(R.string.app_error_io_exception));
			
		} catch (TimeoutException e) {
			e.printStackTrace();
			resultMap = new HashMap();
			resultMap.put("status", TApplication.appContext.getString(R.string.http_99997));
			resultMap.put("info", TApplication.appContext.getString(R.string.app_error_timeout_exception));
			
		} catch (JSONException e) {
			e.printStackTrace();
			resultMap = new HashMap();
			resultMap.put("status", TApplication.appContext.getString(R.string.http_99996));
			resultMap.put("info", TApplication.appContext.getString(R.string.app_error_json_sytax_exception));
		}
		
		// info wins over message and data wins over result, so a reply carrying both keys exposes
		// only the first; a reply with neither leaves the bean's info or object unset.
		response.setStatus((String) resultMap.get("status"));
		if (resultMap.containsKey("info")) {
			response.setInfo((String) resultMap.get("info"));
		} else if (resultMap.containsKey("message")) {
			response.setInfo((String) resultMap.get("message"));
		}
		if (resultMap.containsKey("data")) {
			response.setObject(resultMap.get("data"));
		} else if (resultMap.containsKey("result")) {
			response.setObject(resultMap.get("result"));
		}
		return response;
	}
	
	
	/**
	 * Every API call starts from this map, so language is always sent.
	 */
	public static HashMap baseParams(){
		HashMap map = new HashMap();
		map.put("language", DeviceUtil.getLanguage());
		return map;
	}
	
	/**
	 * Null and empty values are dropped, so an optional field is left out rather than sent blank.
	 */
	public static void putIfNotEmpty(HashMap map, String key, String value){
		if(!TextUtils.isEmpty(value)){
			map.put(key, value);
		}
	}

	
	/**
	 * Only the two literal codes "10000" and "1" count as success; any other status counts as
	 * failure.
	 */
	public static boolean isSuccess(ResponseBean response){
		return response.getStatus().equals("10000") || response.getStatus().equals("1");
	}


}
