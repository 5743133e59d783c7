/*
 * Holds one shared AppManager that records activities in a static stack. exitApp finishes every
 * recorded activity and then empties the stack, so the app can close all its screens at once.
 */
package com.dortevel.daojia.utils;

import android.app.Activity;
import android.content.Context;

import com.dortevel.daojia.TApplication;

/**
 * Keeps the open activities in TApplication.activityStack so that the app can close them all.
 */
public class AppManager {
	private static final AppManager instance = new AppManager();

	public static AppManager getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		TApplication.activityStack.add(activity);
	}

	public void exitApp(Context context) {
		// The stack's elements are iterated as Object and cast back to Activity before finishing.
		for (Object activity : TApplication.activityStack) {
			((Activity) activity).finish();
		}
		// The stack is cleared after finishing so that it no longer holds the finished activities.
		TApplication.activityStack.clear();
	}
}
