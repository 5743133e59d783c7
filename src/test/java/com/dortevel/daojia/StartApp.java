/*
 * Runs the app by hand rather than checking anything. It starts a server, passes its address
 * through the daojia.server system property, then builds the launcher screen and, over simulated
 * main-looper time, builds every activity the current screen starts, printing each one. Only the
 * newest activity is watched, so a start requested by an earlier screen is not followed.
 */
package com.dortevel.daojia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortevel.daojia.activity.WelcomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/**
 * The README's start: plays the host. It starts the stand-in shop server, launches the manifest's
 * launcher under Robolectric, starts each activity the app asks for, and prints the screen it
 * reached with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		ShopServer server = ShopServer.start(0);
		System.setProperty("daojia.server", server.baseUrl());
		Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		print(activity);
		// 50 steps of 100 ms give five seconds of looper time, enough for delayed hand-overs such
		// as the welcome screen's.
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				activity = Robolectric.buildActivity(intentClass(next), next).setup().get();
				print(activity);
			}
		}
		server.stop();
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> intentClass(Intent intent) {
		try {
			// The target class is loaded by name from the Intent's component, so only explicit
			// Intents can be followed.
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void print(Activity activity) {
		StringBuilder texts = new StringBuilder();
		collect(activity.getWindow().getDecorView(), texts);
		System.out.println("Screen reached: " + activity.getClass().getSimpleName() + "\nVisible texts:" + texts);
	}

	private static void collect(View view, StringBuilder texts) {
		// A hidden view is skipped together with all its children, and empty texts are left out.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.append("\n  ").append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
