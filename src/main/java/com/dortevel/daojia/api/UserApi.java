/*
 * Handles account calls: registration and password reset by verification code, login, profile
 * fetch and edit, asset history, logout and feedback. Most calls go through ApiClient.request and
 * parse the user record with BaseBean.parseResponse. editUserInfo instead posts a multipart form
 * with an optional avatar file through HttpHelper and builds its ResponseBean by hand. register,
 * sendVerifyCode, findPassword and login never read the current user; editUserInfo, getAssetsList
 * and submitFeedback do.
 */
package com.dortevel.daojia.api;

import android.content.Context;
import android.text.TextUtils;

import com.dortevel.daojia.R;
import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.base.BaseBean;
import com.dortevel.daojia.base.ParamBean;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.base.UserBean;
import com.dortevel.daojia.base.AssetsRecordBean;
import com.dortevel.daojia.utils.HttpHelper;
import com.dortevel.daojia.utils.JsonParser;
import com.dortevel.daojia.utils.PreferenceStore;
import com.dortevel.daojia.utils.DeviceUtil;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;

public class UserApi {
	/**
	 * 会员注册
	 */
	public ResponseBean register(ParamBean paramBean) {
		HashMap params = ApiClient.baseParams();
		// register and sendVerifyCode share one endpoint and differ in the act value. The
		// ParamBean maps name to user_name, remark to the code key, type to the code value and
		// value to the password.
		params.put("act","verify_code_register");
		params.put("user_name",paramBean.getName());
		params.put("verify_code_key", paramBean.getRemark());
		params.put("verify_code_value", paramBean.getType());
		params.put("password", paramBean.getValue());
		ResponseBean result = ApiClient.request("https://203.0.113.10/api/user/register", 20000, params);
		// The user record is parsed without an isSuccess check, so parseResponse runs on failed
		// replies as well.
		BaseBean.parseResponse(result,UserBean.class);
		return result;
	}
	
	/**
	 * 发送验证码
	 */
	public ResponseBean sendVerifyCode(String mobile){
		HashMap params = ApiClient.baseParams();
		params.put("act","send_verify_code");
		params.put("user_name", mobile);
		ResponseBean response = ApiClient.request("https://203.0.113.10/api/user/register", 20000, params);
		return response;
	}	
	
	
	/**
	 * 会员登录
	 */
	public ResponseBean login(String mobile, String pwd) {
		HashMap params = ApiClient.baseParams();
		params.put("user_name", mobile);
		params.put("password", pwd);
		// Both locate fields are given empty strings, so putIfNotEmpty never adds them and they
		// are never sent.
		ApiClient.putIfNotEmpty(params, "locate_x", "");
		ApiClient.putIfNotEmpty(params, "locate_y", "");
		ResponseBean response = ApiClient.request("https://203.0.113.10/api/user/login", 20000, params);
		BaseBean.parseResponse(response,UserBean.class);
		return response;
	}


	/**
	 * 编辑用户信息
	 */
	public ResponseBean editUserInfo(String nickname, String avatarUrl, String sex){
		ResponseBean result = new ResponseBean();
		HashMap params = ApiClient.baseParams();
		params.put("token",TApplication.getCurrentUser().getUserToken());
		ApiClient.putIfNotEmpty(params, "nickname", nickname);
		ApiClient.putIfNotEmpty(params, "sex", sex);

		HashMap files = new HashMap();
		if (!TextUtils.isEmpty(avatarUrl)) {
			files.put("avatar", new File(avatarUrl)); // 上传当前文件
		}

		// The reply comes back as text; a leading byte order mark is cut off so the JSON parser
		// starts at the opening brace.
		String responseText = HttpHelper.postMultipart("https://203.0.113.10/api/user/edit", params, files);
        if (responseText != null && responseText.startsWith("\ufeff"))  
        {  
            responseText = responseText.substring(1);  
        }  
        
		// A null reply skips every branch, leaving the returned bean with no status or info set.
		if (responseText != null) {
			try {
				// A reply equal to the connect-error resource string is not parsed; that text
				// becomes the status, and the matching info resource becomes the info.
				if (responseText.equals(TApplication.appContext.getString(R.string.http_png_connect_error))) {
					result.setStatus(TApplication.appContext.getString(R.string.http_png_connect_error));
					result.setInfo(TApplication.appContext.getString(R.string.http_png_connect_error_info));
				} else {
					params.clear();
					HashMap responseMap = JsonParser.parseJsonToMap(responseText);
					result.setStatus((String) responseMap.get("status"));
					result.setInfo((String) responseMap.get("message"));
					// Only status 1 is accepted here. The result entry is itself JSON text, parsed
					// into the map beside status and message, and the object then takes the result
					// entry, which stays the raw text unless the nested JSON has its own result
					// key.
					if(((String) responseMap.get("status")).equals("1")){
						responseMap.putAll(JsonParser.parseJsonToMap((String) responseMap.get("result")));
						result.setObject(responseMap.get("result"));
					}
				}
			} catch (JSONException e) {
				// A JSON syntax error is reported with the internet-error status and info
				// resources.
				result.setStatus(TApplication.appContext.getString(R.string.http_internet_error));
				result.setInfo(TApplication.appContext.getString(R.string.http_internet_error_info));
				e.printStackTrace();
			}
		}
		return result;
	}
	
	
	/**
	 * 找回密码
	 */
	public ResponseBean findPassword(ParamBean paramBean){
		HashMap params = ApiClient.baseParams();
		params.put("act","verify_code_update");
		params.put("user_name",paramBean.getName());
		params.put("verify_code_key", paramBean.getRemark());
		params.put("verify_code_value", paramBean.getType());
		params.put("password", paramBean.getValue());
		ResponseBean response = ApiClient.request("https://203.0.113.10/api/user/find_password", 20000, params);
		return response;
	}	
	
	
	/**
	 * 获取用户信息
	 */
	public ResponseBean getUserInfo(String token){
		HashMap params = ApiClient.baseParams();
		// The token is taken from the argument instead of TApplication.currentUser.
		params.put("token",token);
		ResponseBean response = ApiClient.request("https://203.0.113.10/api/user/get_user_info", 20000, params);
		BaseBean.parseResponse(response, UserBean.class);
		return response;
	}	
	
	
	/**
	 * 资产明细
	 */
	public ResponseBean getAssetsList(String id, String pageSize){
		HashMap params = ApiClient.baseParams();
		params.put("token",TApplication.currentUser.getUserToken());
		ApiClient.putIfNotEmpty(params, "pid", id);
		ApiClient.putIfNotEmpty(params, "page_size", pageSize);
		ResponseBean response = ApiClient.request("https://203.0.113.10/api/user_assets/get_list", 20000, params);
		if (ApiClient.isSuccess(response)) {
			// Cached under the token, like the order and address lists, before parsing into
			// AssetsRecordBean.
			PreferenceStore.getInstance(TApplication.getCurrentUser().getUserToken(), Context.MODE_PRIVATE).putString("user_assets/get_list", (String) response.getObject());
			try {
				response.setObject(ResponseBean.parseList(response.getObject().toString(), AssetsRecordBean.class));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return response;
	}	
	
	/**
	 * 退出登录
	 */
	public ResponseBean logout(String token) {
		HashMap params = ApiClient.baseParams();
		params.put("token",token);
		ResponseBean result = ApiClient.request("https://203.0.113.10/api/user/logout", 20000, params);
		return result;
	}	
	
	/**
	 * 提交反馈
	 */
	public ResponseBean submitFeedback(String content) {
		HashMap params = ApiClient.baseParams();
		params.put("content", content);
		// system is one space-separated string: Android, then name: with the device model, then
		// code: with the version code.
		params.put("system", "Android"+" "+"name:"+DeviceUtil.getDeviceModel()+" "+"code:"+DeviceUtil.getVersionCode());
		// user_id is sent only when the current user has a non-empty id, but currentUser itself
		// must be non-null.
		ApiClient.putIfNotEmpty(params, "user_id", TApplication.currentUser.getId());
		ResponseBean result = ApiClient.request("https://203.0.113.10/api/feedback/create", 20000, params);
		return result;
	}	
	
}
