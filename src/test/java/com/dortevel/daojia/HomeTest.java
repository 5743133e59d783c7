/*
 * Drives the home tab of MainActivity under Robolectric: the banner pager, the paged goods grid
 * with its pull-to-refresh view, and the add-to-cart button. Each test opens the screen through
 * openHome, which waits for the first page of ten goods. It then reaches views through home, list
 * and row, which read the home fragment's view afresh on every call. drag and tap build raw touch
 * streams, and effects on the server are read back through ShopApi. Tests that repoint the app
 * through the daojia.server system property put it back in a finally block so later tests still
 * reach the server.
 */
package com.dortevel.daojia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dortevel.daojia.activity.GoodsDetailActivity;
import com.dortevel.daojia.activity.LoginActivity;
import com.dortevel.daojia.activity.MainActivity;
import com.dortevel.daojia.activity.WebViewActivity;
import com.dortevel.daojia.api.ShopApi;
import com.dortevel.daojia.base.CartGoodsBean;
import com.dortevel.daojia.base.UserBean;
import com.dortevel.daojia.fragment.CartFragment;

import java.time.Duration;
import java.util.List;

import org.junit.Test;

/** The home tab on the stand-in server. */
public class HomeTest extends AppTestBase {

	/** Starts MainActivity as the app does and waits for the first goods page. */
	private static MainActivity openHome() {
		MainActivity main = start(MainActivity.class, new Intent());
		// The first page holds ten goods, so a count of 10 marks the list as filled and the row
		// lookups that follow can find children.
		waitFor(() -> list(main).getAdapter().getCount() == 10);
		return main;
	}

	private static View home(MainActivity main) {
		return main.homeFragment.getView();
	}

	private static AbsListView list(MainActivity main) {
		// getChildAt on this view counts only laid-out children, so row(main, i) is the i-th
		// visible row, not adapter position i, and is null for a row not laid out.
		return (AbsListView) home(main).findViewById(R.id.goods_gv);
	}

	private static View row(MainActivity main, int i) {
		return list(main).getChildAt(i);
	}

	/** Sends a vertical drag from y0 through the given points to the pull-to-refresh view. */
	private static void drag(View view, int... ys) {
		// All events share down time t and are spaced 20 ms apart with x fixed at 100; for ys 100,
		// 120, 400, 500 the down is at y 100, moves come at t+20, t+40 and t+60, and the up at
		// t+80 repeats y 500. At least one y is required, since ys[0] is read first.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
		for (int i = 1; i < ys.length; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100, ys[i], 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + ys.length * 20, MotionEvent.ACTION_UP, 100, ys[ys.length - 1], 0));
	}

	private static void tap(View view) {
		long t = SystemClock.uptimeMillis();
		// Down and up at one point 50 ms apart, well under the platform's long-press timeout, so
		// the view sees a tap.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 50, 0));
	}

	@SuppressWarnings("unchecked")
	private static List<CartGoodsBean> serverCart() {
		// Reads the cart from the server rather than from the cart screen, so the assertions check
		// what the add request stored.
		return (List<CartGoodsBean>) new ShopApi().getCartList().getObject();
	}

	@Test
	public void bannersShowTheServersAdsWithDotsAndTitleThenFromCache() {
		MainActivity main = openHome();
		ViewPager pager = (ViewPager) home(main).findViewById(R.id.banner_vp);
		// The goods page can arrive before the banners, so the adapter may still be null here and
		// is checked before its count.
		waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
		// Two ads, wrapped by a copy of each end; the first real page shows.
		assertEquals(2, ((LinearLayout) home(main).findViewById(R.id.indicator_ll)).getChildCount());
		assertEquals(1, pager.getCurrentItem());
		assertEquals("Fuji apples, 15% off", text(home(main), R.id.banner_title));
		// Page 2 is the second real ad, and the title follows the page change.
		pager.setCurrentItem(2);
		assertEquals("How delivery works", text(home(main), R.id.banner_title));
		// After 2 s auto-scroll moves on: past the last ad it comes round to the first.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		assertEquals(1, pager.getCurrentItem());
		assertEquals("Fuji apples, 15% off", text(home(main), R.id.banner_title));

		// With the server gone, the next start shows the cached banners (not the app-start ad).
		String address = System.getProperty("daojia.server");
		// Nothing answers at this address during the tests, so every request from the next
		// activity fails.
		System.setProperty("daojia.server", "http://127.0.0.1:1");
		try {
			MainActivity cached = start(MainActivity.class, new Intent());
			// The toast marks the failed request, and the count of 10 shows the goods were still
			// filled without the server.
			waitFor(() -> lastToast() != null && list(cached).getAdapter().getCount() == 10);
			assertEquals(4, ((ViewPager) home(cached).findViewById(R.id.banner_vp)).getAdapter().getCount());
			assertEquals("Fuji apples, 15% off", text(home(cached), R.id.banner_title));
			// A pull-down refresh that fails closes its header again.
			drag(home(cached).findViewById(R.id.main_pull_refresh_view), 100, 120, 400, 500);
			assertEquals("Refreshing…", text(home(cached), R.id.pull_to_refresh_header_hint_text));
			waitFor(() -> text(home(cached), R.id.pull_to_refresh_header_hint_text).equals("Pull down to refresh"));
		} finally {
			// Restored in finally so a failed assertion cannot leave later tests pointed at the
			// unreachable address.
			System.setProperty("daojia.server", address);
		}
	}

	@Test
	public void tappingABannerOpensItsGoodsOrItsPage() {
		MainActivity main = openHome();
		ViewPager pager = (ViewPager) home(main).findViewById(R.id.banner_vp);
		waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
		// The pager starts on page 1, the first ad, which leads to goods id 1.
		tap(pager);
		Intent goods = nextStarted(main);
		assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
		assertEquals("1", goods.getStringExtra(main.getString(R.string.intent_key_id)));

		// false skips the smooth scroll, so the tap that follows lands on page 2 at once.
		pager.setCurrentItem(2, false);
		tap(pager);
		Intent page = nextStarted(main);
		assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("How delivery works", page.getStringExtra(main.getString(R.string.title)));
		// The expected link is built from server.baseUrl(), so it holds for whatever address the
		// server runs on.
		assertEquals(server.baseUrl() + "/index.php/common/page/about", page.getStringExtra(main.getString(R.string.url)));
	}

	@Test
	public void goodsListShowsPageOnePullsUpTheNextAndPullsDownToReload() {
		MainActivity main = openHome();
		assertEquals("Fuji Apples", ((TextView) row(main, 0).findViewById(R.id.text_name)).getText().toString());
		assertEquals("¥12.50", ((TextView) row(main, 0).findViewById(R.id.text_price)).getText().toString());
		assertEquals("Fresh Milk", ((TextView) row(main, 1).findViewById(R.id.text_name)).getText().toString());

		View refresh = home(main).findViewById(R.id.main_pull_refresh_view);
		ScrollView scroll = (ScrollView) home(main).findViewById(R.id.scroll_view);
		// Scrolling to the end of the content first lets the upward drag below act as a pull-up.
		scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
		drag(refresh, 400, 380, 300, 200, 100);
		// 12 is the ten goods of page one plus the two of page two.
		waitFor(() -> list(main).getAdapter().getCount() == 12);
		assertEquals("Bananas", ((TextView) row(main, 11).findViewById(R.id.text_name)).getText().toString());
		assertEquals("Pull up to load more", text(home(main), R.id.pull_to_refresh_footer_hint_text));

		scroll.scrollTo(0, 0);
		// A downward drag from near the top, 400 pixels in all, to set off the header refresh.
		drag(refresh, 100, 120, 400, 500);
		assertEquals("Refreshing…", text(home(main), R.id.pull_to_refresh_header_hint_text));
		waitFor(() -> text(home(main), R.id.pull_to_refresh_header_hint_text).equals("Pull down to refresh"));
		// Both pages seen so far come back in one request.
		assertEquals(12, list(main).getAdapter().getCount());
		assertEquals("Fuji Apples", ((TextView) row(main, 0).findViewById(R.id.text_name)).getText().toString());
	}

	@Test
	public void pullingUpAfterAFailedFirstPageShowsTheNextPageAndAFailedPullEnds() {
		String address = System.getProperty("daojia.server");
		System.setProperty("daojia.server", "http://127.0.0.1:1");
		MainActivity main = start(MainActivity.class, new Intent());
		waitFor(() -> lastToast() != null);
		// Lets queued main-thread work run so the empty count is read after the failure is
		// handled.
		settle();
		assertEquals(0, list(main).getAdapter().getCount());
		View refresh = home(main).findViewById(R.id.main_pull_refresh_view);
		try {
			// Restored before the drag, so only the pull-up itself reaches the server.
			System.setProperty("daojia.server", address);
			drag(refresh, 400, 380, 300, 200, 100);
			// Two rows, with the same goods last as rows 10 and 11 in the other test, show the
			// pull-up asked for page two though page one never loaded.
			waitFor(() -> list(main).getAdapter().getCount() == 2);
			assertEquals("Bananas", ((TextView) row(main, 1).findViewById(R.id.text_name)).getText().toString());

			// Failing again, so the next pull-up must end without new rows.
			System.setProperty("daojia.server", "http://127.0.0.1:1");
			ScrollView scroll = (ScrollView) home(main).findViewById(R.id.scroll_view);
			scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
			drag(refresh, 400, 380, 300, 200, 100);
			// The footer shows its loading text at once; the wait then checks it falls back after
			// the failure.
			assertEquals("Loading…", text(home(main), R.id.pull_to_refresh_footer_hint_text));
			waitFor(() -> text(home(main), R.id.pull_to_refresh_footer_hint_text).equals("Pull up to load more"));
		} finally {
			System.setProperty("daojia.server", address);
		}
	}

	@Test
	public void addButtonPutsOneInTheServerCartAndShowsTheCartTab() {
		registerAndLogin("13866600001", "secret1");
		MainActivity main = openHome();
		// Switching to the me tab and back, so the add button is used on a home tab shown a second
		// time.
		main.findViewById(R.id.rb_main_me).performClick();
		main.findViewById(R.id.rb_main_home).performClick();
		settle();
		// Row 2 holds goods id 3, which the cart check below expects with quantity 1.
		row(main, 2).findViewById(R.id.text_add).performClick();
		waitFor(() -> shownTab(main) instanceof CartFragment);
		List<CartGoodsBean> cart = serverCart();
		assertEquals(1, cart.size());
		assertEquals("3", cart.get(0).getGoodsId());
		assertEquals("1", cart.get(0).getQuantity());
	}

	@Test
	public void addButtonSendsAGuestToLoginAndShowsTheServersRefusal() {
		// A fresh UserBean carries no token, and the click is expected to open LoginActivity
		// without a server answer.
		TApplication.setCurrentUser(new UserBean());
		MainActivity main = openHome();
		row(main, 0).findViewById(R.id.text_add).performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

		// A token the server no longer knows passes the app's check; the server's refusal pops up.
		UserBean stale = new UserBean();
		stale.setUserToken("expired");
		TApplication.setCurrentUser(stale);
		row(main, 0).findViewById(R.id.text_add).performClick();
		// Any RuntimeException from lastPopup counts as not yet, so polling goes on instead of
		// failing the test.
		waitFor(() -> {
			try {
				return "Please log in".equals(lastPopup());
			} catch (RuntimeException e) {
				return false;
			}
		});
		// Unlike the guest case, the refused token opens no other activity.
		assertTrue(nextStarted(main) == null);
	}
}
