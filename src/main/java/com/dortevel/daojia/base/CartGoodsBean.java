package com.dortevel.daojia.base;

import org.json.JSONObject;

/**
 * 购物车
 *
 */
public class CartGoodsBean extends BaseBean {
	private String id;
	private String userId;
	private String goodsId;
	private String quantity;
	private String goodsName;
	private String price;
	private String marketPrice;
	private String title;
	private String pic;
	private String unitValue;
	private String unitName;
	private String inventory;
	/**
	 * Local selection state that is not read from JSON. A freshly parsed item starts unchecked.
	 */
	private boolean checked;
	/**
	 * @return the id 购物车id
	 */
	public String getId() {
		return id;
	}
	@Override
	protected void fromJson(JSONObject json) {
		// Every value, including price, quantity and inventory, is kept as a string. Missing keys
		// give "".
		id = json.optString("id");
		userId = json.optString("user_id");
		goodsId = json.optString("goods_id");
		quantity = json.optString("quantity");
		goodsName = json.optString("goods_name");
		price = json.optString("price");
		marketPrice = json.optString("market_price");
		title = json.optString("title");
		pic = json.optString("pic");
		unitValue = json.optString("unit_value");
		unitName = json.optString("unit_name");
		inventory = json.optString("inventory");
	}

	/**
	 * 设置checked
	 * @param checked the checked to set
	 */
	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	/**
	 * 获取商品编号
	 * @return the goodsId
	 */
	public String getGoodsId() {
		return goodsId;
	}

	/**
	 * @return the quantity 商品数量
	 */
	public String getQuantity() {
		return quantity;
	}

	/**
	 * @return the goodsName
	 */
	public String getGoodsName() {
		return goodsName;
	}

	/**
	 * @return the price
	 */
	public String getPrice() {
		return price;
	}

	/**
	 * @return the pic
	 */
	public String getPic() {
		return pic;
	}

	/**
	 * @return the unitValue
	 */
	public String getUnitValue() {
		return unitValue;
	}

	/**
	 * @return the unitName
	 */
	public String getUnitName() {
		return unitName;
	}


	/**
	 * @return the checked
	 */
	public boolean isChecked() {
		return checked;
	}
}
