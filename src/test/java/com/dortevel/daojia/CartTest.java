/*
 * Checks the cart tab of MainActivity against real server carts. Each test registers its own phone
 * number, so it starts with an empty cart, and then fills that cart through ShopApi before the
 * screen opens. Totals and the count on the submit button come back from the server after each
 * tick or quantity change, so assertions wait on the labels rather than reading them at once.
 * Pull-to-refresh is driven by synthetic touch events. Rows are found by visible child index.
 */
package com.dortevel.daojia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dortevel.daojia.activity.ConfirmOrderActivity;
import com.dortevel.daojia.activity.GoodsDetailActivity;
import com.dortevel.daojia.activity.MainActivity;
import com.dortevel.daojia.api.ShopApi;
import com.dortevel.daojia.base.CartGoodsBean;
import com.dortevel.daojia.fragment.HomeFragment;
import com.dortevel.daojia.widget.QuantityEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The cart tab on the stand-in server. */
public class CartTest extends AppTestBase {

	/** Logs a new user in, fills the server cart with goods id → quantity pairs, opens the cart tab. */
	private static MainActivity openCart(String phone, String... goods) {
		// Must come first: addToCart and the cart screen both act for the current user set here.
		registerAndLogin(phone, "secret1");
		// Arguments are read in pairs, goods id then quantity. An odd count would index past the
		// end of the array at goods[i + 1].
		for (int i = 0; i < goods.length; i += 2) {
			new ShopApi().addToCart(goods[i], goods[i + 1]);
		}
		MainActivity main = start(MainActivity.class, new Intent()
				.putExtra(RuntimeEnvironment.getApplication().getString(R.string.current_index), 1));
		// One row per pair is expected, e.g. ("1", "2", "3", "1") waits for 2 rows.
		waitFor(() -> list(main).getAdapter().getCount() == goods.length / 2);
		// Lets the cache and server loads of the list both finish before rows are touched.
		settle();
		return main;
	}

	private static AbsListView list(Activity a) {
		return (AbsListView) a.findViewById(R.id.cart_listView);
	}

	private static View row(Activity a, int i) {
		// Gives a visible child, not an adapter position. This matches the row order only while
		// the list is scrolled to the top.
		return list(a).getChildAt(i);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void waitForLabels(Activity a, String price, String count) {
		waitFor(() -> text(a, R.id.cart_totalPriceText).equals(price) && text(a, R.id.cart_submitBtn).equals(count));
	}

	@SuppressWarnings("unchecked")
	private static List<CartGoodsBean> serverCart() {
		return (ArrayList<CartGoodsBean>) new ShopApi().getCartList().getObject();
	}

	private static void drag(View v, int action, float y) {
		long now = SystemClock.uptimeMillis();
		// The touch is at x = 100 and y = the given position, with no pointer metadata beyond
		// that.
		MotionEvent e = MotionEvent.obtain(now, now, action, 100, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	@Test
	public void cartShowsTheServerRowsAndPullDownReloadsThem() {
		MainActivity main = openCart("13855500001", "1", "2");
		assertEquals("Fuji Apples", ((TextView) row(main, 0).findViewById(R.id.txt_name)).getText().toString());
		assertEquals("2", ((QuantityEditText) row(main, 0).findViewById(R.id.view_quantity)).getText());
		assertEquals(View.VISIBLE, main.findViewById(R.id.cart_contentLayout).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.cart_emptyLayout).getVisibility());
		waitForLabels(main, "¥0.00", "Go(0)");
		// Nothing is ticked after loading, so the server reports a zero total and submit stays
		// disabled.
		assertFalse(main.findViewById(R.id.cart_submitBtn).isEnabled());

		// Added on the server behind the screen's back, so only the pull below can make the row
		// appear.
		new ShopApi().addToCart("3", "1");
		View refresh = main.findViewById(R.id.cart_listRefreshView);
		// Down at y 10, two moves out to 1200, then release, so the refresh view sees a growing
		// pull before it is let go.
		drag(refresh, MotionEvent.ACTION_DOWN, 10);
		drag(refresh, MotionEvent.ACTION_MOVE, 400);
		drag(refresh, MotionEvent.ACTION_MOVE, 1200);
		drag(refresh, MotionEvent.ACTION_UP, 1200);
		waitFor(() -> list(main).getAdapter().getCount() == 2);
		assertEquals("Free-range Eggs", ((TextView) row(main, 1).findViewById(R.id.txt_name)).getText().toString());
	}

	@Test
	public void loggedOutAndEmptyCartsShowTheEmptyViewAndTheCacheStandsInForTheServer() {
		// No user has been registered in this test, so the tab shows the empty layout.
		MainActivity out = start(MainActivity.class, new Intent()
				.putExtra(RuntimeEnvironment.getApplication().getString(R.string.current_index), 1));
		assertEquals(View.VISIBLE, out.findViewById(R.id.cart_emptyLayout).getVisibility());
		assertEquals(View.GONE, out.findViewById(R.id.cart_contentLayout).getVisibility());

		MainActivity empty = openCart("13855500002");
		waitFor(() -> empty.findViewById(R.id.cart_emptyLayout).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, empty.findViewById(R.id.cart_listView).getVisibility());

		// The server's list was cached under the user's token; with the server gone the cache shows.
		new ShopApi().addToCart("4", "1");
		// This fetch goes through ShopApi after the add. The one-row list is therefore the latest
		// the app has loaded, and it is what the offline screen is expected to show.
		assertEquals(1, serverCart().size());
		String address = System.getProperty("daojia.server");
		// Requests to this address fail, so the screen can show only cached data.
		System.setProperty("daojia.server", "http://127.0.0.1:1");
		try {
			MainActivity cached = start(MainActivity.class, new Intent()
					.putExtra(RuntimeEnvironment.getApplication().getString(R.string.current_index), 1));
			// The toast reports the failed server load; the single row comes from the cache.
			waitFor(() -> list(cached).getAdapter().getCount() == 1 && lastToast() != null);
			assertEquals("Jasmine Rice", ((TextView) row(cached, 0).findViewById(R.id.txt_name)).getText().toString());
		} finally {
			// Restored so that later tests reach the real server again.
			System.setProperty("daojia.server", address);
		}
	}

	@Test
	public void guessYouLikeFillsTheGridAndACellOpensTheGoods() {
		// Fresh Milk has the most comments, but is in the cart, so Free-range Eggs leads the grid.
		MainActivity main = openCart("13855500003", "2", "1");
		AbsListView grid = (AbsListView) main.findViewById(R.id.cart_gridView);
		waitFor(() -> grid.getAdapter().getCount() == 4);
		View cell = grid.getChildAt(0);
		assertEquals("Free-range Eggs", ((TextView) cell.findViewById(R.id.receiver_name)).getText().toString());
		cell.performClick();
		Intent detail = nextStarted(main);
		assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The extra carries the goods id ("3"), not a cart row id.
		assertEquals("3", detail.getStringExtra(main.getString(R.string.intent_key_id)));
	}

	@Test
	public void tickingRowsAndSelectAllAskTheServerForTheTotals() {
		// Apples 2 × 12.50 = 25.00 and Eggs 1 × 18.00, as the select-all total of 43.00 shows.
		MainActivity main = openCart("13855500004", "1", "2", "3", "1");
		CheckBox first = (CheckBox) row(main, 0).findViewById(R.id.cbox_select);
		first.performClick();
		// The count label sums quantities, not rows: one ticked row of quantity 2 gives Go(2).
		waitForLabels(main, "¥25.00", "Go(2)");
		assertTrue(main.findViewById(R.id.cart_submitBtn).isEnabled());
		first.performClick();
		waitForLabels(main, "¥0.00", "Go(0)");
		// Unticking changes only the totals; the row stays in the list.
		assertEquals(2, list(main).getAdapter().getCount());

		main.findViewById(R.id.cart_selectAllLayout).performClick();
		// Select all ticks every row: 25.00 + 18.00 = 43.00 and 2 + 1 = Go(3).
		waitForLabels(main, "¥43.00", "Go(3)");
		assertTrue(((CheckBox) row(main, 1).findViewById(R.id.cbox_select)).isChecked());
		assertTrue(((CheckBox) main.findViewById(R.id.cart_selectAllBox)).isChecked());
		main.findViewById(R.id.cart_selectAllLayout).performClick();
		waitForLabels(main, "¥0.00", "Go(0)");
		assertFalse(((CheckBox) row(main, 0).findViewById(R.id.cbox_select)).isChecked());
	}

	@Test
	public void quantityStepperEditsTheServerCartWithinItsBounds() {
		MainActivity main = openCart("13855500005", "1", "1");
		((CheckBox) row(main, 0).findViewById(R.id.cbox_select)).performClick();
		// One ticked row of quantity 1 gives the unit price, 12.50.
		waitForLabels(main, "¥12.50", "Go(1)");
		QuantityEditText quantity = (QuantityEditText) row(main, 0).findViewById(R.id.view_quantity);
		quantity.findViewById(R.id.increase).performClick();
		waitForLabels(main, "¥25.00", "Go(2)");
		assertEquals("2", quantity.getText());
		// The stepper writes the new quantity to the server cart, not only to the field.
		assertEquals("2", serverCart().get(0).getQuantity());

		// At the lower bound minus stays at 1; at the upper bound plus stays at 999.
		quantity.findViewById(R.id.decrease).performClick();
		quantity.findViewById(R.id.decrease).performClick();
		waitForLabels(main, "¥12.50", "Go(1)");
		assertEquals("1", quantity.getText());
		assertEquals("1", serverCart().get(0).getQuantity());
		// setText alone only changes the field. The label below changes once the next increase
		// click sends the value to the server.
		quantity.setText("999");
		quantity.findViewById(R.id.increase).performClick();
		// Plus does not go past 999, and 999 × 12.50 = 12487.50.
		waitForLabels(main, "¥12487.50", "Go(999)");
		assertEquals("999", serverCart().get(0).getQuantity());
		quantity.setText("1200");
		// A typed value above the bound is clamped in the field itself.
		assertEquals("999", quantity.getText());
	}

	@Test
	public void editModeDeleteRemovesTheRowFromTheServerAndTheList() {
		MainActivity main = openCart("13855500006", "1", "1", "5", "2");
		View title = main.findViewById(R.id.cart_titleView);
		View edit = title.findViewById(R.id.title_right);
		View delete = row(main, 0).findViewById(R.id.view_delete);
		assertEquals(View.GONE, delete.getVisibility());
		// The title's right button toggles edit mode. settle lets the list redraw its rows before
		// they are checked.
		edit.performClick();
		settle();
		assertEquals(main.getString(R.string.finish), ((TextView) title.findViewById(R.id.title_rightText)).getText().toString());
		assertEquals(View.VISIBLE, row(main, 0).findViewById(R.id.view_delete).getVisibility());
		assertEquals(View.GONE, row(main, 0).findViewById(R.id.cbox_select).getVisibility());
		// Select all is disabled while delete buttons replace the tick boxes.
		assertFalse(main.findViewById(R.id.cart_selectAllLayout).isEnabled());

		row(main, 0).findViewById(R.id.view_delete).performClick();
		waitFor(() -> list(main).getAdapter().getCount() == 1);
		// Nothing was ticked, so the server answers no totals and its message pops up.
		assertEquals("Removed from cart", lastPopup());
		// Row 0 held goods 1, so only goods 5 remains on the server.
		assertEquals("5", serverCart().get(0).getGoodsId());
		assertEquals(1, serverCart().size());

		edit.performClick();
		settle();
		// A second press leaves edit mode and restores the label, the tick boxes and select all.
		assertEquals(main.getString(R.string.cart_rightEdit), ((TextView) title.findViewById(R.id.title_rightText)).getText().toString());
		assertEquals(View.VISIBLE, row(main, 0).findViewById(R.id.cbox_select).getVisibility());
		assertTrue(main.findViewById(R.id.cart_selectAllLayout).isEnabled());

		// Deleting the last row swaps the list for the empty view.
		edit.performClick();
		settle();
		row(main, 0).findViewById(R.id.view_delete).performClick();
		waitFor(() -> main.findViewById(R.id.cart_emptyLayout).getVisibility() == View.VISIBLE);
		assertTrue(serverCart().isEmpty());
	}

	@Test
	public void goShoppingSwitchesTheMainScreenToTheHomeTab() {
		MainActivity main = openCart("13855500007");
		// Switches away to the me tab and back through the bottom radio buttons before pressing
		// go-shopping.
		main.findViewById(R.id.rb_main_me).performClick();
		main.findViewById(R.id.rb_main_shopping_cart).performClick();
		main.findViewById(R.id.cart_shopBtn).performClick();
		settle();
		assertTrue(shownTab(main) instanceof HomeFragment);
	}

	@Test
	public void settleOpensConfirmOrderWithTheChosenCartIdsOnly() {
		MainActivity main = openCart("13855500008", "1", "1", "6", "1");
		main.findViewById(R.id.cart_submitBtn).performClick();
		// With nothing ticked, submit starts no activity.
		assertNull(nextStarted(main));

		((CheckBox) row(main, 1).findViewById(R.id.cbox_select)).performClick();
		// Row 1 is goods 6, at 58.00 for quantity 1.
		waitForLabels(main, "¥58.00", "Go(1)");
		main.findViewById(R.id.cart_submitBtn).performClick();
		Intent confirm = nextStarted(main);
		assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
		// The extra lists server cart row ids for the ticked rows only, not goods ids.
		assertEquals(Arrays.asList(serverCart().get(1).getId()),
				confirm.getStringArrayListExtra(main.getString(R.string.arg_cart_list)));
	}

	@Test
	public void ticksTotalsAndSettleIdsStayInStepThroughQuantityDeleteAndReload() {
		MainActivity main = openCart("13855500009", "1", "1", "3", "1", "7", "1", "9", "1");
		// Kept from before any deletion, so its indexes still name the original four rows after
		// row 0 is removed.
		List<CartGoodsBean> cart = serverCart();
		View edit = main.findViewById(R.id.cart_titleView).findViewById(R.id.title_right);
		((CheckBox) row(main, 0).findViewById(R.id.cbox_select)).performClick();
		((CheckBox) row(main, 2).findViewById(R.id.cbox_select)).performClick();
		waitForLabels(main, "¥38.50", "Go(2)");
		// The server totals both ticked rows: Apples 12.50 + Tea 2 × 26.00.
		row(main, 2).findViewById(R.id.increase).performClick();
		// The ticked total becomes 12.50 + 2 × 26.00 = 64.50, and the count 1 + 2 = 3.
		waitForLabels(main, "¥64.50", "Go(3)");

		edit.performClick();
		settle();
		row(main, 0).findViewById(R.id.view_delete).performClick();
		waitFor(() -> list(main).getAdapter().getCount() == 3);
		settle();
		// After Apples is deleted, only Tea at 2 × 26.00 = 52.00 is still ticked.
		assertEquals("¥52.00", text(main, R.id.cart_totalPriceText));
		edit.performClick();
		settle();
		// The rows drawn again show the tick that the selection holds.
		assertTrue(((CheckBox) row(main, 1).findViewById(R.id.cbox_select)).isChecked());
		main.findViewById(R.id.cart_submitBtn).performClick();
		// cart.get(2) is Tea's row from the original order.
		assertEquals(Arrays.asList(cart.get(2).getId()),
				nextStarted(main).getStringArrayListExtra(main.getString(R.string.arg_cart_list)));

		View refresh = main.findViewById(R.id.cart_listRefreshView);
		drag(refresh, MotionEvent.ACTION_DOWN, 10);
		drag(refresh, MotionEvent.ACTION_MOVE, 400);
		drag(refresh, MotionEvent.ACTION_MOVE, 1200);
		drag(refresh, MotionEvent.ACTION_UP, 1200);
		// A reload clears the selection, so the totals fall back to zero.
		waitForLabels(main, "¥0.00", "Go(0)");
		settle();
		((CheckBox) row(main, 2).findViewById(R.id.cbox_select)).performClick();
		// Row 2 is now the fourth original row (goods 9, 12.00), so its id is cart.get(3).
		waitForLabels(main, "¥12.00", "Go(1)");
		main.findViewById(R.id.cart_submitBtn).performClick();
		assertEquals(Arrays.asList(cart.get(3).getId()),
				nextStarted(main).getStringArrayListExtra(main.getString(R.string.arg_cart_list)));
	}
}
