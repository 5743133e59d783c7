/*
 * Exercises ShippingAddressActivity and AddAddressActivity against the server that UserAddressApi
 * reaches. Addresses are created and read there directly, the screens are driven by clicks and
 * typing, and results are checked on screen, in returned intents and back on the server. Helpers
 * reach into the pull-to-refresh list, its rows and their default checkboxes, the latest popup
 * window and the three-wheel region picker. Each test registers a fresh phone number before
 * touching addresses, and the add test expects such an account's list to start empty.
 */
package com.dortevel.daojia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dortevel.daojia.activity.AddAddressActivity;
import com.dortevel.daojia.activity.ShippingAddressActivity;
import com.dortevel.daojia.api.UserAddressApi;
import com.dortevel.daojia.base.AddressBean;
import com.dortevel.daojia.widget.pullview.PullToRefreshListView;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The address list, picking, adding, editing, deleting and the region picker. */
public class AddressTest extends AppTestBase {

	/**
	 * Creates an address straight on the server and returns the server's copy, whose id later
	 * checks compare against.
	 */
	private static AddressBean addOnServer(String name, String cityId) {
		AddressBean address = new AddressBean();
		address.setReceiverName(name);
		address.setReceiverMobile("13912345678");
		address.setCityId(cityId);
		address.setAddress("1 Road");
		// Sent as not default, yet the list test expects the first address on an account to come
		// back as the default.
		address.setIsDefault("0");
		return (AddressBean) new UserAddressApi().addAddress(address).getObject();
	}

	@SuppressWarnings("unchecked")
	private static ArrayList<AddressBean> onServer() {
		return (ArrayList<AddressBean>) new UserAddressApi().getAddressList().getObject();
	}

	/**
	 * The address list is the ListView inside a PullToRefreshListView, reached through
	 * getRefreshableView.
	 */
	private static ListView list(Activity screen) {
		return (ListView) ((PullToRefreshListView) screen.findViewById(R.id.address_list)).getRefreshableView();
	}

	private static ShippingAddressActivity openList(Intent intent, int rows) {
		ShippingAddressActivity screen = start(ShippingAddressActivity.class, intent);
		// Waits for an exact number of row views, so the adapter has filled and the list has laid
		// them out before rows are read.
		waitFor(() -> list(screen).getChildCount() == rows);
		return screen;
	}

	private static CheckBox tick(Activity screen, int row) {
		// row is a position among the visible child views, not an adapter position, so after
		// scrolling it can point at a different address.
		return (CheckBox) list(screen).getChildAt(row).findViewById(R.id.set_default_address_checkbox);
	}

	private static String shown(Activity screen, int id) {
		// Searches from the decor view so a text anywhere in the window is found.
		return text(screen.getWindow().getDecorView(), id);
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private static PopupWindow latestPopup() {
		// Robolectric keeps the most recently shown PopupWindow on the application's shadow.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private static View titleButton(Activity screen) {
		return screen.findViewById(R.id.title_right);
	}

	/** Drags the wheel up by one of its five rows, onto the next item. */
	private static void turn(View popup, int wheel) {
		// the host lays out no popup window, so its content is laid out here
		popup.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
		popup.layout(0, 0, 480, popup.getMeasuredHeight());
		View view = popup.findViewById(wheel);
		// WheelView is always five rows tall, so a fifth of its height is one row.
		float row = view.getHeight() / 5f;
		// Down at the top of row 3, then a move to one pixel above row 2: a drag of row + 1 px,
		// which WheelView's truncating division turns into exactly one step, the extra pixel
		// keeping it at one despite float rounding of the row height.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 3 * row, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 2 * row - 1, 0));
		// WheelView ignores UP; it only ends the gesture.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 2 * row - 1, 0));
	}

	/** Opens the region picker and confirms it until all three levels have loaded. */
	private static void pickFirstRegion(Activity screen) {
		View region = screen.findViewById(R.id.text_region);
		// Each pass reopens the picker and confirms; the loop stops once the text names a
		// province, a city and a district, all the first of their lists.
		waitFor(() -> {
			region.performClick();
			latestPopup().getContentView().findViewById(R.id.bottom_popupwindow_over).performClick();
			return shown(screen, R.id.text_region).equals("Guangdong Guangzhou Yuexiu");
		});
	}

	/** Opens the edit screen as the list's row tap does, once the form holds the server's address. */
	private static AddAddressActivity openEdit(String name) {
		ShippingAddressActivity screen = openList(new Intent(), 1);
		// Outside pick mode a row tap starts the edit screen, and that intent is then used to
		// start a real AddAddressActivity.
		list(screen).getChildAt(0).performClick();
		AddAddressActivity edit = start(AddAddressActivity.class, nextStarted(screen));
		// Waits on the region text as well as the name, so the whole form is filled before
		// anything is read.
		waitFor(() -> shown(edit, R.id.edit_name).equals(name) && shown(edit, R.id.text_region).length() > 0);
		settle();
		return edit;
	}

	/** Waits for the screen to close and checks that it went back to the list. */
	private static void waitForList(Activity screen) {
		// Polled until the screen has called finish.
		waitFor(screen::isFinishing);
		// Finishing is not enough: the screen must also have started the list again.
		assertEquals(ShippingAddressActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
	}

	@Test
	public void listShowsEachAddressWithTheDefaultTicked() {
		registerAndLogin("13800051001", "secret1");
		addOnServer("Ann", "440106");
		addOnServer("Bob", "330205");
		ShippingAddressActivity screen = openList(new Intent(), 2);
		View first = list(screen).getChildAt(0);
		assertEquals("Ann", text(first, R.id.receiver_name));
		assertEquals("13912345678", text(first, R.id.receiver_phone));
		// Rows show province, city and district names ahead of the street.
		assertEquals("Guangdong Guangzhou Tianhe 1 Road", text(first, R.id.receiver_address));
		assertEquals("Zhejiang Ningbo Jiangbei 1 Road", text(list(screen).getChildAt(1), R.id.receiver_address));
		// Only the first address is ticked, though both were created as not default.
		assertTrue(tick(screen, 0).isChecked());
		assertFalse(tick(screen, 1).isChecked());
	}

	@Test
	public void tickingARowMakesItTheOnlyDefault() {
		registerAndLogin("13800051002", "secret1");
		addOnServer("Ann", "440106");
		AddressBean bob = addOnServer("Bob", "330205");
		ShippingAddressActivity screen = openList(new Intent(), 2);
		// performClick on a CheckBox toggles it and runs its listener, as a tap would.
		tick(screen, 1).performClick();
		// Polls the server until row 1 is the default, then checks it is Bob and that Ann has lost
		// the flag; server order is taken to be creation order.
		waitFor(() -> "1".equals(onServer().get(1).getIsDefault()));
		assertEquals(bob.getId(), onServer().get(1).getId());
		assertEquals("0", onServer().get(0).getIsDefault());
		// Lets the list redraw before its checkboxes are read again.
		settle();
		assertFalse(tick(screen, 0).isChecked());
		assertTrue(tick(screen, 1).isChecked());
	}

	@Test
	public void scrollingDownAndBackKeepsTheDefault() {
		registerAndLogin("13800051009", "secret1");
		for (int i = 0; i < 12; i++) {
			addOnServer("Ann" + i, "440106");
		}
		ShippingAddressActivity screen = start(ShippingAddressActivity.class, new Intent());
		ListView list = list(screen);
		waitFor(() -> list.getChildCount() > 0);
		// Fewer row views than addresses means the list must reuse rows while scrolling.
		assertTrue(list.getChildCount() < 12);
		// the rows that leave the screen are reused for the ones that come in, the default's too
		list.scrollListBy(5000);
		list.scrollListBy(-5000);
		settle();
		// Scrolling must change nothing on the server: the first address stays default and the
		// other eleven stay not default.
		ArrayList<AddressBean> saved = onServer();
		assertEquals("1", saved.get(0).getIsDefault());
		for (AddressBean other : saved.subList(1, 12)) {
			assertEquals("0", other.getIsDefault());
		}
		assertTrue(tick(screen, 0).isChecked());
	}

	@Test
	public void pickModeReturnsTheTappedAddressToTheOrder() {
		registerAndLogin("13800051003", "secret1");
		AddressBean ann = addOnServer("Ann", "440106");
		// the bundle ConfirmOrderAddressClickListener sends
		Bundle bundle = new Bundle();
		// The for_result flag puts the list in pick mode.
		bundle.putBoolean(RuntimeEnvironment.getApplication().getString(R.string.for_result), true);
		ShippingAddressActivity screen = openList(new Intent().putExtras(bundle), 1);
		list(screen).getChildAt(0).performClick();
		settle();
		// In pick mode a row tap returns RESULT_OK with the address as a Serializable under
		// arg_bean and closes the list.
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		AddressBean picked = (AddressBean) shadowOf(screen).getResultIntent()
				.getSerializableExtra(screen.getString(R.string.arg_bean));
		assertEquals(ann.getId(), picked.getId());
		assertEquals("Ann", picked.getReceiverName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void addChecksEachEmptyFieldThenCreatesTheAddress() {
		registerAndLogin("13800051004", "secret1");
		ShippingAddressActivity screen = openList(new Intent(), 0);
		screen.findViewById(R.id.add_address_button).performClick();
		// created only: the region levels' replies wait on the main looper, so the region is unset
		ActivityController<AddAddressActivity> controller = Robolectric.buildActivity(AddAddressActivity.class,
				nextStarted(screen)).create();
		// Each save with the next field empty shows that field's hint as a toast, checked in form
		// order: name, mobile, region, detail.
		AddAddressActivity add = controller.get();
		titleButton(add).performClick();
		assertEquals(add.getString(R.string.hint_input_name), lastToast());
		type(add, R.id.edit_name, "Cat");
		titleButton(add).performClick();
		assertEquals(add.getString(R.string.hint_input_mobile), lastToast());
		type(add, R.id.edit_phone, "13700001111");
		titleButton(add).performClick();
		assertEquals(add.getString(R.string.hint_input_region), lastToast());
		// Only now does the rest of the lifecycle run, letting the region lists load so a region
		// can be picked.
		controller.start().postCreate(null).resume().visible();
		pickFirstRegion(add);
		titleButton(add).performClick();
		assertEquals(add.getString(R.string.hint_input_detail), lastToast());
		type(add, R.id.edit_detail, "2 Street");
		titleButton(add).performClick();
		waitForList(add);
		AddressBean saved = onServer().get(0);
		assertEquals("Cat", saved.getReceiverName());
		assertEquals("13700001111", saved.getReceiverMobile());
		assertEquals("2 Street", saved.getAddress());
		// The success notice appears as a popup, read by lastPopup.
		assertEquals("Address saved", lastPopup());
	}

	@Test
	public void addFromTheOrderReturnsTheNewAddress() {
		registerAndLogin("13800051005", "secret1");
		// the bundle ConfirmOrderAddAddressListener sends
		Bundle bundle = new Bundle();
		// from_activity marks an add started from the order screen, which hands the new address
		// back instead of reopening the list.
		bundle.putBoolean(RuntimeEnvironment.getApplication().getString(R.string.from_activity), true);
		AddAddressActivity add = start(AddAddressActivity.class, new Intent().putExtras(bundle));
		type(add, R.id.edit_name, "Dan");
		type(add, R.id.edit_phone, "13700002222");
		pickFirstRegion(add);
		type(add, R.id.edit_detail, "3 Lane");
		titleButton(add).performClick();
		waitFor(add::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
		AddressBean returned = (AddressBean) shadowOf(add).getResultIntent()
				.getSerializableExtra(add.getString(R.string.arg_bean));
		// The returned id has to match the server's, so the address was saved before being handed
		// back.
		assertEquals(onServer().get(0).getId(), returned.getId());
		assertEquals("Dan", returned.getReceiverName());
	}

	@Test
	public void editFillsFromTheServerAndSavesThere() {
		registerAndLogin("13800051006", "secret1");
		addOnServer("Eve", "440106");
		AddAddressActivity edit = openEdit("Eve");
		assertEquals("13912345678", shown(edit, R.id.edit_phone));
		// The form is filled from the server, with region names for the stored city id; default is
		// ticked because this is the account's only address.
		assertEquals("Guangdong Guangzhou Tianhe", shown(edit, R.id.text_region));
		assertEquals("1 Road", shown(edit, R.id.edit_detail));
		assertTrue(((CheckBox) edit.findViewById(R.id.check_default)).isChecked());
		type(edit, R.id.edit_name, "Eva");
		titleButton(edit).performClick();
		waitForList(edit);
		assertEquals("Eva", onServer().get(0).getReceiverName());
		// Renaming leaves the stored city id unchanged.
		assertEquals("440106", onServer().get(0).getCityId());
		assertEquals("Address saved", lastPopup());
	}

	@Test
	public void deleteAsksThenRemovesTheAddress() {
		registerAndLogin("13800051007", "secret1");
		addOnServer("Fay", "440106");
		AddAddressActivity edit = openEdit("Fay");
		edit.findViewById(R.id.text_delete).performClick();
		PopupWindow confirm = latestPopup();
		assertTrue(confirm.isShowing());
		// The delete confirmation's title uses the hint_choose_region string.
		assertEquals(edit.getString(R.string.hint_choose_region), text(confirm.getContentView(), R.id.text_title));
		confirm.getContentView().findViewById(R.id.text_confirm).performClick();
		waitForList(edit);
		assertTrue(onServer().isEmpty());
		assertEquals("Address deleted", lastPopup());
	}

	@Test
	public void regionPickerFillsTheRegionFromTheCityLists() {
		registerAndLogin("13800051008", "secret1");
		AddAddressActivity add = start(AddAddressActivity.class, new Intent());
		pickFirstRegion(add);
		add.findViewById(R.id.text_region).performClick();
		View popup = latestPopup().getContentView();
		View confirm = popup.findViewById(R.id.bottom_popupwindow_over);
		// Moving the province wheel resets city and district to the first ones of the new
		// province.
		turn(popup, R.id.view_wheel_province);
		// Confirm is clicked repeatedly until the new province's lower levels have loaded and the
		// text changes.
		waitFor(() -> {
			confirm.performClick();
			return shown(add, R.id.text_region).equals("Zhejiang Hangzhou Shangcheng");
		});
		turn(popup, R.id.view_wheel_city);
		waitFor(() -> {
			confirm.performClick();
			return shown(add, R.id.text_region).equals("Zhejiang Ningbo Haishu");
		});
		// The district list of this city is already loaded, so a single confirm is enough.
		turn(popup, R.id.view_wheel_region);
		confirm.performClick();
		assertEquals("Zhejiang Ningbo Jiangbei", shown(add, R.id.text_region));
		type(add, R.id.edit_name, "Gus");
		type(add, R.id.edit_phone, "13700003333");
		type(add, R.id.edit_detail, "4 Alley");
		titleButton(add).performClick();
		waitFor(() -> onServer().size() == 1);
		// The saved cityId is the same one addOnServer uses for the address shown as Zhejiang
		// Ningbo Jiangbei in the list test.
		assertEquals("330205", onServer().get(0).getCityId());
	}
}
