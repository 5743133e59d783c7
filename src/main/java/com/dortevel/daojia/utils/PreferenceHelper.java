package com.dortevel.daojia.utils;

import android.content.Context;

import com.dortevel.daojia.R;
import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.base.LoginBean;

public class PreferenceHelper {

	public static void showNoticeDialog() {

		PreferenceHelper2 preferenceHelper = PreferenceHelper2.getInstance(
				TApplication.appContext
						.getString(R.string.preference_user_config),
				Context.MODE_PRIVATE);
		preferenceHelper.putBoolean2(TApplication.appContext
				.getString(R.string.preference_is_auto_login), false);
		preferenceHelper.putBoolean2(TApplication.appContext
				.getString(R.string.preference_show_notice_dialog), false);
	}

	public static void saveUserConfig(LoginBean userConfig) {

		PreferenceHelper2 preferenceHelper = PreferenceHelper2.getInstance(
				TApplication.appContext
						.getString(R.string.preference_user_config),
				Context.MODE_PRIVATE);

		preferenceHelper.putString2(TApplication.appContext
				.getString(R.string.preference_login_account),
				userConfig.getAccount());
		// The password is not kept on the device (the start logs in with the token); null
		// removes one saved before.
		preferenceHelper.putString2(TApplication.appContext
				.getString(R.string.preference_password),
				null);
		preferenceHelper
				.putString2(TApplication.appContext
						.getString(R.string.preference_user_icon_small), userConfig
						.getPortrait());
		preferenceHelper.putString2(TApplication.appContext
				.getString(R.string.preference_user_token),
				userConfig.getUserToken());
		preferenceHelper.putBoolean2(TApplication.appContext
				.getString(R.string.preference_is_auto_login), true);
		preferenceHelper.putString2(TApplication.appContext
				.getString(R.string.preference_user_extra),
				userConfig.getExtra());
	}

	public static LoginBean loadUserConfig() {
		LoginBean userConfig = new LoginBean();
		PreferenceHelper2 preferenceHelper = PreferenceHelper2.getInstance(
				TApplication.appContext
						.getString(R.string.preference_user_config),
				Context.MODE_PRIVATE);

		String accountString = preferenceHelper.getString2(TApplication.appContext
				.getString(R.string.preference_login_account), "");
		String passwordString = preferenceHelper.getString2(TApplication.appContext
				.getString(R.string.preference_password), "");
		String userIconString = preferenceHelper.getString2(
				TApplication.appContext
						.getString(R.string.preference_user_icon_small), "");
		String extraString = preferenceHelper.getString2(
				TApplication.appContext
						.getString(R.string.preference_user_extra), "");
		String tokenString = preferenceHelper.getString2(
				TApplication.appContext
						.getString(R.string.preference_user_token), "");
		boolean isAutoLogin = preferenceHelper.getBoolean(
				TApplication.appContext.getString(R.string.preference_is_auto_login), false);

		userConfig.setAccount(accountString);
		userConfig.setPassword(passwordString);
		userConfig.setPortrait(userIconString);
		userConfig.setAutoLogin(isAutoLogin);
		userConfig.setExtra(extraString);
		userConfig.setUserToken(tokenString);

		return userConfig;
	}
}
