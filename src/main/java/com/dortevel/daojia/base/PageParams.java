package com.dortevel.daojia.base;

import com.dortevel.daojia.constants.StoragePaths;

import java.io.Serializable;

/**
 * 分页数据
 */
public class PageParams implements Serializable {
	/**
	 * Page numbering starts at 1. rows is the page size and defaults to a single record.
	 */
	private int page = 1;
	private int rows = 1;

	/**
	 * Width and height default to 200 each until set.
	 */
	private int width = 200;
	private int height = 200;

	private String defaultUrl= StoragePaths.tempImageFile;

	private String token;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	/**
	 * @return the width
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * 设置宽度
	 * @param width the width
	 */
	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * @return the height
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * 设置高度
	 * @param height the height
	 */
	public void setHeight(int height) {
		this.height = height;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * The picture to clip travels as the token.
	 */
	public String getPicturePath() {
		return token;
	}

}
