/*
 * Covers the cart, goods and ad endpoints with the same pattern as the order calls. Each builds a
 * map from ApiClient.baseParams, posts it with a 20000 timeout and, for list and detail reads that
 * succeed, caches the raw JSON in a PreferenceStore before parsing it into beans. The store name
 * depends on the call: the user token for per-user lists, the ad code for ads, a fixed goods name
 * for goods lists, and goodsDetail plus the id for one product. Cart edits address a single
 * product as goods[0], and several calls pass cart entries as indexed total_id keys.
 */
package com.dortevel.daojia.api;

import android.content.Context;

import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.base.Ad;
import com.dortevel.daojia.base.BaseBean;
import com.dortevel.daojia.base.CartGoodsBean;
import com.dortevel.daojia.base.CartSummaryBean;
import com.dortevel.daojia.base.GoodsItem;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class ShopApi {


	/**
	 * 购物车列表
	 */	
	public ResponseBean getCartList() {
		HashMap params = ApiClient.baseParams();
		// The token goes through putIfNotEmpty here, so an empty token is omitted rather than
		// sent; currentUser itself must still be non-null.
		ApiClient.putIfNotEmpty(params, "token",  TApplication.currentUser.getUserToken());
		ResponseBean response = ApiClient.request("https://203.0.113.10/api/cart/get_list", 20000, params);
		if (ApiClient.isSuccess(response)) {
			PreferenceStore.getInstance(TApplication.getCurrentUser().getUserToken(), Context.MODE_PRIVATE).putString("cart/get_list", (String) response.getObject());
			try {
				response.setObject(ResponseBean.parseList(response.getObject().toString(), CartGoodsBean.class));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return response;
	}

	
	
	


	/**
	 * 广告列表
	 */
	public ResponseBean getAdList(String code) {
		HashMap params = ApiClient.baseParams();
		params.put("code", code);
		ResponseBean response = ApiClient.request("https://203.0.113.10/api/ad/get_list", 20000, params);
		if (ApiClient.isSuccess(response)) {
			// Ad lists are cached per code, so each code keeps its own copy, and this call never
			// reads the current user.
			PreferenceStore.getInstance(code, Context.MODE_PRIVATE).putString("ad/get_list", (String) response.getObject());
			try {
				response.setObject(ResponseBean.parseList(response.getObject().toString(), Ad.class));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return response;
	}	
	
	/**
	 * 商品列表
	 */
	public ResponseBean getGoodsList(String catId, String pageSize) {
		HashMap params = ApiClient.baseParams();
		ApiClient.putIfNotEmpty(params, "token",  TApplication.currentUser.getUserToken());
		ApiClient.putIfNotEmpty(params, "pid", catId);
		ApiClient.putIfNotEmpty(params, "page_size", pageSize);
		ResponseBean response = ApiClient.request("https://203.0.113.10/api/goods/get_list", 20000, params);
		if (ApiClient.isSuccess(response)) {
			// All goods lists share one store name whatever the catId or page, so the latest
			// successful page overwrites the previous one.
			PreferenceStore.getInstance("goods", Context.MODE_PRIVATE).putString("goods/get_list", (String) response.getObject());
			try {
				response.setObject(ResponseBean.parseList(response.getObject().toString(), GoodsItem.class));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return response;
	}	

	
	/**
	 * 修改购物车
	 * 
	 * @param total_id //购物车标识
	 */	
	public ResponseBean editCart(String goodsId, String quantity, ArrayList total_id) {
		HashMap params = ApiClient.baseParams();
		params.put("token", TApplication.currentUser.getUserToken());
		// A single product is always sent as index 0 of the goods array, as goods[0][goods_id] and
		// goods[0][quantity].
		params.put("goods[0][goods_id]", goodsId);
		params.put("goods[0][quantity]", quantity);
		// total_id entries are optional, so a null or empty list adds nothing. An empty element is
		// skipped without shifting later indexes, so total_id[1] can be sent without total_id[0].
		if(total_id!=null && total_id.size()>0){
			for (int i = 0; i < total_id.size(); i++) {
				ApiClient.putIfNotEmpty(params, "total_id"+"["+i+"]", (String) total_id.get(i));
			}
		}
		ResponseBean response = ApiClient.request("https://203.0.113.10/api/cart/edit", 20000, params);
		return response;
	}	
	
	
	/**
	 * 添加到购物车
	 */	
	public ResponseBean addToCart(String goodsId, String quantity) {
		HashMap params = ApiClient.baseParams();
		params.put("token", TApplication.currentUser.getUserToken());
		params.put("goods[0][goods_id]", goodsId);
		params.put("goods[0][quantity]", quantity);
		ResponseBean response = ApiClient.request("https://203.0.113.10/api/cart/add", 20000, params);
		return response;
	}		
	
	
			
	/**
	 * 计算购物车
	 */	
	public ResponseBean getCartTotal(ArrayList cartIds, boolean attachDetail) {
		HashMap params = ApiClient.baseParams();
		params.put("token", TApplication.currentUser.getUserToken());
		// Each cart id becomes total_id[i]. Unlike editCart, every element is sent even if empty,
		// and cartIds must not be null.
		for (int i = 0; i < cartIds.size(); i++) {
			params.put("total_id" + "[" + i+ "]", (String) cartIds.get(i));
		}
		// attachDetail adds need_assets and need_goods, both set to 1; the values are constant, so
		// putIfNotEmpty always adds them.
		if (attachDetail) {
			ApiClient.putIfNotEmpty(params, "need_assets", "1");
			ApiClient.putIfNotEmpty(params, "need_goods", "1");
		}
		ResponseBean response = ApiClient.request("https://203.0.113.10/api/cart/total", 20000, params);
		if (ApiClient.isSuccess(response)) {
			ResponseBean.parseResponse(response, CartSummaryBean.class);
		}
		return response;
	}	
	
	
	/**
	 * 删除购物车商品
	 */
	public ResponseBean deleteCart(String[] goodsIds, ArrayList total_id) {
		HashMap params = ApiClient.baseParams();
		params.put("token", TApplication.currentUser.getUserToken());
		// The goodsIds array fills the cart_id[i] keys, in array order.
		for (int i = 0; i < goodsIds.length; i++) {
			params.put("cart_id" + "[" + i + "]", goodsIds[i]);
		}
		if(total_id!=null && total_id.size()>0){
			for (int i = 0; i < total_id.size(); i++) {
				ApiClient.putIfNotEmpty(params, "total_id"+"["+i+"]", (String) total_id.get(i));
			}
		}

		ResponseBean response = ApiClient.request("https://203.0.113.10/api/cart/del", 20000, params);
		return response;
	}	
	
	
	/**
	 * 获取猜你喜欢商品列表
	 */
	public ResponseBean getGuessLikeList() {
		HashMap params = ApiClient.baseParams();
		params.put("token", TApplication.currentUser.getUserToken());
		ResponseBean response = ApiClient.request("https://203.0.113.10/api/goods/get_guess_like_list", 20000, params);
		if (ApiClient.isSuccess(response)) {
			PreferenceStore.getInstance(TApplication.currentUser.getUserToken(), Context.MODE_PRIVATE).putString("goods/get_guess_like_list", (String) response.getObject());
			try {
				response.setObject(ResponseBean.parseList(response.getObject().toString(), GoodsItem.class));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return response;
	}		
	
	
	/**
	 * 获取商品详情
	 */
	public ResponseBean getGoodsDetail(String goodsId) {
		HashMap params = ApiClient.baseParams();
		params.put("id", goodsId);
		ApiClient.putIfNotEmpty(params, "token", TApplication.currentUser.getUserToken());
		ResponseBean response = ApiClient.request("https://203.0.113.10/api/goods/get_info", 20000, params);
		if (ApiClient.isSuccess(response)) {
			// The store name includes the goods id, so each product's detail is stored separately;
			// parsing goes through BaseBean.parseResponse.
			PreferenceStore.getInstance("goodsDetail"+goodsId, Context.MODE_PRIVATE).putString("goods/get_info", (String) response.getObject());
			BaseBean.parseResponse(response, GoodsItem.class);
		}
		return response;
	}	


	
	
}
