/*
 * Wraps each order endpoint in one synchronous method. Each method builds the parameter map from
 * ApiClient.baseParams plus the current user's token, posts it with a 20000 timeout, and returns
 * the ResponseBean. List calls that succeed first store the raw JSON text in a PreferenceStore
 * named after the user token, then replace the object with parsed beans. Detail calls parse the
 * object in place through ResponseBean.parseResponse. TApplication.currentUser must be set before
 * any call, since every method reads its token first.
 */
package com.dortevel.daojia.api;

import android.content.Context;

import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.base.CategoryBean;
import com.dortevel.daojia.base.MessageBean;
import com.dortevel.daojia.base.OrderBean;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.pay.OrderInfo;
import com.dortevel.daojia.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class OrderApi {
	
	/**
	 * 订单状态列表
	 */	
	public ResponseBean getOrderStatus() {
		HashMap params = ApiClient.baseParams();
		params.put("token", TApplication.currentUser.getUserToken());
		// Every call in this class uses the same 20000 timeout.
		ResponseBean response = ApiClient.request("https://203.0.113.10/api/order/get_order_status", 20000, params);
		if (ApiClient.isSuccess(response)) {
			// The raw text is cached before parsing, so the cache holds the server JSON even if
			// parseList then throws; on a JSONException the object stays the raw string.
			PreferenceStore.getInstance(TApplication.getCurrentUser().getUserToken(), Context.MODE_PRIVATE).putString("order/get_order_status", (String) response.getObject());
			try {
				response.setObject(ResponseBean.parseList(response.getObject().toString(), MessageBean.class));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return response;
	}
	
	
	/**
	 * 退货
	 */
	public ResponseBean applyReturn(CategoryBean bean) {
		HashMap params = ApiClient.baseParams();
		params.put("token", TApplication.currentUser.getUserToken());
		// The fields travel in a CategoryBean: code is the order id, id is the express id, icon is
		// the express number and sort is the content, so callers must fill the bean in that
		// mapping.
		params.put("order_id", bean.getCode());
		params.put("express_id", bean.getId());
		params.put("express_no", bean.getIcon());
		params.put("content", bean.getSort());
		ResponseBean response = ApiClient.request("https://203.0.113.10/api/order/apply_return", 20000, params);
		return response;
	}		
	
	
	/**
	 * 获取订单信息
	 */
	public ResponseBean getOrderInfo(String orderId) {
		HashMap params = ApiClient.baseParams();
		params.put("token", TApplication.currentUser.getUserToken());
		params.put("order_id", orderId);
		ResponseBean response = ApiClient.request("https://203.0.113.10/api/order/get_info", 20000, params);
		if (ApiClient.isSuccess(response)) {
			// Parsing runs only on success; on failure the object keeps whatever ApiClient.request
			// put there.
			ResponseBean.parseResponse(response,OrderBean.class);
		}
		return response;
	}
	
	/**
	 * 支付订单
	 */
	public ResponseBean payOrder(String orderId, String payment) {
		HashMap params = ApiClient.baseParams();
		params.put("token", TApplication.currentUser.getUserToken());
		params.put("order_id", orderId);
		params.put("payment", payment);
		ResponseBean response = ApiClient.request("https://203.0.113.10/api/order/pay_order", 20000, params);
		if (ApiClient.isSuccess(response)) {
			ResponseBean.parseResponse(response,OrderInfo.class);
		}
		return response;
	}	


	/**
	 * 订单明细
	 */
	public ResponseBean getOrderList(String id, String pageSize, String status) {
		HashMap params = ApiClient.baseParams();
		params.put("token", TApplication.currentUser.getUserToken());
		// id, pageSize and status are optional; empty ones are left out of the request.
		ApiClient.putIfNotEmpty(params, "pid", id);
		ApiClient.putIfNotEmpty(params, "page_size", pageSize);
		ApiClient.putIfNotEmpty(params, "status", status);
		ResponseBean response = ApiClient.request("https://203.0.113.10/api/order/get_list", 20000, params);
		if (ApiClient.isSuccess(response)) {
			// The store name appends the status to the token, so each status filter keeps its own
			// cached list; a null status appends the text null.
			PreferenceStore.getInstance(TApplication.getCurrentUser().getUserToken()+status, Context.MODE_PRIVATE).putString("order/get_list", (String) response.getObject());
			try {
				response.setObject(ResponseBean.parseList(response.getObject().toString(), OrderBean.class));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return response;
	}

	
	/**
	 * 创建订单
	 */
	public ResponseBean createOrder(String addressId, String fromAssets, ArrayList cartIds) {
		HashMap params = ApiClient.baseParams();
		params.put("token", TApplication.currentUser.getUserToken());
		params.put("address_id", addressId);
		params.put("use_assets", fromAssets);
		// Cart ids are sent as indexed keys cart_id[0], cart_id[1] and so on. An empty list sends
		// none, and each element must be a String or the cast throws.
		for (int i = 0; i < cartIds.size(); i++) {
			params.put("cart_id" + "[" + i + "]", (String) cartIds.get(i));
		}
		ResponseBean response = ApiClient.request("https://203.0.113.10/api/order/create", 20000, params);
		return response;
	}	
	

	/**
	 * 获取快递公司列表
	 */	
	public ResponseBean getExpressList() {
		HashMap params = ApiClient.baseParams();
		params.put("token", TApplication.currentUser.getUserToken());
		ResponseBean response = ApiClient.request("https://203.0.113.10/api/order/get_express", 20000, params);
		if (ApiClient.isSuccess(response)) {
			PreferenceStore.getInstance(TApplication.getCurrentUser().getUserToken(), Context.MODE_PRIVATE).putString("order/get_express", (String) response.getObject());
			try {
				// Express companies arrive as CategoryBean items, the same bean type applyReturn
				// reads its express fields from.
				response.setObject(ResponseBean.parseList(response.getObject().toString(), CategoryBean.class));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return response;
	}	
	
	/**
	 * 取消订单
	 */
	public ResponseBean cancelOrder(String orderId) {
		HashMap params = ApiClient.baseParams();
		params.put("token", TApplication.currentUser.getUserToken());
		params.put("order_id", orderId);
		// Like removeOrder, confirmReceive and reBuy, this returns the bean unparsed; callers
		// check ApiClient.isSuccess and read info.
		ResponseBean response = ApiClient.request("https://203.0.113.10/api/order/cancel", 20000, params);
		return response;
	}		
	
	/**
	 * 删除订单
	 */
	public ResponseBean removeOrder(String orderId) {
		HashMap params = ApiClient.baseParams();
		params.put("token", TApplication.currentUser.getUserToken());
		params.put("order_id", orderId);
		ResponseBean response = ApiClient.request("https://203.0.113.10/api/order/remove", 20000, params);
		return response;
	}	
	
	/**
	 * 确认收货
	 */
	public ResponseBean confirmReceive(String orderId) {
		HashMap params = ApiClient.baseParams();
		params.put("token", TApplication.currentUser.getUserToken());
		params.put("order_id", orderId);
		ResponseBean response = ApiClient.request("https://203.0.113.10/api/order/receive", 20000, params);
		return response;
	}		
	
	
	/**
	 * 重新购买
	 */
	public ResponseBean reBuy(String orderId) {
		HashMap params = ApiClient.baseParams();
		params.put("token", TApplication.currentUser.getUserToken());
		params.put("order_id", orderId);
		ResponseBean response = ApiClient.request("https://203.0.113.10/api/order/re_buy", 20000, params);
		return response;
	}			


	



	
}
