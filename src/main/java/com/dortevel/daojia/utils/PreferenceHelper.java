/*
 * Saves and restores the signed-in user in the user-config preference store, with every key taken
 * from a string resource. saveUserConfig writes the account, portrait, token and extra and turns
 * auto-login on. saveLogout only turns auto-login and the notice dialog off, and loadUserConfig
 * reads everything back into a new LoginBean.
 */
package com.dortevel.daojia.utils;

import android.content.Context;

import com.dortevel.daojia.R;
import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.base.LoginBean;

public class PreferenceHelper {

	public static void saveLogout() {

		PreferenceStore preferenceHelper = PreferenceStore.getInstance(
				TApplication.appContext
						.getString(R.string.preference_user_config),
				Context.MODE_PRIVATE);
		// Only flags change here; the account, token and portrait stay stored, so loadUserConfig
		// after a logout still returns them, with auto-login false.
		preferenceHelper.putBoolean(TApplication.appContext
				.getString(R.string.preference_is_auto_login), false);
		preferenceHelper.putBoolean(TApplication.appContext
				.getString(R.string.preference_show_notice_dialog), false);
	}

	public static void saveUserConfig(LoginBean userConfig) {

		PreferenceStore preferenceHelper = PreferenceStore.getInstance(
				TApplication.appContext
						.getString(R.string.preference_user_config),
				Context.MODE_PRIVATE);

		preferenceHelper.putString(TApplication.appContext
				.getString(R.string.preference_login_account),
				userConfig.getAccount());
		// The password is not kept on the device (the start logs in with the token); null
		// removes one saved before.
		preferenceHelper.putString(TApplication.appContext
				.getString(R.string.preference_password),
				null);
		preferenceHelper
				.putString(TApplication.appContext
						.getString(R.string.preference_user_icon_small), userConfig
						.getPortrait());
		preferenceHelper.putString(TApplication.appContext
				.getString(R.string.preference_user_token),
				userConfig.getUserToken());
		// Saving a user config always turns auto-login on.
		preferenceHelper.putBoolean(TApplication.appContext
				.getString(R.string.preference_is_auto_login), true);
		preferenceHelper.putString(TApplication.appContext
				.getString(R.string.preference_user_extra),
				userConfig.getExtra());
	}

	public static LoginBean loadUserConfig() {
		LoginBean userConfig = new LoginBean();
		PreferenceStore preferenceHelper = PreferenceStore.getInstance(
				TApplication.appContext
						.getString(R.string.preference_user_config),
				Context.MODE_PRIVATE);

		// Every missing key reads back as its empty-string default and auto-login as false, so a
		// fresh install yields a LoginBean whose fields are empty.
		String accountString = preferenceHelper.getString(TApplication.appContext
				.getString(R.string.preference_login_account), "");
		String passwordString = preferenceHelper.getString(TApplication.appContext
				.getString(R.string.preference_password), "");
		String userIconString = preferenceHelper.getString(
				TApplication.appContext
						.getString(R.string.preference_user_icon_small), "");
		String extraString = preferenceHelper.getString(
				TApplication.appContext
						.getString(R.string.preference_user_extra), "");
		String tokenString = preferenceHelper.getString(
				TApplication.appContext
						.getString(R.string.preference_user_token), "");
		boolean isAutoLogin = preferenceHelper.getBoolean(
				TApplication.appContext.getString(R.string.preference_is_auto_login), false);

		userConfig.setAccount(accountString);
		// The password is still read and copied into the bean, even though saveUserConfig writes
		// null to that key.
		userConfig.setPassword(passwordString);
		userConfig.setPortrait(userIconString);
		userConfig.setAutoLogin(isAutoLogin);
		userConfig.setExtra(extraString);
		userConfig.setUserToken(tokenString);

		return userConfig;
	}
}
