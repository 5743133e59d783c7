/*
 * Bean for one goods row in an order, parsed by fromJson with optString from snake-case keys such
 * as goods_id and image_url.
 */
package com.dortevel.daojia.base;

import org.json.JSONObject;

/**
 * Goods row of an order (OrderBean.goods).
 */
public class CartItem extends BaseBean {
	private String goodsId;
	private String name;
	private String price;
	private String spec;
	private String count;
	private String imageUrl;

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

	public String getSpec() {
		return spec;
	}

	public String getCount() {
		return count;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	@Override
	protected void fromJson(JSONObject json) {
		goodsId = json.optString("goods_id");
		name = json.optString("name");
		price = json.optString("price");
		spec = json.optString("spec");
		// Price and count stay strings as sent; code that needs numbers must parse them.
		count = json.optString("count");
		imageUrl = json.optString("image_url");
	}
}
