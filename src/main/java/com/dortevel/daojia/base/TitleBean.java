/*
 * Holds a title entry read from JSON with id, goods_id and title keys; only the title has a
 * getter.
 */
package com.dortevel.daojia.base;

import org.json.JSONObject;

public class TitleBean extends BaseBean{
	private String id;
	private String goodsId;
	private String title;
	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}
	@Override
	protected void fromJson(JSONObject json) {
		id = json.optString("id");
		goodsId = json.optString("goods_id");
		title = json.optString("title");
	}
}
