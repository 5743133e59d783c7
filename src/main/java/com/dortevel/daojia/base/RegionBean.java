/*
 * Holds a city's id and name read from JSON; AddressBean parses its citys list into these.
 */
package com.dortevel.daojia.base;

import org.json.JSONObject;

/**
 * 地区Bean
 *
 */
public class RegionBean extends BaseBean {
	private String id;
	private String cityName;

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	@Override
	protected void fromJson(JSONObject json) {
		id = json.optString("id");
		cityName = json.optString("city_name");
	}
	/**
	 * @return the name 城市名称
	 */
	public String getCityName() {
		return cityName;
	}
	public String toString() {
		// Labels cityName as name in the output.
		return "RegionBean [name=" + cityName + ", id=" + id + "]";
	}
}
