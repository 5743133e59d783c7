/*
 * Base for the JSON-backed beans: each subclass fills its own fields in fromJson, and the static
 * helpers create a bean by reflection and then hand it its JSON. Text goes through
 * parse(Class,String) to parse(Class,JSONObject), arrays go through parseList element by element,
 * and parseResponse swaps a successful response's raw object text for the parsed bean.
 */
package com.dortevel.daojia.base;

import android.text.TextUtils;

import com.dortevel.daojia.R;
import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.api.ApiClient;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公共实体类；
 *
 */
abstract public class BaseBean implements Serializable {
	/**
	 * 将json串解析为model类
	 * @param clazz
	 * @param jsonstr
	 * @return
	 * @throws JSONException
	 */
	public static BaseBean parse(Class clazz, String jsonstr) throws JSONException {
		BaseBean bean = null;
		// A null string gives a null bean, while malformed text throws JSONException from the
		// JSONObject constructor.
		if (jsonstr == null) {
			return bean;
		}
		bean = parse(clazz, new JSONObject(jsonstr));
		return bean;
	}
	/***
	 * 将json串解析为model类
	 * @param clz
	 * @param json
	 * @return
	 * @throws JSONException
	 */
	public static BaseBean parse(Class clz, JSONObject json) throws JSONException {
		BaseBean bean = null;
		try {
			// Needs an accessible no-argument constructor; if creation fails the trace is printed
			// and null is returned without calling fromJson.
			bean = (BaseBean) clz.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (bean != null) {
			bean.fromJson(json);
		}
		return bean;
	}

	public static ArrayList parseList(String jsonstr, Class clazz) throws JSONException {
		ArrayList list = new ArrayList();
		// Empty or null text, or a null class, yields an empty list rather than null.
		if (TextUtils.isEmpty(jsonstr)) {
			return list;
		}
		if (clazz == null) {
			return list;
		}

		JSONArray jsonArray = new JSONArray(jsonstr);

		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonobj = jsonArray.getJSONObject(i);
			list.add(parse(clazz, jsonobj));
		}

		return list;
	}

	/**
	 * 统一解析ResponseBean中的Object对象
	 *
	 * @param responseBean
	 * @param cls          数据对象
	 */
	@SuppressWarnings("rawtypes")
	public static void parseResponse(ResponseBean responseBean, Class cls) {
		if (ApiClient.isSuccess(responseBean)) {
			try {
				// Runs only for a successful response and expects getObject to hold the raw JSON
				// text; on bad JSON the status and info are replaced with local error strings.
				responseBean.setObject(parse(cls, (String) responseBean.getObject()));
			} catch (JSONException e) {
				e.printStackTrace();
				responseBean.setStatus(TApplication.appContext.getString(R.string.exception_local_json_code));
				responseBean.setInfo(TApplication.appContext.getString(R.string.exception_local_json_message));
			}
		}
	}

	abstract protected void fromJson(JSONObject json) throws JSONException;

	public String toString() {
		return "BaseBean [toString()=" + super.toString() + "]";
	}
}
