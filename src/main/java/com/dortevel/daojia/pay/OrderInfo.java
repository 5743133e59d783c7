/*
 * Parses the pay data the server returns for one order into read-only fields. AlipayManager reads
 * the order number, subject, body and fee, and WxPay uses the prepay id. Every field is filled by
 * fromJson.
 */
package com.dortevel.daojia.pay;

import com.dortevel.daojia.base.BaseBean;

import org.json.JSONObject;

/**
 * Pay data the server prepares for one order (order/pay_order): what Alipay's order string is
 * built from, and WeChat's prepay id.
 */
public class OrderInfo extends BaseBean {
	private String orderNo;
	private String totalFee;
	private String subject;
	private String body;
	private String prepayId;

	public String getOrderNo() {
		return orderNo;
	}

	public String getTotalFee() {
		return totalFee;
	}

	public String getSubject() {
		return subject;
	}

	public String getBody() {
		return body;
	}

	public String getPrepayId() {
		return prepayId;
	}

	@Override
	protected void fromJson(JSONObject json) {
		orderNo = json.optString("order_no");
		// A missing total_fee becomes "0"; the other missing keys become empty strings, since
		// optString defaults to "".
		totalFee = json.optString("total_fee", "0");
		subject = json.optString("subject");
		body = json.optString("body");
		prepayId = json.optString("prepay_id");
	}
}
