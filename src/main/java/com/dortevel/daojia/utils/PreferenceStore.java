/*
 * Wraps SharedPreferences behind one shared instance. The backing file is held in a static field.
 * getInstance and the constructor both re-point that field, so every read and write goes to the
 * file named in the latest call. Callers should therefore name their file in getInstance just
 * before using the instance. getStringFromPreferences is the exception: it opens its own file and
 * leaves the shared field alone.
 */
package com.dortevel.daojia.utils;

import android.content.SharedPreferences;

import com.dortevel.daojia.TApplication;

public class PreferenceStore {

	private static PreferenceStore instance;
	/**
	 * Static, so every instance reads and writes whichever file was opened last.
	 */
	private static SharedPreferences preferences;

	
	
	public PreferenceStore(String name, int mode) {
		super();
		// Even a direct construction replaces the static file for every existing instance.
		preferences = TApplication.appContext.getSharedPreferences(name, mode);
	}

	/**
	 * The first call creates the single instance. Later calls keep it but re-point preferences to
	 * prefName, so references returned earlier now use the new file.
	 */
	public static PreferenceStore getInstance(String prefName,int mode){
		if (instance == null){
			instance = new PreferenceStore(prefName,mode);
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
		// def is returned when the key is absent.
		return prefs.getString(key, def);
	}
	
	public void putString(String key, String val) {
		// commit writes synchronously on the calling thread.
		preferences.edit().putString(key, val).commit();
	}

	public void putBoolean(String key, boolean val) {
		// The write is committed synchronously, like putString.
		preferences.edit().putBoolean(key, val).commit();
	}

	public String getString(String key, String def) {
		// Reads from whichever file the last getInstance or constructor call opened.
		return preferences.getString(key, def);
	}
	public boolean getBoolean(String key, boolean def) {
		return preferences.getBoolean(key, def);
	}
	
}
