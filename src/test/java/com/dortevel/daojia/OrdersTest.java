/*
 * Exercises the order screens against the server: the tabbed order list, the order detail and its
 * actions, and the sale-return form with its success screen. login registers a user and keeps the
 * id of a new address. order then builds each order through the app's own APIs: it fills the cart,
 * creates the order, and depending on the status asked, posts a payment notice, ships it through
 * the server helper and confirms receipt, so each test starts at the status it needs. Screens are
 * driven with clicks and synthetic drags, and every change is then read back on the server through
 * OrderApi or ShopApi.
 */
package com.dortevel.daojia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dortevel.daojia.activity.ConfirmOrderActivity;
import com.dortevel.daojia.activity.MainActivity;
import com.dortevel.daojia.activity.MyOrdersActivity;
import com.dortevel.daojia.activity.OrderDetailActivity;
import com.dortevel.daojia.activity.SaleReturnActivity;
import com.dortevel.daojia.activity.SaleReturnSuccessActivity;
import com.dortevel.daojia.adapter.FragmentListAdapter;
import com.dortevel.daojia.api.OrderApi;
import com.dortevel.daojia.api.ShopApi;
import com.dortevel.daojia.api.UserAddressApi;
import com.dortevel.daojia.api.UserApi;
import com.dortevel.daojia.base.AddressBean;
import com.dortevel.daojia.base.CartGoodsBean;
import com.dortevel.daojia.base.OrderBean;
import com.dortevel.daojia.widget.pullview.PullToRefreshBase;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** My orders, the order detail and its actions, sale return. */
public class OrdersTest extends AppTestBase {

	/**
	 * Set by login and read by order, so login must run first in each test.
	 */
	private String addressId;
	/**
	 * Static and replaced by each openOrders call, so it holds only the latest list screen, which
	 * a test can pause and resume.
	 */
	private static ActivityController<MyOrdersActivity> orders;

	/** Logs a new user in with an address; orders are then made through the app's APIs. */
	private void login(String phone) {
		registerAndLogin(phone, "secret1");
		AddressBean address = new AddressBean();
		address.setReceiverName("Ann");
		address.setReceiverMobile("13912345678");
		address.setCityId("440106");
		address.setAddress("1 Road");
		address.setIsDefault("1");
		// getObject is taken as the stored address with its server id, which order passes when
		// creating orders.
		addressId = ((AddressBean) new UserAddressApi().addAddress(address).getObject()).getId();
	}

	/** A new order of two of goods 1 (with the user's points), moved on to the status asked (10, 20, 30 or 40). */
	@SuppressWarnings("unchecked")
	private String order(int status) throws Exception {
		// Two of goods 1 go into the server cart; the detail test expects x2 from this.
		new ShopApi().addToCart("1", "2");
		ArrayList<String> ids = new ArrayList<>();
		// Every current cart row id is collected, so the order covers the whole cart.
		for (CartGoodsBean row : (ArrayList<CartGoodsBean>) new ShopApi().getCartList().getObject()) {
			ids.add(row.getId());
		}
		// createOrder answers with a JSON string whose id field is the new order's id.
		String id = new JSONObject((String) new OrderApi().createOrder(addressId, "1", ids).getObject()).getString("id");
		if (status >= 20) {
			// Payment comes as a form-encoded POST to the server's notify endpoint, keyed by order
			// number rather than id; anything but 200 fails the test here.
			HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "/notify/pay").openConnection();
			http.setDoOutput(true);
			try (OutputStream out = http.getOutputStream()) {
				out.write(("order_no=" + info(id).getOrderNo() + "&payment=alipay").getBytes("UTF-8"));
			}
			assertEquals(200, http.getResponseCode());
		}
		if (status >= 30) {
			// Shipping goes through the server helper, then receipt through the app's own API.
			server.shipOrder(id);
		}
		if (status >= 40) {
			new OrderApi().confirmReceive(id);
		}
		return id;
	}

	private static OrderBean info(String id) {
		return (OrderBean) new OrderApi().getOrderInfo(id).getObject();
	}

	private static Intent detailIntent(String id) {
		Intent intent = new Intent();
		intent.putExtra(RuntimeEnvironment.getApplication().getString(R.string.orderId), id);
		return intent;
	}

	private static OrderDetailActivity openDetail(String id) {
		OrderDetailActivity screen = start(OrderDetailActivity.class, detailIntent(id));
		// The wait ends once order_id shows text, so callers see a loaded screen.
		waitFor(() -> !text(screen.getWindow().getDecorView(), R.id.order_id).isEmpty());
		return screen;
	}

	private static MyOrdersActivity openOrders(int rowsOnFirstPage) {
		// Built with buildActivity and kept in orders, unlike start, so the lifecycle can later be
		// paused and resumed.
		orders = Robolectric.buildActivity(MyOrdersActivity.class, new Intent()).setup();
		MyOrdersActivity screen = orders.get();
		// Ready means all five status tabs, the expected row count on the All page, and at least
		// one laid-out child so clickRow can find a row.
		waitFor(() -> ((RadioGroup) screen.findViewById(R.id.tab_group)).getChildCount() == 5
				&& rows(screen, 0) == rowsOnFirstPage && list(screen, 0).getChildCount() > 0);
		return screen;
	}

	private static View page(MyOrdersActivity screen, int index) {
		ViewPager pager = (ViewPager) screen.findViewById(R.id.tab_pager);
		// The pager's adapter is cast to FragmentListAdapter to get the fragment for a tab index;
		// its view holds the pull-to-refresh list.
		return ((Fragment) ((FragmentListAdapter) pager.getAdapter()).getItem(index)).getView()
				.findViewById(R.id.orderList_listView);
	}

	private static ListView list(MyOrdersActivity screen, int index) {
		// getRefreshableView gives the ListView inside the pull wrapper, whose adapter rows and
		// shown read.
		return (ListView) ((PullToRefreshBase) page(screen, index)).getRefreshableView();
	}

	private static int rows(MyOrdersActivity screen, int index) {
		return list(screen, index).getAdapter().getCount();
	}

	/** The ids of the orders a page shows, top down. */
	private static List<String> shown(MyOrdersActivity screen, int index) {
		List<String> ids = new ArrayList<>();
		// rows is read again on each pass, so the list must not change while this runs.
		for (int i = 0; i < rows(screen, index); i++) {
			ids.add(((OrderBean) list(screen, index).getAdapter().getItem(i)).getId());
		}
		return ids;
	}

	/** The ids of all the user's orders in the server's order. */
	@SuppressWarnings("unchecked")
	private static List<String> onServer() {
		List<String> ids = new ArrayList<>();
		// One page of up to 100 covers every order a test makes, at most 12 here.
		for (OrderBean order : (ArrayList<OrderBean>) new OrderApi().getOrderList("1", "100", null).getObject()) {
			ids.add(order.getId());
		}
		return ids;
	}

	private static void clickRow(MyOrdersActivity screen, int row, int button) {
		// Always the All page, and row counts laid-out children, not adapter positions.
		list(screen, 0).getChildAt(row).findViewById(button).performClick();
	}

	private static void confirmPopup(int button) {
		// Clicks a button in the newest popup window the app opened, answering its confirm dialog.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(button).performClick();
	}

	@Test
	public void tabsAndPagesFollowEachOtherAndPagesRefreshAndLoadMore() throws Exception {
		login("13800470001");
		// Ten unpaid orders and one paid make eleven, one more than the first page of 10.
		for (int i = 0; i < 10; i++) {
			order(10);
		}
		order(20);
		MyOrdersActivity screen = openOrders(10);
		RadioGroup tabs = (RadioGroup) screen.findViewById(R.id.tab_group);
		String[] names = {"All", "Unpaid", "To ship", "Shipped", "Received"};
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], ((RadioButton) tabs.getChildAt(i)).getText().toString());
		}
		ListView list = list(screen, 0);
		// Selecting row 9 brings the last loaded row into view so the upward drag loads more; idle
		// lets the selection lay out first.
		list.setSelection(9);
		shadowOf(Looper.getMainLooper()).idle();
		// A twelfth order made after page one loaded, so it lands at the head of the server's
		// list.
		order(10);
		pull(page(screen, 0), 300, 100);
		waitFor(() -> rows(screen, 0) == 11);
		// The order made between the pages comes with the next reload.
		assertEquals(onServer().subList(1, 12), shown(screen, 0));
		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		// Pulling down at the top reloads and now brings 12 rows.
		pull(page(screen, 0), 100, 300);
		waitFor(() -> rows(screen, 0) == 12);

		ViewPager pager = (ViewPager) screen.findViewById(R.id.tab_pager);
		// Clicking a tab moves the pager and swiping the pager checks a tab, so each follows the
		// other.
		tabs.getChildAt(2).performClick();
		assertEquals(2, pager.getCurrentItem());
		// The To ship tab holds only the one paid order.
		waitFor(() -> rows(screen, 2) == 1);
		pager.setCurrentItem(1);
		// The radio buttons' ids match their positions here, so 1 means the second tab.
		assertEquals(1, tabs.getCheckedRadioButtonId());
		// Eleven unpaid orders exceed one page, so the tab shows 10.
		waitFor(() -> rows(screen, 1) == 10);
		assertEquals(5, tabs.getChildCount());
		pager.setCurrentItem(0);
		orders.pause().resume(); // as on the way back from an order's detail
		settle();
		// After resume the All page must match the whole server list, in the same order.
		assertEquals(onServer(), shown(screen, 0));
	}

	@Test
	@Config(qualifiers = "h4000dp")
	public void pullUpOnAFirstPageThatFitsTheScreenLoadsTheNextPage() throws Exception {
		login("13800470010");
		for (int i = 0; i < 11; i++) {
			order(10);
		}
		MyOrdersActivity screen = openOrders(10);
		pull(page(screen, 0), 300, 100);
		waitFor(() -> rows(screen, 0) == 11);
	}

	/** A finger drag on the view from one height to another, in steps, then lifted. */
	private static void pull(View view, float fromY, float toY) {
		// Ten moves split the distance evenly at 20 ms steps; from 300 to 100 y runs 280, 260 and
		// on to 100, and the up comes at time+220.
		long time = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 220, MotionEvent.ACTION_UP, 100, toY, 0));
	}

	@Test
	public void failedStatusRequestStillShowsTheAllTab() throws Exception {
		login("13800470009");
		System.setProperty("daojia.server", "http://127.0.0.1:1"); // no server there
		MyOrdersActivity offline = start(MyOrdersActivity.class, new Intent());
		// With the status request failing, only the All tab is built.
		waitFor(() -> ((RadioGroup) offline.findViewById(R.id.tab_group)).getChildCount() == 1);
		assertEquals("All", ((RadioButton) ((RadioGroup) offline.findViewById(R.id.tab_group)).getChildAt(0)).getText().toString());

		useThisServer();
		// The server drops this token, so the list again shows only All and its refusal comes up
		// as a toast.
		new UserApi().logout(TApplication.currentUser.getUserToken()); // the session ends on the server
		MyOrdersActivity loggedOut = start(MyOrdersActivity.class, new Intent());
		waitFor(() -> ((RadioGroup) loggedOut.findViewById(R.id.tab_group)).getChildCount() == 1
				&& "Please log in".equals(lastToast()));
	}

	@Test
	public void rowOpensTheOrderDetail() throws Exception {
		login("13800470002");
		String id = order(10);
		MyOrdersActivity screen = openOrders(1);
		// Clicking a row starts the detail for that order; the captured intent then opens it.
		list(screen, 0).getChildAt(0).performClick();
		Intent intent = nextStarted(screen);
		assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());

		OrderDetailActivity detail = start(OrderDetailActivity.class, intent);
		waitFor(() -> !text(detail.getWindow().getDecorView(), R.id.order_id).isEmpty());
		View root = detail.getWindow().getDecorView();
		OrderBean order = info(id);
		assertEquals(order.getOrderNo(), text(root, R.id.order_id));
		assertEquals("Ann", text(root, R.id.receiver_name));
		assertEquals("Pay now", text(root, R.id.order_action2));
		// The amount is the currency sign followed by the server's wait-pay total as the server
		// sends it.
		assertEquals(detail.getString(R.string.currency_rmb) + order.getWaitPayTotal(), text(root, R.id.order_amount));
		assertEquals("¥5.00", text(root, R.id.freight_amount));
		assertEquals("¥1.00", text(root, R.id.discount_amount));
		ListView goods = (ListView) root.findViewById(R.id.order_goods);
		assertEquals(1, goods.getAdapter().getCount());
		// getView with a null convertView builds the goods row directly from the adapter.
		assertEquals("x2", text(goods.getAdapter().getView(0, null, goods), R.id.goods_count));
	}

	@Test
	public void cancelPaidOrderFromListAndDetail() throws Exception {
		login("13800470003");
		String fromDetail = order(20);
		String fromList = order(20);
		MyOrdersActivity screen = openOrders(2);
		// Row 0 is fromList, the newer order, since the list is newest first; on a paid order this
		// row button cancels, and goto_confirm accepts.
		clickRow(screen, 0, R.id.goods_total_price);
		confirmPopup(R.id.goto_confirm);
		waitFor(() -> "Cancelled".equals(text(list(screen, 0).getChildAt(0), R.id.order_status)));
		// A cancelled order has status 0 on the server.
		assertEquals(0, info(fromList).getStatus());

		OrderDetailActivity detail = openDetail(fromDetail);
		// In the detail, action1 cancels after button2 confirms; action1 then hides and action2
		// turns into buy again.
		detail.findViewById(R.id.order_action1).performClick();
		confirmPopup(R.id.button2);
		waitFor(() -> info(fromDetail).getStatus() == 0 && detail.findViewById(R.id.order_action1).getVisibility() == View.GONE);
		assertEquals("Buy again", text(detail.getWindow().getDecorView(), R.id.order_action2));
	}

	@Test
	public void deleteOrderFromListAndDetail() throws Exception {
		login("13800470004");
		String fromDetail = order(10);
		// Cancelled before the list opens, so the detail can delete it.
		new OrderApi().cancelOrder(fromDetail);
		// This received order is the newer one, so it is row 0, where the same row button deletes.
		String fromList = order(40);
		MyOrdersActivity screen = openOrders(2);
		clickRow(screen, 0, R.id.goods_total_price);
		confirmPopup(R.id.goto_confirm);
		waitFor(() -> rows(screen, 0) == 1);
		// A deleted order's getOrderInfo no longer yields an OrderBean.
		assertFalse(new OrderApi().getOrderInfo(fromList).getObject() instanceof OrderBean);

		OrderDetailActivity detail = openDetail(fromDetail);
		// title_right deletes in the detail, and the screen finishes once the server confirms.
		detail.findViewById(R.id.title_right).performClick();
		confirmPopup(R.id.button2);
		waitFor(detail::isFinishing);
		assertFalse(new OrderApi().getOrderInfo(fromDetail).getObject() instanceof OrderBean);

		// the deleted order no longer loads: its action buttons do nothing
		OrderDetailActivity gone = start(OrderDetailActivity.class, detailIntent(fromDetail));
		waitFor(() -> "Order not found".equals(lastPopup()));
		// Neither action button may start an activity or close the screen once loading failed.
		gone.findViewById(R.id.order_action1).performClick();
		gone.findViewById(R.id.order_action2).performClick();
		settle();
		assertNull(nextStarted(gone));
		assertFalse(gone.isFinishing());
	}

	@Test
	public void confirmReceiptFromListAndDetail() throws Exception {
		login("13800470005");
		String fromDetail = order(30);
		String fromList = order(30);
		MyOrdersActivity screen = openOrders(2);
		// On a shipped order this row button confirms receipt with no popup; the wait expects one
		// row left.
		clickRow(screen, 0, R.id.goods_status);
		waitFor(() -> rows(screen, 0) == 1);
		// Confirmed receipt shows on the server as status 40.
		assertEquals(40, info(fromList).getStatus());

		OrderDetailActivity detail = openDetail(fromDetail);
		// action2 confirms receipt; afterwards action1 offers a return.
		detail.findViewById(R.id.order_action2).performClick();
		waitFor(() -> "Apply for return".equals(text(detail.getWindow().getDecorView(), R.id.order_action1)));
		assertEquals(40, info(fromDetail).getStatus());
	}

	@Test
	public void buyAgainOpensConfirmOrderWithTheNewCartRows() throws Exception {
		login("13800470006");
		String id = order(20);
		MyOrdersActivity screen = openOrders(1);
		// On a paid order the row's goods_status button and the detail's action2 both buy again,
		// each adding the order's goods back to the cart.
		clickRow(screen, 0, R.id.goods_status);
		Intent fromList = startedBy(screen);
		OrderDetailActivity detail = openDetail(id);
		detail.findViewById(R.id.order_action2).performClick();
		Intent fromDetail = startedBy(detail);
		@SuppressWarnings("unchecked")
		ArrayList<CartGoodsBean> cart = (ArrayList<CartGoodsBean>) new ShopApi().getCartList().getObject();
		assertEquals(1, cart.size());
		// 4 is the order's 2 added twice, merged into a single cart row.
		assertEquals("4", cart.get(0).getQuantity());
		for (Intent intent : new Intent[] {fromList, fromDetail}) {
			assertEquals(ConfirmOrderActivity.class.getName(), intent.getComponent().getClassName());
			// Both intents carry the same single cart row id, so the confirm screen opens with
			// just that row.
			ArrayList<String> ids = intent.getStringArrayListExtra(detail.getString(R.string.arg_cart_list));
			assertEquals(1, ids.size());
			assertEquals(cart.get(0).getId(), ids.get(0));
		}
	}

	private static Intent startedBy(Activity activity) {
		Intent[] started = new Intent[1];
		// A one-element array lets the lambda keep the intent it found, which is then returned.
		waitFor(() -> (started[0] = nextStarted(activity)) != null);
		return started[0];
	}

	@Test
	public void applyForReturnChecksTheFormAndStoresTheReturn() throws Exception {
		login("13800470007");
		String id = order(40);
		OrderDetailActivity detail = openDetail(id);
		// On a received order, action1 starts the return form.
		detail.findViewById(R.id.order_action1).performClick();
		Intent intent = nextStarted(detail);
		assertEquals(SaleReturnActivity.class.getName(), intent.getComponent().getClassName());
		SaleReturnActivity form = start(SaleReturnActivity.class, intent);
		settle();

		View submit = form.findViewById(R.id.submit_button);
		// Submit checks run courier, tracking number, then explanation, each naming the first
		// missing field.
		submit.performClick();
		assertEquals("Please choose a courier", lastToast());
		form.findViewById(R.id.return_reason_layout).performClick();
		// The courier picker is a popup list of three; position 1 is chosen and its name fills the
		// reason field.
		ListView couriers = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.listview);
		assertEquals(3, couriers.getAdapter().getCount());
		couriers.performItemClick(null, 1, 0);
		assertEquals("ZTO Express", text(form.getWindow().getDecorView(), R.id.reason));
		submit.performClick();
		assertEquals("Please enter the tracking number", lastToast());
		((android.widget.EditText) form.findViewById(R.id.help_phone)).setText("ZT123");
		submit.performClick();
		assertEquals("Please enter an explanation", lastToast());
		((android.widget.EditText) form.findViewById(R.id.edit_mail_company)).setText("Broken");
		submit.performClick();
		Intent done = startedBy(form);
		assertEquals(SaleReturnSuccessActivity.class.getName(), done.getComponent().getClassName());
		// Storing the return moves the order to status 51 on the server, and the success screen
		// gets the order id.
		assertEquals(51, info(id).getStatus());
		assertEquals(id, done.getStringExtra(form.getString(R.string.orderId)));
	}

	@Test
	public void returnSuccessOpensTheOrderOrHome() throws Exception {
		login("13800470008");
		String id = order(10);
		// detailIntent carries the order id that the success screen passes on through view_order.
		Activity success = start(SaleReturnSuccessActivity.class, detailIntent(id));
		success.findViewById(R.id.view_order).performClick();
		Intent toOrder = nextStarted(success);
		assertEquals(OrderDetailActivity.class.getName(), toOrder.getComponent().getClassName());
		OrderDetailActivity detail = start(OrderDetailActivity.class, toOrder);
		// Matching the server's order number confirms the detail loaded this very order.
		waitFor(() -> info(id).getOrderNo().equals(text(detail.getWindow().getDecorView(), R.id.order_id)));

		success.findViewById(R.id.back_home).performClick();
		assertEquals(MainActivity.class.getName(), nextStarted(success).getComponent().getClassName());
		// Going home also finishes the success screen.
		assertTrue(success.isFinishing());
	}
}
