/*
 * Manages the current user's addresses and a region list lookup. Reads cache the raw JSON under
 * the user token and then turn it into AddressBean or RegionBean objects. Writes send the
 * AddressBean fields as form values and return the server reply, and addAddress also parses the
 * new record. getCityList never reads TApplication.currentUser, so it has no token requirement.
 */
package com.dortevel.daojia.api;

import android.content.Context;

import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.base.AddressBean;
import com.dortevel.daojia.base.BaseBean;
import com.dortevel.daojia.base.RegionBean;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.utils.PreferenceStore;

import java.util.HashMap;

import org.json.JSONException;

public class UserAddressApi {

	public ResponseBean getAddressList() {
		HashMap params = ApiClient.baseParams();
		params.put("token", TApplication.currentUser.getUserToken());
		ResponseBean response = ApiClient.request("https://203.0.113.10/api/user_address/get_list", 20000, params);
		if (ApiClient.isSuccess(response)) {
			// The list and info calls cache in the same token-named store under different keys, so
			// neither overwrites the other.
			PreferenceStore.getInstance(TApplication.getCurrentUser().getUserToken(), Context.MODE_PRIVATE).putString("user_address/get_list", (String) response.getObject());
			try {
				response.setObject(ResponseBean.parseList(response.getObject().toString(), AddressBean.class));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return response;
	}


	public ResponseBean addAddress(AddressBean address) {
		HashMap params = ApiClient.baseParams();
		params.put("token", TApplication.currentUser.getUserToken());
		params.put("receiver_name", address.getReceiverName());
		params.put("receiver_mobile", address.getReceiverMobile());
		// Fields are put exactly as the getters return them; a null value is stored as a null
		// entry rather than omitted.
		params.put("is_default", address.getIsDefault());
		params.put("city_id", address.getCityId());
		params.put("address", address.getAddress());
		ResponseBean response = ApiClient.request("https://203.0.113.10/api/user_address/new_address", 20000, params);
		if (ApiClient.isSuccess(response)) {
			BaseBean.parseResponse(response,AddressBean.class);
		}
		return response;
	}

	public ResponseBean getAddressInfo(String addressId) {
		HashMap params = ApiClient.baseParams();
		params.put("token", TApplication.currentUser.getUserToken());
		params.put("id", addressId);
		ResponseBean response = ApiClient.request("https://203.0.113.10/api/user_address/get_info", 20000, params);
		if (ApiClient.isSuccess(response)) {
			PreferenceStore.getInstance(TApplication.getCurrentUser().getUserToken(), Context.MODE_PRIVATE).putString("user_address/get_info", (String) response.getObject());
			BaseBean.parseResponse(response,AddressBean.class);
		}
		return response;
	}

	public ResponseBean getDefaultAddress() {
		HashMap params = ApiClient.baseParams();
		params.put("token", TApplication.currentUser.getUserToken());
		ResponseBean response = ApiClient.request("https://203.0.113.10/api/user_address/get_default", 20000, params);
		if (ApiClient.isSuccess(response)) {
			// A reply whose object is the text [] is left as that raw string, so callers must
			// check the object type before treating it as an AddressBean.
			if(!response.getObject().equals("[]")){
				BaseBean.parseResponse(response,AddressBean.class);
			}
		}
		return response;
	}	

	public ResponseBean editAddress(AddressBean address) {
		HashMap params = ApiClient.baseParams();
		params.put("token", TApplication.currentUser.getUserToken());
		// Sends the same fields as addAddress plus id, which selects the record, and returns the
		// bean without parsing.
		params.put("id", address.getId());
		params.put("receiver_name", address.getReceiverName());
		params.put("receiver_mobile", address.getReceiverMobile());
		params.put("is_default", address.getIsDefault());
		params.put("city_id", address.getCityId());
		params.put("address", address.getAddress());
		return ApiClient.request("https://203.0.113.10/api/user_address/edit_address", 20000, params);
	}

	public ResponseBean deleteAddress(String id) {
		HashMap params = ApiClient.baseParams();
		params.put("token", TApplication.currentUser.getUserToken());
		params.put("id", id);
		return ApiClient.request("https://203.0.113.10/api/user_address/del_address", 20000, params);
	}	

	public ResponseBean getCityList(String parentId) {
		HashMap params = ApiClient.baseParams();
		// parentId is sent as id; results are parsed into RegionBean but never cached.
		params.put("id", parentId);
		ResponseBean response = ApiClient.request("https://203.0.113.10/api/city/get_list", 20000, params);
		if (ApiClient.isSuccess(response)) {
			try {
				response.setObject(ResponseBean.parseList(response.getObject().toString(), RegionBean.class));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return response;
	}  	
	
	
	
}
