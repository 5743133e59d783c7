/*
 * Checks the start of the app and main navigation. The welcome screen hands over to MainActivity
 * and finishes, and the radio buttons swap the shown tab fragment, with settle letting each
 * fragment transaction complete. A second welcome start shows the ad image MainActivity cached in
 * shared preferences. The back key needs two presses to exit.
 */
package com.dortevel.daojia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.dortevel.daojia.activity.MainActivity;
import com.dortevel.daojia.activity.WelcomeActivity;
import com.dortevel.daojia.fragment.AccountFragment;
import com.dortevel.daojia.fragment.CartFragment;
import com.dortevel.daojia.fragment.HomeFragment;

import java.time.Duration;

import org.junit.Test;

public class StartTest extends AppTestBase {

	@Test
	public void launcherHandsOverToMainWhoseTabsSwitch() {
		WelcomeActivity welcome = start(WelcomeActivity.class, new Intent());
		// One simulated second lets the welcome screen's timer start MainActivity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent next = nextStarted(welcome);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(welcome.isFinishing());

		MainActivity main = start(MainActivity.class, next);
		assertTrue(shownTab(main) instanceof HomeFragment);
		main.findViewById(R.id.rb_main_shopping_cart).performClick();
		settle();
		assertTrue(shownTab(main) instanceof CartFragment);
		main.findViewById(R.id.rb_main_me).performClick();
		settle();
		assertTrue(shownTab(main) instanceof AccountFragment);
		main.findViewById(R.id.rb_main_home).performClick();
		settle();
		assertTrue(shownTab(main) instanceof HomeFragment);

		// The next start shows the app-start ad that MainActivity cached as the splash.
		waitFor(() -> !main.getSharedPreferences(main.getString(R.string.store_info), 0)
				.getString(main.getString(R.string.ad_image_path), "").isEmpty());
		ImageView splash = (ImageView) start(WelcomeActivity.class, new Intent()).findViewById(R.id.splash_image_view);
		// -1 means the drawable was not made from a resource, so it came from the cached ad file
		// and not from a built-in splash.
		assertEquals(-1, shadowOf(splash.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void backOnceToastsThenBackAgainExits() {
		MainActivity main = start(MainActivity.class, new Intent());
		// Back goes to the activity as a key-down event; the first press only toasts and keeps the
		// screen open.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(main.getString(R.string.toast_exit_app), lastToast());
		assertTrue(!main.isFinishing());
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}
}
