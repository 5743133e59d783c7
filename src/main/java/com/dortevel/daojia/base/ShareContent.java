/*
 * Plain mutable holder: the fields are set one at a time through setters and all start null.
 */
package com.dortevel.daojia.base;

/**
 * What a share sends: the goods' text, title, image and page link, filled by the goods detail
 * screen and read by ShareDialog.
 */
public class ShareContent {
	private String text;
	private String title;
	private String imagePath;
	private String imageUrl;
	private String url;
	private String goodsId;
	private String shareType;

	/** The share text. */
	public void setContent(String content) {
		this.text = content;
	}

	public String getText() {
		return text;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/** A local image file; none is set, so the image goes by its url. */
	public String getImagePath() {
		return imagePath;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public void setShareType(String shareType) {
		this.shareType = shareType;
	}
}
