/*
 * Holds one order read from JSON: identifiers, status, formatted creation time, money amounts,
 * receiver details and a list of goods. fromJson fills every field in one pass, and status and
 * statusTxt can also be changed through their setters after parsing.
 */
package com.dortevel.daojia.base;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.dortevel.daojia.utils.CommonUtils;

/**
 * 订单Bean
 *
 */
public class OrderBean extends BaseBean{

	private String id;
	private String orderNo;
	private int status;
	private String statusTxt;
	private String createTime;
	private String payment;
	private double goodsTotal;
	private double shipping;
	private double discount;
	private double payTotal;
	private double refundTotal;

	private String receiverName;
	private String receiverPhone;
	private String receiverAddress;

	private ArrayList goods;
	private String waitPayTotal;
	private String orderTotal;

	public String getId() {
		return id;
	}

	/**
	 * Replaces the parsed status; statusTxt is a separate field and is not updated with it.
	 */
	public void setStatus(int status) {
		this.status=status;
	}

	public void setStatusTxt(String statusTxt) {
		this.statusTxt=statusTxt;
	}


	@Override
	protected void fromJson(JSONObject json) throws JSONException {
		id = json.optString("id");
		orderNo = json.optString("order_no");
		// A missing status gives 0 from optInt.
		status = json.optInt("status");
		statusTxt = json.optString("status_txt");
		// create_time is a number passed to CommonUtils.formatTime with a pattern down to seconds,
		// so the field holds display text rather than the number.
		createTime = CommonUtils.formatTime(json.optLong("create_time"),"yyyy-MM-dd HH:mm:ss");
		payment = json.optString("payment");
		// optDouble returns NaN for a missing or non-numeric key, so these five amounts can be NaN
		// rather than 0.
		goodsTotal = json.optDouble("goods_total");
		shipping = json.optDouble("shipping");
		discount = json.optDouble("discount");
		payTotal = json.optDouble("pay_total");
		refundTotal = json.optDouble("refund_total");

		// Receiver fields are plain strings, empty when the key is absent.
		receiverName = json.optString("receiver_name");
		receiverPhone = json.optString("receiver_phone");
		receiverAddress = json.optString("receiver_address");

		// These two totals are kept as strings, unlike the double amounts above.
		waitPayTotal =json.optString("wait_pay_total");
		orderTotal  =json.optString("order_total");
		// Each goods element is parsed into a CartItem; a missing key gives an empty list.
		goods = ResponseBean.parseList(json.optString("goods"), CartItem.class);
	}

	/**
	 * @return the orderNo
	 */
	public String getOrderNo() {
		return orderNo;
	}

	/**
	 * @return the status
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * @return the statusTxt
	 */
	public String getStatusTxt() {
		return statusTxt;
	}

	/**
	 * @return the createTime
	 */
	public String getCreateTime() {
		return createTime;
	}

	/**
	 * @return the payment
	 */
	public String getPayment() {
		return payment;
	}

	/**
	 * @return the goodsTotal
	 */
	public double getGoodsTotal() {
		return goodsTotal;
	}

	/**
	 * @return the shipping
	 */
	public double getShipping() {
		return shipping;
	}

	/**
	 * @return the discount
	 */
	public double getDiscount() {
		return discount;
	}

	/**
	 * @return the payTotal
	 */
	public double getPayTotal() {
		return payTotal;
	}

	/**
	 * @return the receiverName
	 */
	public String getReceiverName() {
		return receiverName;
	}

	/**
	 * @return the receiverPhone
	 */
	public String getReceiverPhone() {
		return receiverPhone;
	}

	/**
	 * @return the receiverAddress
	 */
	public String getReceiverAddress() {
		return receiverAddress;
	}

	/**
	 * @return the goods
	 */
	public ArrayList getGoods() {
		return goods;
	}

	/**
	 * 得到需要支付的金额
	 * @return
     */
	public String getWaitPayTotal() {
		return waitPayTotal;
	}


	/**
	 * 得到商品原来金额
	 * @return
     */
	public String getOrderTotal() {
		return orderTotal;
	}
}
