/*
 * Static lookups for device and app facts. They read the device locale, the Build model, the app's
 * package info and Settings.Secure. The version code and the id depend on TApplication.appContext
 * being set first.
 */
package com.dortevel.daojia.utils;

import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.dortevel.daojia.TApplication;

import java.util.Locale;

/**
 * Facts about the device: its language, model, this app's version code and the device's id.
 */
public class DeviceUtil {

	public static String getLanguage() {
		// Returns the language code only, e.g. "zh" or "en", without the country.
		return Locale.getDefault().getLanguage();
	}

	public static String getDeviceModel() {
		return Build.MODEL;
	}

	public static int getVersionCode() {
		try {
			return TApplication.appContext.getPackageManager()
					.getPackageInfo(TApplication.appContext.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// A missing package reports version 0 instead of throwing.
			return 0;
		}
	}

	public static String getUniqueId() {
		// This is the ANDROID_ID value from secure settings.
		return Settings.Secure.getString(TApplication.appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
