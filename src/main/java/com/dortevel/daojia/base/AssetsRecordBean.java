package com.dortevel.daojia.base;

import com.dortevel.daojia.utils.CommonUtils;

import org.json.JSONObject;

/**
 * 积分Bean
 *
 */
public class AssetsRecordBean extends BaseBean {
	private String id;
	private String assets;
	private String content;
	private boolean income;
	/**
	 * @return the id 获取平台积分id
	 */
	public String getId() {
		return id;
	}
	@Override
	protected void fromJson(JSONObject json) {
		id = json.optString("id");
		assets = json.optString("assets");
		content = json.optString("content");
		// A missing create_time gives 0.
		long time=json.optLong("create_time");
		// The sign of assets sets income and the minus is stripped, so "-20" becomes "20" with
		// income false.
		if(assets.startsWith("-")){
			assets=assets.replace("-","");
			income=false;
		}else{
			income=true;
		}
		this.time = CommonUtils.formatTime(time, "yyyy-MM-dd HH:mm");
		// 消息时间
	}
	/**
	 * @return the integral 用户积分数量
	 */
	public String getAssets() {
		return assets;
	}
	/**
	 * @return the content 积分变动类型
	 */
	public String getContent() {
		return content;
	}
	private String time;

	/**
	 * @return 格式化后的时间
	 */
	public String getTime() {
		return time;
	}
	public boolean isIncome() {
		return income;
	}
}
