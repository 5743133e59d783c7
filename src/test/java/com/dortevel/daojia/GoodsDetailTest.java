/*
 * Checks the goods detail screen, always reached by tapping the first row of the home list so that
 * it gets the same intent the app builds. Helpers send synthetic touches to the pull header and
 * the banner, and read cart quantities straight from the server. Tests cover cached and server
 * loading, the comment and detail tabs, the self-scrolling banner and image browser, saving
 * images, adding to the cart, buy now, and the share dialog. Tests that redirect daojia.server
 * restore it in finally, and tests that add to the cart register a fresh user first so the server
 * cart starts empty.
 */
package com.dortevel.daojia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dortevel.daojia.activity.GoodsDetailActivity;
import com.dortevel.daojia.activity.ImageBrowseActivity;
import com.dortevel.daojia.activity.LoginActivity;
import com.dortevel.daojia.activity.MainActivity;
import com.dortevel.daojia.api.ShopApi;
import com.dortevel.daojia.base.CartGoodsBean;
import com.dortevel.daojia.constants.StoragePaths;
import com.dortevel.daojia.fragment.CartFragment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Goods detail, opened from the home list as the app does. */
public class GoodsDetailTest extends AppTestBase {

	/** Clicks the first row of the home goods list (Fuji Apples) and opens the detail it starts. */
	private static GoodsDetailActivity openFromHome() {
		// No tab extra, so the home tab with the goods list is shown.
		MainActivity main = start(MainActivity.class, new Intent());
		ListView list = (ListView) main.findViewById(R.id.goods_gv);
		waitFor(() -> list.getChildCount() > 0);
		list.getChildAt(0).performClick();
		Intent intent = nextStarted(main);
		assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
		// Built from the very intent the home row started, so the detail gets the app's own
		// extras.
		GoodsDetailActivity detail = start(GoodsDetailActivity.class, intent);
		waitFor(() -> text(detail.getWindow().getDecorView(), R.id.goods_detail_title).equals("Fuji Apples"));
		return detail;
	}

	private static void touch(View view, int action, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, 100, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	private static int cartQuantity(String goodsId) {
		// Reads the current user's cart from the server, and returns 0 when the goods id has no
		// row. Quantities arrive as strings and are parsed here.
		for (Object row : (List<?>) new ShopApi().getCartList().getObject()) {
			if (((CartGoodsBean) row).getGoodsId().equals(goodsId)) {
				return Integer.parseInt(((CartGoodsBean) row).getQuantity());
			}
		}
		return 0;
	}

	@Test
	public void detailShowsTheGoodsFromCacheThenServerAndPullReloads() {
		GoodsDetailActivity detail = openFromHome();
		View root = detail.getWindow().getDecorView();
		assertEquals("Fuji Apples bag1kg", text(root, R.id.goods_detail_name));
		assertEquals("¥12.50", text(root, R.id.goods_detail_price));
		CharSequence original = ((TextView) root.findViewById(R.id.goods_detail_original_price)).getText();
		assertEquals("原价¥15.00", original.toString());
		// The original price is struck through with exactly one span over the text.
		assertEquals(1, ((Spanned) original).getSpans(0, original.length(), StrikethroughSpan.class).length);
		assertEquals("320 sold this month", text(root, R.id.goods_detail_sale_info));
		assertEquals("Comments (48)", text(root, R.id.rb_goods_detail_comment));
		WebView web = (WebView) root.findViewById(R.id.goods_detail_webview);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Crisp and sweet apples"));
		// three images and the two wrap-around copies
		assertEquals(5, ((ViewPager) root.findViewById(R.id.banner)).getAdapter().getCount());

		// pull the header down and release: the detail loads again and the header closes
		pullHeaderUntilItCloses(detail);

		// with the server gone the cached detail still shows, and the failure is toasted
		System.setProperty("daojia.server", "http://127.0.0.1:9");
		try {
			// Reuses the first screen's intent, so the same goods is asked for while requests
			// fail.
			GoodsDetailActivity again = start(GoodsDetailActivity.class, detail.getIntent());
			waitFor(() -> detail.getString(R.string.app_error_io_exception).equals(lastToast()));
			assertEquals("Fuji Apples", text(again.getWindow().getDecorView(), R.id.goods_detail_title));
			// a pull that fails closes its header again
			pullHeaderUntilItCloses(again);
		} finally {
			// Restored from the server itself rather than a saved copy.
			System.setProperty("daojia.server", server.baseUrl());
		}
	}

	/** Pulls the header down and releases it: it shows the updating text, then closes again. */
	private static void pullHeaderUntilItCloses(GoodsDetailActivity screen) {
		View refresh = screen.findViewById(R.id.refresh_view);
		TextView hint = (TextView) screen.findViewById(R.id.pull_to_refresh_header_hint_text);
		touch(refresh, MotionEvent.ACTION_DOWN, 100);
		touch(refresh, MotionEvent.ACTION_MOVE, 400);
		touch(refresh, MotionEvent.ACTION_MOVE, 1000);
		touch(refresh, MotionEvent.ACTION_UP, 1000);
		// Checked straight after release: the header switches to the updating text on the touch
		// itself.
		assertEquals(screen.getString(R.string.updating), hint.getText().toString());
		// The header returns to its idle text after the load ends, whether the load succeeded or
		// failed.
		waitFor(() -> hint.getText().toString().equals(screen.getString(R.string.load_return)));
	}

	@Test
	public void commentTabShowsTheCommentsAndTheDetailTabTheDetail() {
		GoodsDetailActivity detail = openFromHome();
		View web = detail.findViewById(R.id.goods_detail_webview);
		View comments = detail.findViewById(R.id.goods_detail_comment_list);
		detail.findViewById(R.id.rb_goods_detail_comment).performClick();
		assertEquals(View.VISIBLE, comments.getVisibility());
		assertEquals(View.GONE, web.getVisibility());
		// The comment tab is expected to check the rb_cart_count_button_checked button.
		assertTrue(((RadioButton) detail.findViewById(R.id.rb_cart_count_button_checked)).isChecked());
		// The bottom cart button is expected to switch back to the detail tab, hiding the
		// comments.
		detail.findViewById(R.id.goods_detail_bottom_cart_button).performClick();
		assertEquals(View.GONE, comments.getVisibility());
		assertTrue(((RadioButton) detail.findViewById(R.id.rb_goods_detail_content)).isChecked());
	}

	@Test
	public void bannerScrollsByItselfAndATapBrowsesTheImages() {
		GoodsDetailActivity detail = openFromHome();
		ViewPager banner = (ViewPager) detail.findViewById(R.id.banner);
		// Starts at item 1, the first real image, because item 0 is a wrap-around copy.
		assertEquals(1, banner.getCurrentItem());
		// Advances looper time, not real time: within 2.1 s the banner moves on by one page.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		assertEquals(2, banner.getCurrentItem());

		touch(banner, MotionEvent.ACTION_DOWN, 50);
		// A down and up at the same point count as a tap.
		touch(banner, MotionEvent.ACTION_UP, 50);
		Intent intent = nextStarted(detail);
		assertEquals(ImageBrowseActivity.class.getName(), intent.getComponent().getClassName());
		// Pager item 2 maps to image index 1 once the leading wrap copy is taken away.
		assertEquals(1, intent.getIntExtra("position", -1));

		ImageBrowseActivity browse = start(ImageBrowseActivity.class, intent);
		ViewPager pager = (ViewPager) browse.findViewById(R.id.brows_image_pager);
		LinearLayout dots = (LinearLayout) browse.findViewById(R.id.ll_brows_image_dot_indicator);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		// Only the dot for the current page is enabled.
		assertTrue(dots.getChildAt(1).isEnabled() && !dots.getChildAt(0).isEnabled());
		pager.setCurrentItem(2);
		assertTrue(dots.getChildAt(2).isEnabled() && !dots.getChildAt(1).isEnabled());
		// Waits for the image load, which finishes off the main thread.
		waitFor(() -> ((ImageView) pager.getChildAt(0)).getDrawable() != null);
	}

	@Test
	public void saveImageCopiesItToDcimOrToastsTheFailure() {
		GoodsDetailActivity detail = openFromHome();
		View banner = detail.findViewById(R.id.banner);
		touch(banner, MotionEvent.ACTION_DOWN, 50);
		touch(banner, MotionEvent.ACTION_UP, 50);
		ImageBrowseActivity browse = start(ImageBrowseActivity.class, nextStarted(detail));
		browse.findViewById(R.id.iv_brows_image_download).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView options = (ListView) dialog.findViewById(R.id.custom_dialog_view_listview);
		assertEquals("Save image", ((TextView) options.getAdapter().getView(0, null, options)
				.findViewById(R.id.item_dialog_listview_txt_name)).getText().toString());
		// Picks the first option, "Save image", and the dialog closes.
		options.performItemClick(null, 0, 0);
		assertTrue(!dialog.isShowing());
		// Formatting with an empty argument gives the message text that comes before the saved
		// path.
		String savedTo = browse.getString(R.string.hint_save_image_success, "");
		waitFor(() -> lastToast() != null && lastToast().startsWith(savedTo + StoragePaths.dcimDir));
		// Cutting off that text leaves the saved file's path.
		File saved = new File(lastToast().substring(savedTo.length()));
		assertTrue(saved.getName().endsWith(".png") && saved.length() > 0);

		// an address whose last segment has no extension (the last dot is in the host) saves too
		ArrayList<String> plain = new ArrayList<String>();
		plain.add(server.baseUrl() + "/img/goods1_1");
		ImageBrowseActivity noExtension = start(ImageBrowseActivity.class,
				new Intent().putStringArrayListExtra("datas", plain).putExtra("position", 0));
		noExtension.findViewById(R.id.iv_brows_image_download).performClick();
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_view_listview)).performItemClick(null, 0, 0);
		// With no extension in the address, the saved name does not end in .png.
		waitFor(() -> lastToast() != null && lastToast().startsWith(savedTo + StoragePaths.dcimDir) && !lastToast().endsWith(".png"));

		ArrayList<String> missing = new ArrayList<String>();
		missing.add("http://127.0.0.1:9/none.png");
		ImageBrowseActivity broken = start(ImageBrowseActivity.class,
				new Intent().putStringArrayListExtra("datas", missing).putExtra("position", 0));
		broken.findViewById(R.id.iv_brows_image_download).performClick();
		ListView brokenOptions = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_view_listview);
		brokenOptions.performItemClick(null, 0, 0);
		// The image cannot be fetched from this address, and the failure shows as the not-found
		// toast.
		waitFor(() -> broken.getString(R.string.hint_save_image_not_found).equals(lastToast()));
	}

	@Test
	public void quantityFieldSetsHowManyAreAdded() {
		// Logged in before the screen opens, so adding goes straight to the server.
		registerAndLogin("13800770013", "secret1");
		GoodsDetailActivity detail = openFromHome();
		View quantity = detail.findViewById(R.id.goods_detail_quantity);
		quantity.findViewById(R.id.increase).performClick();
		quantity.findViewById(R.id.increase).performClick();
		quantity.findViewById(R.id.decrease).performClick();
		// 1 + 1 + 1 − 1 = 2.
		assertEquals("2", text(quantity, R.id.number));
		detail.findViewById(R.id.goods_detail_add_cart_button).performClick();
		waitFor(() -> detail.getString(R.string.activity_add_cart_success).equals(lastPopup()));
		// The server cart was empty, so the field's value is the whole quantity.
		assertEquals(2, cartQuantity("1"));
	}

	@Test
	public void addToCartNeedsALoginThenAddsOne() {
		GoodsDetailActivity detail = openFromHome();
		detail.findViewById(R.id.goods_detail_add_cart_button).performClick();
		// Without a user, adding opens the login screen and changes nothing.
		assertEquals(LoginActivity.class.getName(), nextStarted(detail).getComponent().getClassName());

		registerAndLogin("13800770014", "secret1");
		// The same screen now adds the default quantity of 1.
		detail.findViewById(R.id.goods_detail_add_cart_button).performClick();
		waitFor(() -> detail.getString(R.string.activity_add_cart_success).equals(lastPopup()));
		assertEquals(1, cartQuantity("1"));
	}

	@Test
	public void buyNowAddsAndOpensTheCartTab() {
		registerAndLogin("13800770015", "secret1");
		GoodsDetailActivity detail = openFromHome();
		detail.findViewById(R.id.goods_detail_buy_button).performClick();
		// Buy now adds the goods and then finishes the detail screen.
		waitFor(detail::isFinishing);
		assertEquals(1, cartQuantity("1"));
		Intent intent = nextStarted(detail);
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		MainActivity main = start(MainActivity.class, intent);
		// The intent it started opens MainActivity on the cart tab.
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof CartFragment);
	}

	@Test
	public void shareOpensTheDialogAndReportsThePlatformsResult() {
		GoodsDetailActivity detail = openFromHome();
		// goods_detail_favorite_button opens the share dialog.
		detail.findViewById(R.id.goods_detail_favorite_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		GridView grid = (GridView) dialog.findViewById(R.id.share_dialog_gridview);
		assertEquals(4, grid.getAdapter().getCount());
		// Choosing the first platform closes the dialog and toasts the sharing text at once.
		grid.performItemClick(null, 0, 0);
		assertTrue(!dialog.isShowing());
		assertEquals(detail.getString(R.string.sharing), lastToast());
		String done = detail.getString(R.string.share_completed, "QQ", detail.getString(R.string.action_sharing));
		// The completion toast names that platform and the sharing action.
		waitFor(() -> done.equals(lastToast()));
	}
}
