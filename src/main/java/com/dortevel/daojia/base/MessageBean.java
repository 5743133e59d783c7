/*
 * Holds a notification's text and status read from JSON, each defaulting to an empty string.
 */
package com.dortevel.daojia.base;

import org.json.JSONObject;

/**
 * 消息通知
 */
public class MessageBean extends BaseBean {
	private String text;	//	消息内容
	private String status;	//	消息状态

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	protected void fromJson(JSONObject json) {
		// Writes the raw JSON to standard output before reading the fields.
		System.out.print(json.toString());
		status = json.optString("status","");
		text = json.optString("text","");
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

}
