/*
 * Gives the app tests one shared shop server and a set of helpers for driving Robolectric screens.
 * A server is started when the class loads, and its base address goes into the daojia.server
 * system property, which the app reads for every request. The app's work runs partly on its own
 * threads and partly on the main looper, so waitFor and settle alternate between idling the looper
 * and sleeping real time. Other helpers read views, toasts and started intents. registerAndLogin
 * calls the server directly on the test thread to create a user, and must run before any cart
 * call.
 */
package com.dortevel.daojia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dortevel.daojia.activity.MainActivity;
import com.dortevel.daojia.api.UserApi;
import com.dortevel.daojia.base.ParamBean;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.base.UserBean;

import java.util.concurrent.Callable;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/**
 * Runs the app under Robolectric against the stand-in shop server, started once on a free port;
 * the system property daojia.server points the app's fixed addresses at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected static final ShopServer server = ShopServer.start(0);

	static {
		// Runs at class initialisation, so the property is set before the first test builds an
		// activity. Tests that point it elsewhere must restore it in a finally block.
		System.setProperty("daojia.server", server.baseUrl());
	}

	/** A test class in another sandbox (e.g. another graphics mode) starts its own server: use this one. */
	@Before
	public void useThisServer() {
		System.setProperty("daojia.server", server.baseUrl());
	}

	/** Lets the app's task threads and the main looper run until the condition holds (10 s at most). */
	protected static void waitFor(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 10000;
		try {
			while (true) {
				// Looper work is drained before every check, because results from the app's
				// threads reach the views only through posted callbacks.
				shadowOf(Looper.getMainLooper()).idle();
				// The condition is checked before the deadline, so it always gets one last check
				// after the final idle before the test fails.
				if (condition.call()) {
					return;
				}
				if (System.currentTimeMillis() > end) {
					throw new AssertionError("condition not met in time");
				}
				Thread.sleep(20);
			}
		} catch (AssertionError e) {
			// Rethrown unchanged so that the timeout, and any assertion inside the condition,
			// fails the test as an assertion rather than as a wrapped exception.
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Lets running tasks finish for a while when there is nothing to wait for. */
	protected static void settle() {
		// 25 rounds of 20 ms give about half a second of real time for background tasks.
		for (int i = 0; i < 25; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		// A final idle runs whatever callbacks were posted during the last sleep.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup() takes the activity through create, start, resume and visible. The idle that
		// follows runs anything those steps posted to the main looper.
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller.get();
	}

	/** The tab whose view alone fills MainActivity's content area, or null. */
	protected static Fragment shownTab(MainActivity main) {
		ViewGroup content = (ViewGroup) main.findViewById(R.id.fl_content);
		Fragment top = main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
		// Requires exactly one child that is the fragment's own view. A fragment that is added but
		// shares the container, or whose view is not attached there, gives null.
		return top != null && content.getChildCount() == 1 && content.getChildAt(0) == top.getView() ? top : null;
	}

	protected static String text(View root, int id) {
		// Fails with a cast or null error if the id is missing or is not a TextView.
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	protected static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The text of the app's latest popup toast (ToastUtils.showPopup), or null before any toast. */
	protected static String lastPopup() {
		Toast toast = ShadowToast.getLatestToast();
		// Assumes the latest toast used the custom popup layout that holds tv_common_custom_toast.
		return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_common_custom_toast)).getText().toString();
	}

	/**
	 * Registers a new user on the stand-in through the app's UserApi, the code coming from the
	 * stand-in's SMS log, and makes it the app's current user, as a login does.
	 */
	protected static UserBean registerAndLogin(String phone, String password) {
		try {
			UserApi api = new UserApi();
			ResponseBean sent = api.sendVerifyCode(phone);
			ParamBean form = new ParamBean();
			form.setName(phone);
			// The send-code reply carries a JSON string whose "key" field must be echoed back in
			// remark. The code itself is read from the server's record for this phone and goes in
			// type.
			form.setRemark(new JSONObject((String) sent.getObject()).optString("key"));
			form.setType(server.lastVerifyCode(phone));
			form.setValue(password);
			UserBean user = (UserBean) api.register(form).getObject();
			// Later cart calls act for whichever user is current here, so every cart test needs
			// its own phone number.
			TApplication.setCurrentUser(user);
			return user;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** The activity the given one started last, or null. */
	protected static Intent nextStarted(Activity activity) {
		// Robolectric removes the intent from its queue, so a second call returns the activity
		// started after it, or null.
		return shadowOf(activity).getNextStartedActivity();
	}
}
