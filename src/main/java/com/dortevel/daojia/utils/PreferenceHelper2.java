package com.dortevel.daojia.utils;

import android.content.SharedPreferences;

import com.dortevel.daojia.TApplication;

public class PreferenceHelper2 {

	private static PreferenceHelper2 instance;
	/**
	 * Static, so every instance reads and writes whichever file was opened last.
	 */
	private static SharedPreferences preferences;

	
	
	public PreferenceHelper2(String name, int mode) {
		super();
		preferences = TApplication.appContext.getSharedPreferences(name, mode);
	}

	/**
	 * The first call creates the single instance. Later calls keep it but re-point preferences to
	 * prefName, so references returned earlier now use the new file.
	 */
	public static PreferenceHelper2 getInstance(String prefName,int mode){
		if (instance == null){
			instance = new PreferenceHelper2(prefName,mode);
		}else {
			preferences = TApplication.appContext.getSharedPreferences(prefName, mode);
		}
		return instance; 
		
	}
	
	/**
	 * Reads one value straight from the named file without touching the shared instance.
	 */
	public static String getStringFromPreferences(String prefName,int mode, String key, String def) {
		SharedPreferences prefs = TApplication.appContext.getSharedPreferences(prefName, mode);
		return prefs.getString(key, def);
	}
	
	public void putString2(String key, String val) {
		// commit writes synchronously on the calling thread.
		preferences.edit().putString(key, val).commit();
	}

	public void putBoolean2(String key, boolean val) {
		preferences.edit().putBoolean(key, val).commit();
	}

	public String getString2(String key, String def) {
		return preferences.getString(key, def);
	}
	public boolean getBoolean(String key, boolean def) {
		return preferences.getBoolean(key, def);
	}
	
}
