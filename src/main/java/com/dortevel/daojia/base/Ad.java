/*
 * Data bean filled by fromJson from one ad object; every field is read with optString from
 * snake-case keys.
 */
package com.dortevel.daojia.base;

import org.json.JSONObject;

/**
 * Ad from ad/get_list: a banner or the app-start image. Type "goods" opens the goods whose id is
 * the target; type "url" opens the target page.
 */
public class Ad extends BaseBean {
	private String id;
	private String title;
	private String type;
	private String target;
	private String imageUrl;

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getTarget() {
		return target;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	@Override
	protected void fromJson(JSONObject json) {
		// optString returns an empty string for a missing key, so after fromJson no getter returns
		// null.
		id = json.optString("id");
		title = json.optString("title");
		type = json.optString("type");
		target = json.optString("target");
		imageUrl = json.optString("image_url");
	}
}
