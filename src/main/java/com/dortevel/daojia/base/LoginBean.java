package com.dortevel.daojia.base;

import org.json.JSONObject;

/**
 * 登录实体类；
 *
 */
public class LoginBean extends BaseBean {

	private String account;
	private String password;
	private String portrait;
	private String userToken;

	/**
	 * 是否自动登录
	 */
	private boolean autoLogin = false;
	private String extra;

	/**
	 * 构造函数
	 */
	public LoginBean() {
	}

	/**
	 * 获取用户名称
	 *
	 * @return
	 */
	public String getAccount() {
		return account;
	}

	/**
	 * 设置用户名称
	 *
	 * @param account
	 */
	public void setAccount(String account) {
		this.account = account;
	}

	/**
	 * Reads nothing, so an instance made through BaseBean.parse keeps every field at its default:
	 * null strings and autoLogin false. Values come only from the setters.
	 */
	@Override
	protected void fromJson(JSONObject json) {

	}


	/**
	 * 获取用户密码
	 *
	 * @return
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * 设置用户密码
	 *
	 * @param password
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * 获取user_token
	 *
	 * @return user_token
	 */
	public String getUserToken() {
		return userToken;
	}

	/**
	 * 设置user_token
	 *
	 * @param userToken
	 */
	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	/**
	 * @return the portrait
	 */
	public String getPortrait() {
		return portrait;
	}

	/**
	 * 设置用户登录 头像， portrait
	 *
	 * @param portrait
	 *            the portrait to set
	 */
	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	/**
	 * @param extra
	 *            the extra to set
	 */
	public void setExtra(String extra) {
		this.extra = extra;
	}

	/**
	 * @return the autoLogin
	 */
	public boolean isAutoLogin() {
		return autoLogin;
	}

	/**
	 * 是否自动登录
	 * @param autoLogin
	 *            the autoLogin to set
	 */
	public void setAutoLogin(boolean autoLogin) {
		this.autoLogin = autoLogin;
	}

	/**
	 * @return the extra
	 */
	public String getExtra() {
		return extra;
	}

	@Override
	public String toString() {
		return "LoginBean [account=" + account + ", password=" + password
				+ ", portrait=" + portrait + ", userToken=" + userToken
				+ ", isautologin=" + autoLogin + "]";
	}

}
