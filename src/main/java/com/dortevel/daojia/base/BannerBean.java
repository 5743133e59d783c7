/*
 * Holds one banner entry filled by fromJson from four JSON keys; missing keys become empty
 * strings, and only src has a getter.
 */
package com.dortevel.daojia.base;

import org.json.JSONObject;

public class BannerBean extends BaseBean{
	private String id;
	private String goodsId;
	private String src;
	private String title;
	/**
	 * @return the src
	 */
	public String getSrc() {
		return src;
	}
	@Override
	protected void fromJson(JSONObject json) {
		id = json.optString("id");
		goodsId = json.optString("goods_id");
		src = json.optString("src");
		title = json.optString("title");

	}
}
