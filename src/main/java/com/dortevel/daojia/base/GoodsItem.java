/*
 * Goods bean parsed field by field in fromJson. Scalar fields use optString, and the two lists go
 * through the inherited parseList with their element classes.
 */
package com.dortevel.daojia.base;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Goods from goods/get_list, goods/get_guess_like_list and goods/get_info. The lists and the
 * detail share it; the detail also fills unit, spec, sale info, comment count, HTML and images.
 */
public class GoodsItem extends BaseBean {
	private String id;
	private String goodsId;
	private String name;
	private String price;
	private String originalPrice;
	private String unit;
	private String spec;
	private String saleInfo;
	private String quantity;
	private String detailHtml;
	private String imageUrl;
	private ArrayList<BannerBean> images;
	private ArrayList<TitleBean> rankList;

	public String getId() {
		return id;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

	public String getOriginalPrice() {
		return originalPrice;
	}

	public String getUnit() {
		return unit;
	}

	public String getSpec() {
		return spec;
	}

	public String getSaleInfo() {
		return saleInfo;
	}

	/** The comment count, an integer string. */
	public String getQuantity() {
		return quantity;
	}

	public String getDetailHtml() {
		return detailHtml;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	/**
	 * Returns the list itself, not a copy, so changes to it affect this item.
	 */
	public ArrayList<BannerBean> getImages() {
		return images;
	}

	public ArrayList<TitleBean> getRankList() {
		return rankList;
	}

	@Override
	protected void fromJson(JSONObject json) throws JSONException {
		id = json.optString("id");
		goodsId = json.optString("goods_id");
		name = json.optString("name");
		price = json.optString("price");
		originalPrice = json.optString("original_price");
		unit = json.optString("unit");
		spec = json.optString("spec");
		saleInfo = json.optString("sale_info");
		// Only quantity has a default: a missing key gives "0", while the other fields get an
		// empty string.
		quantity = json.optString("quantity", "0");
		detailHtml = json.optString("detail_html");
		imageUrl = json.optString("image_url");
		// images and rank_list are read as strings and parsed by parseList into BannerBean and
		// TitleBean elements; a missing key passes an empty string.
		images = parseList(json.optString("images"), BannerBean.class);
		rankList = parseList(json.optString("rank_list"), TitleBean.class);
	}
}
