/*
 * Covers app-wide machinery that no single tab owns, with each test driving one piece directly.
 * The guide pager is dragged past its last page. The update service is built by hand and watched
 * through its notification. A language broadcast is sent to a running main screen. The default
 * uncaught-exception handler is called directly. The user and city databases are read after an
 * automatic login. A data task is cancelled through its loading dialog. Tests that change
 * process-wide state, such as the default locale, restore it in a finally block.
 */
package com.dortevel.daojia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.AbsListView;

import com.dortevel.daojia.activity.GuidePagesActivity;
import com.dortevel.daojia.activity.MainActivity;
import com.dortevel.daojia.activity.WelcomeActivity;
import com.dortevel.daojia.api.UserApi;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.base.UserBean;
import com.dortevel.daojia.constants.BroadcastActions;
import com.dortevel.daojia.constants.StoragePaths;
import com.dortevel.daojia.database.DatabaseManager;
import com.dortevel.daojia.executor.BaseDataTask;
import com.dortevel.daojia.executor.TaskExecutor;
import com.dortevel.daojia.service.UpdateService;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The parts that are on no tab: guide pages, update service, language, crash handler, databases, task cancel. */
public class SystemTest extends AppTestBase {

	@Test
	public void guideSwipesItsFourPagesAndGoesOnPastTheLast() {
		GuidePagesActivity guide = start(GuidePagesActivity.class, new Intent());
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_viewpager);
		assertEquals(4, pager.getAdapter().getCount());
		// Index 3 is the last of four pages. Reaching it starts nothing; only dragging past it
		// does.
		pager.setCurrentItem(3, false);
		assertTrue(nextStarted(guide) == null);
		pager.beginFakeDrag();
		// A 200-pixel leftward fake drag pulls toward a page beyond the last.
		pager.fakeDragBy(-200);
		pager.endFakeDrag();
		settle();
		assertEquals(MainActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
	}

	private static Notification downloadUpdate(String url) {
		// The service is given a size and a URL as extras and is started by hand, because
		// Robolectric runs no service on its own.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateService.class)
				.putExtra("apksize", "1024").putExtra("apkpath", url);
		Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1);
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Waits until the notification's flags equal exactly FLAG_AUTO_CANCEL. Both downloads
		// below end that way, whether they succeed or fail.
		waitFor(() -> shadowOf(manager).getNotification(1990052301).flags == Notification.FLAG_AUTO_CANCEL);
		return shadowOf(manager).getNotification(1990052301);
	}

	@Test
	public void updateServiceDownloadsTheApkAndBuildsTheInstallIntent() throws Exception {
		Notification done = downloadUpdate(server.baseUrl() + "/download/daojia.apk");
		// On success the content intent views the downloaded file as a package archive, ready to
		// install.
		Intent install = shadowOf(done.contentIntent).getSavedIntent();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(install.getData().getPath().endsWith("daojia.apk"));
		assertEquals("stand-in update package daojia.apk\n",
				new String(Files.readAllBytes(new File(install.getData().getPath()).toPath())));

		Notification failed = downloadUpdate(server.baseUrl() + "/download/missing");
		// A failed download still ends with a notification, but its intent is no install.
		assertFalse(Intent.ACTION_VIEW.equals(shadowOf(failed.contentIntent).getSavedIntent().getAction()));
	}

	@Test
	public void languageBroadcastRerunsTheScreenSetUpUnderTheNewLocale() {
		MainActivity main = start(MainActivity.class, new Intent());
		// The tab group and the receiver count are kept to show later that the layout was rebuilt
		// and that no receiver was added twice.
		Object tabs = main.findViewById(R.id.main_tab_group);
		Intent language = new Intent(BroadcastActions.actionChangeLanguage);
		int receivers = shadowOf(main.getApplication()).getReceiversForIntent(language).size();
		// The app takes its new locale from the default; finally restores US so later tests are
		// unaffected.
		Locale.setDefault(Locale.CHINA);
		try {
			main.sendBroadcast(language);
			settle();
			assertEquals(Locale.SIMPLIFIED_CHINESE, main.getResources().getConfiguration().locale);
			assertNotSame(tabs, main.findViewById(R.id.main_tab_group));
			// The screen and its home tab each still listen once.
			assertEquals(receivers, shadowOf(main.getApplication()).getReceiversForIntent(language).size());
			// The home list shows again in the new content area.
			waitFor(() -> shownTab(main) == main.homeFragment
					&& ((AbsListView) main.homeFragment.getView().findViewById(R.id.goods_gv)).getAdapter().getCount() == 10);
		} finally {
			Locale.setDefault(Locale.US);
		}
	}

	@Test
	public void crashIsLoggedToastedAndRestartsTheNamedScreen() throws Exception {
		MainActivity main = start(MainActivity.class, new Intent());
		// Log files are counted first so that exactly one new file can be asserted.
		File[] before = new File(StoragePaths.logDir).listFiles();
		// Calls the installed handler directly instead of throwing, so the test thread survives.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
		File[] logs = new File(StoragePaths.logDir).listFiles();
		assertEquals(before.length + 1, logs.length);
		boolean logged = false;
		for (File log : logs) {
			logged |= new String(Files.readAllBytes(log.toPath()), "UTF-8").contains("IllegalStateException: boom");
		}
		assertTrue(logged);
		// The toast begins with the class name of the screen to restart, and the same screen is
		// the next one started.
		assertTrue(lastToast().startsWith("com.dortevel.daojia.activity.WelcomeActivity"));
		Application app = RuntimeEnvironment.getApplication();
		assertEquals("com.dortevel.daojia.activity.WelcomeActivity",
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

	@Test
	public void userDatabaseKeepsTheLoggedInUser() {
		// A login, then a start that logs in again automatically: one row, updated in place.
		AccountTest.logIn("13900000701", "secret1");
		// Kept to compare with what the database gives back later.
		UserBean user = TApplication.currentUser;
		new UserApi().editUserInfo("Nick0701", "", "");
		// Blanking the user in memory lets the welcome start's automatic login show itself through
		// the nickname edited on the server.
		TApplication.setCurrentUser(new UserBean());
		start(WelcomeActivity.class, new Intent());
		waitFor(() -> "Nick0701".equals(TApplication.currentUser.getNickname()));
		assertEquals(1, DatabaseManager.openDatabase("LIANYIMIYE_DATABASE")
				.queryTable("tb_user", null, null, null, null, null, null, null).getCount());
		// With no user in memory, getCurrentUser returns the stored row: the same id, token and
		// mobile, plus the new nickname.
		TApplication.setCurrentUser(null);
		UserBean restored = TApplication.getCurrentUser();
		assertEquals(user.getId(), restored.getId());
		assertEquals("Nick0701", restored.getNickname());
		assertEquals(user.getUserToken(), restored.getUserToken());
		assertEquals("13900000701", restored.getMobile());
		// The city database has also been created on the device.
		assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("City.db").exists());
	}

	@Test
	public void dismissingTheLoadingDialogWhileCachedDataLoadsStopsTheTask() throws Exception {
		MainActivity main = start(MainActivity.class, new Intent());
		CountDownLatch fetching = new CountDownLatch(1);
		CountDownLatch dismissed = new CountDownLatch(1);
		List<String> calls = new CopyOnWriteArrayList<>();
		TaskExecutor.executeDataTask(new BaseDataTask(main, "loading", true) {
			@Override
			public ResponseBean fetchData() {
				fetching.countDown();
				try {
					dismissed.await(10, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				return new ResponseBean("1", "", "cached");
			}

			@Override
			public void onDataLoaded(ResponseBean data) {
				calls.add("data");
			}

			@Override
			public ResponseBean load() {
				return new ResponseBean("1", "", "fresh");
			}

			@Override
			public void onSuccess(ResponseBean response) {
				calls.add("success");
			}

			@Override
			public void onFailure(ResponseBean response) {
				calls.add("failure");
			}
		});
		// Dismisses only once fetchData is running on the task thread.
		assertTrue(fetching.await(10, TimeUnit.SECONDS));
		// The dialog tells its dismiss listener through the main looper.
		ShadowDialog.getLatestDialog().dismiss();
		shadowOf(Looper.getMainLooper()).idle();
		// The fetch is released only after the dismiss, so its cached data and the load that would
		// follow both come after the cancel.
		dismissed.countDown();
		settle();
		// No callback ran: neither the cached data nor load's success or failure.
		assertEquals("[]", calls.toString());
	}
}
