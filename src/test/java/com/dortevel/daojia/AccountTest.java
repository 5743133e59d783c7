/*
 * Drives MainActivity's account tab, the login screen, UserInfoActivity and WelcomeActivity by
 * clicks. It then checks what is shown, which activity each click starts, what UserApi gets back
 * from the server and what is kept locally. The AppTestBase helpers start, settle, nextStarted,
 * waitFor and registerAndLogin launch screens and wait on their work, and LoginRegisterTest
 * supplies typing and clicking. Every test registers its own phone number, and several empty
 * TApplication.currentUser first so a screen starts as if nobody were logged in.
 */
package com.dortevel.daojia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dortevel.daojia.activity.FeedbackActivity;
import com.dortevel.daojia.activity.LoginActivity;
import com.dortevel.daojia.activity.MainActivity;
import com.dortevel.daojia.activity.MyIntegralActivity;
import com.dortevel.daojia.activity.MyOrdersActivity;
import com.dortevel.daojia.activity.RegisterActivity;
import com.dortevel.daojia.activity.ShippingAddressActivity;
import com.dortevel.daojia.activity.UserInfoActivity;
import com.dortevel.daojia.activity.WelcomeActivity;
import com.dortevel.daojia.api.ApiClient;
import com.dortevel.daojia.api.UserApi;
import com.dortevel.daojia.base.UserBean;
import com.dortevel.daojia.utils.PreferenceHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The account tab, its menu, logout, and the saved login that the next start restores. */
public class AccountTest extends AppTestBase {

	/** Opens the account tab of a new main screen. */
	static MainActivity accountTab() {
		// Each call builds a new main screen, so it reads the login state current at that moment;
		// settle gives the tab switch time to finish before views are read.
		MainActivity main = start(MainActivity.class, new Intent());
		main.findViewById(R.id.rb_main_me).performClick();
		settle();
		return main;
	}

	/** Makes the user on the stand-in, then logs in through the login screen. */
	static void logIn(String phone, String password) {
		registerAndLogin(phone, password);
		// Empties the in-memory user so the logged-in state afterwards comes only from the login
		// screen's own sign-in.
		TApplication.setCurrentUser(new UserBean());
		LoginActivity login = start(LoginActivity.class, new Intent());
		LoginRegisterTest.type(login, R.id.et_login_account, phone);
		LoginRegisterTest.type(login, R.id.et_login_password, password);
		LoginRegisterTest.click(login, R.id.rl_login_container);
		// Returns once the login screen has started its next screen, which is taken as the sign-in
		// having finished.
		LoginRegisterTest.awaitStarted(login);
	}

	/**
	 * Clicks the view and returns the class name of the activity that click started, as reported
	 * by nextStarted.
	 */
	static String opened(MainActivity main, int id) {
		main.findViewById(id).performClick();
		return nextStarted(main).getComponent().getClassName();
	}

	@Test
	public void tabShowsLoginEntriesOrTheUsersNicknameAndAvatar() throws Exception {
		MainActivity main = accountTab();
		assertEquals(View.VISIBLE, main.findViewById(R.id.ll_notlogin).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.me_name).getVisibility());

		UserBean user = registerAndLogin("13800260011", "secret11");
		// A real image file is uploaded as the avatar, and the URL from the JSON reply is put on
		// the local user, which the tab reads.
		File avatar = new File(TApplication.appContext.getCacheDir(), "avatar.png");
		Files.copy(Paths.get("stubs/shopserver/placeholder.png"), avatar.toPath());
		String saved = (String) new UserApi().editUserInfo("", avatar.getPath(), "").getObject();
		user.setAvatar(new JSONObject(saved).getString("avatar"));
		main = accountTab();
		assertEquals(View.GONE, main.findViewById(R.id.ll_notlogin).getVisibility());
		// The expected nickname ends in the phone's last four digits, as User0014 does in the
		// restore test.
		assertEquals("User0011", text(main.findViewById(android.R.id.content), R.id.me_name));
		ImageView avatarView = (ImageView) main.findViewById(R.id.me_avatar);
		// ImageLoader keys its memory cache by image URI plus a size suffix, so the cached avatar
		// is found by prefix.
		waitFor(() -> ImageLoader.getInstance().getMemoryCache().keys().stream().anyMatch(k -> k.startsWith(user.getAvatar())));
		String key = ImageLoader.getInstance().getMemoryCache().keys().stream().filter(k -> k.startsWith(user.getAvatar())).findFirst().get();
		// Passes only when the view holds the very bitmap object in that cache entry, so the
		// avatar came through ImageLoader.
		waitFor(() -> avatarView.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) avatarView.getDrawable()).getBitmap() == ImageLoader.getInstance().getMemoryCache().get(key));
	}

	@Test
	public void menuEntriesOpenTheirScreensAndAskForLoginFirst() {
		MainActivity main = accountTab();
		// Logged out, the two action entries open login and register. The orders, pending-count
		// and address entries open login, and the delivering count opens feedback.
		assertEquals(LoginActivity.class.getName(), opened(main, R.id.me_action_primary));
		assertEquals(RegisterActivity.class.getName(), opened(main, R.id.me_action_secondary));
		assertEquals(LoginActivity.class.getName(), opened(main, R.id.me_orders));
		assertEquals(LoginActivity.class.getName(), opened(main, R.id.me_pending_count));
		assertEquals(LoginActivity.class.getName(), opened(main, R.id.me_addresses));
		assertEquals(FeedbackActivity.class.getName(), opened(main, R.id.me_delivering_count));

		registerAndLogin("13800260012", "secret12");
		main = accountTab();
		// Logged in on a new main screen, the avatar and name open the user info screen and the
		// other entries open their own screens.
		assertEquals(UserInfoActivity.class.getName(), opened(main, R.id.me_avatar));
		assertEquals(UserInfoActivity.class.getName(), opened(main, R.id.me_name));
		assertEquals(MyOrdersActivity.class.getName(), opened(main, R.id.me_orders));
		assertEquals(MyIntegralActivity.class.getName(), opened(main, R.id.me_pending_count));
		assertEquals(ShippingAddressActivity.class.getName(), opened(main, R.id.me_addresses));
	}

	@Test
	public void logoutEndsTheTokenDropsTheLocalUserAndShowsMainLoggedOut() {
		// Signs in through the screen, which also writes the saved login that logout has to clear.
		logIn("13800260013", "secret13");
		// Kept so the server can be asked afterwards whether it still accepts this token.
		String token = TApplication.currentUser.getUserToken();
		MainActivity main = accountTab();
		main.findViewById(R.id.me_avatar).performClick();
		UserInfoActivity info = start(UserInfoActivity.class, nextStarted(main));
		info.findViewById(R.id.tv_logout).performClick();
		// The logout choice is a PopupWindow, and its R.id.photo entry is the one that confirms.
		PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(sheet.isShowing());
		sheet.getContentView().findViewById(R.id.photo).performClick();
		Intent next = LoginRegisterTest.awaitStarted(info);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertFalse(ApiClient.isSuccess(new UserApi().getUserInfo(token)));
		assertFalse(TApplication.appContext.getDatabasePath("LIANYIMIYE_DATABASE").exists());
		assertFalse(PreferenceHelper.loadUserConfig().isAutoLogin());

		// The main screen is started from the intent logout produced, and the goods list has to
		// fill before the tab is opened.
		main = start(MainActivity.class, next);
		ListView goods = (ListView) main.findViewById(R.id.goods_gv);
		waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getCount() > 0);
		main.findViewById(R.id.rb_main_me).performClick();
		settle();
		assertEquals(View.VISIBLE, main.findViewById(R.id.ll_notlogin).getVisibility());
	}

	@Test
	public void savedLoginIsRestoredOnTheNextStart() {
		logIn("13800260014", "secret14");
		// Empties the in-memory user so WelcomeActivity has to restore it from the saved login.
		TApplication.setCurrentUser(new UserBean());
		WelcomeActivity welcome = start(WelcomeActivity.class, new Intent());
		// Polls until the restored user carries the phone that signed in.
		waitFor(() -> "13800260014".equals(TApplication.currentUser.getMobile()));
		// Advances the main looper by one second so the welcome screen's delayed start of
		// MainActivity has run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(MainActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
		MainActivity main = accountTab();
		assertEquals("User0014", text(main.findViewById(android.R.id.content), R.id.me_name));
	}
}
