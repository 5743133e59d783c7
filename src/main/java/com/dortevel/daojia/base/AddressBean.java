package com.dortevel.daojia.base;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Address entry built from one server JSON object. Every field is kept as a String, including
 * is_default.
 */
public class AddressBean extends BaseBean {
	private String id;
	private String receiverName;
	private String receiverMobile;
	private String cityId;
	private String userId;
	private String receiverAddress;
	private String address;
	private String isDefault;
	/**
	 * Holds RegionBean items after fromJson. It is a raw list, so callers cast each element.
	 */
	private ArrayList citys;

	@Override
	protected void fromJson(JSONObject json) throws JSONException {
		// optString with no fallback turns a missing key into an empty string, so these fields are
		// never null after parsing.
		id= json.optString("id");
		receiverName = json.optString("receiver_name");
		receiverMobile = json.optString("receiver_mobile");
		userId = json.optString("user_id");
		cityId = json.optString("city_id");
		address = json.optString("address");
		receiverAddress = json.optString("receiver_address");
		isDefault = json.optString("is_default");
		// The nested citys value is parsed into RegionBean items. A missing or empty value gives
		// an empty list. Text that is not a JSON array throws JSONException out of fromJson.
		citys= ResponseBean.parseList(json.optString("citys"),RegionBean.class);
	}
	/**
	 * 获取网点唯一标识
	 * @return the id 网点唯一标识
	 */
	public String getId() {
		return id;
	}
	/**
	 * 设置网点唯一标识
	 * @param id the id 网点唯一标识
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @return the receiverName 收货人姓名
	 */
	public String getReceiverName() {
		return receiverName;
	}
	/**
	 * 设置收货人姓名
	 * @param receiverName 收货人姓名
	 */
	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}
	/**
	 * @return the receiverMobile 收货人移动电话
	 */
	public String getReceiverMobile() {
		return receiverMobile;
	}
	/**
	 * 设置收货人移动电话
	 * @param receiverMobile the receiverMobile 收货人移动电话
	 */
	public void setReceiverMobile(String receiverMobile) {
		this.receiverMobile = receiverMobile;
	}
	/**
	 * @return the cityId 城市id
	 */
	public String getCityId() {
		return cityId;
	}
	/**
	 * 设置城市id
	 * @param cityId the cityId 城市id
	 */
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	/**
	 * @return the address 详细地址
	 */
	public String getAddress() {
		return address;
	}
	/**
	 * 设置详细地址
	 * @param address the address 详细地址
	 */
	public void setAddress(String address) {
		this.address = address;
	}
	/**
	 * @return the default 是否默认地址
	 */
	public String getIsDefault() {
		return isDefault;
	}
	/**
	 * 设置是否默认地址
	 * @param isDefault the default 是否默认地址
	 */
	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}

	/**
	 * @return the receiverAddress
	 */
	public String getReceiverAddress() {
		return receiverAddress;
	}
	public ArrayList getCitys() {
		return citys;
	}
}
