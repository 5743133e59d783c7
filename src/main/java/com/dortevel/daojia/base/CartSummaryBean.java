/*
 * Holds a cart summary: the totals as strings plus the cart items, each parsed into a
 * CartGoodsBean.
 */
package com.dortevel.daojia.base;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车列表
 */
public class CartSummaryBean extends BaseBean{
	private String total;
	private String quantity;
	private String price;
	private String assets;
	private String assetsMoney;
	private String shipping;

	private ArrayList cartGoods;

	/**
	 * @return the total
	 */
	public String getTotal() {
		return total;
	}

	@Override
	protected void fromJson(JSONObject json) throws JSONException {
		// Every field stays a string, so the amounts reach callers unconverted.
		total = json.optString("total");
		quantity = json.optString("quantity");
		price = json.optString("price");
		assets = json.optString("assets");
		assetsMoney = json.optString("assets_money");
		shipping = json.optString("shipping");
		// optString turns the cart_goods array back into JSON text for parseList; a missing key
		// gives an empty list, and text that is not an array of objects throws JSONException out
		// of fromJson.
		cartGoods = ResponseBean.parseList(json.optString("cart_goods"),CartGoodsBean.class);
	}

	/**
	 * @return the price
	 */
	public String getPrice() {
		return price;
	}

	/**
	 * @return the assets
	 */
	public String getAssets() {
		return assets;
	}

	/**
	 * @return the assetsMoney
	 */
	public String getAssetsMoney() {
		return assetsMoney;
	}

	/**
	 * @return the cartGoods
	 */
	public ArrayList getCartGoods() {
		return cartGoods;
	}

	public String getShipping() {
		return shipping;
	}
}
