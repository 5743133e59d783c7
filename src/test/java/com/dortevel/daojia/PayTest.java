/*
 * Drives the checkout flow end to end under Robolectric against the server the API classes talk
 * to. Each test logs in a fresh user, fills the cart through ShopApi, opens ConfirmOrderActivity,
 * PayOrderActivity, OrderDetailActivity or PaySuccessActivity with the extras the app passes
 * between them, taps views, then checks both the screen and the order as the server stores it.
 * Robolectric starts no activity by itself, so the helpers bridge screens by starting whatever
 * Intent the previous screen asked for. Whether a payment succeeds is decided by the static paid
 * flags on PayTask and WXAPIFactory. Each test uses its own phone number, so users, carts and
 * orders never mix.
 */
package com.dortevel.daojia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alipay.sdk.app.PayTask;
import com.dortevel.daojia.activity.AddAddressActivity;
import com.dortevel.daojia.activity.ConfirmOrderActivity;
import com.dortevel.daojia.activity.GoodsDetailActivity;
import com.dortevel.daojia.activity.MainActivity;
import com.dortevel.daojia.activity.OrderDetailActivity;
import com.dortevel.daojia.activity.PayOrderActivity;
import com.dortevel.daojia.activity.PaySuccessActivity;
import com.dortevel.daojia.activity.ShippingAddressActivity;
import com.dortevel.daojia.api.OrderApi;
import com.dortevel.daojia.api.ShopApi;
import com.dortevel.daojia.api.UserAddressApi;
import com.dortevel.daojia.base.AddressBean;
import com.dortevel.daojia.base.CartGoodsBean;
import com.dortevel.daojia.base.OrderBean;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.executor.TaskExecutor;
import com.dortevel.daojia.widget.pullview.PullToRefreshListView;
import com.dortevel.daojia.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** Confirm the order, pay it with Alipay or WeChat (stand-ins), pay success. */
public class PayTest extends AppTestBase {

	/**
	 * Runs after every test: both paid flags are static, so a test that turns one on would
	 * otherwise make payments in later tests succeed.
	 */
	@After
	public void unpaid() {
		PayTask.setPaid(false);
		WXAPIFactory.setPaid(false);
	}

	private static String text(Activity screen, int id) {
		// Searches from the decor view, so the lookup covers the whole window rather than only the
		// content layout.
		return text(screen.getWindow().getDecorView(), id);
	}

	private static PopupWindow latestPopup() {
		// Robolectric records popups on the application shadow; this returns the most recently
		// shown one.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private static String key(int id) {
		// Extra keys are string resources, so the tests resolve them by id to build and read the
		// same bundle keys.
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/** Logs a new user in with goods 1 (12.50) in the cart; shipping 5.00; returns the cart row ids. */
	private static ArrayList<String> cartOf(String phone) {
		registerAndLogin(phone, "secret1");
		return fillCart();
	}

	@SuppressWarnings("unchecked")
	private static ArrayList<String> fillCart() {
		new ShopApi().addToCart("1", "1");
		ArrayList<String> ids = new ArrayList<>();
		// The list comes back untyped inside ResponseBean.getObject(), hence the unchecked cast.
		for (Object row : (ArrayList<Object>) new ShopApi().getCartList().getObject()) {
			ids.add(((CartGoodsBean) row).getId());
		}
		return ids;
	}

	private static AddressBean address(String name) {
		AddressBean address = new AddressBean();
		address.setReceiverName(name);
		address.setReceiverMobile("13912345678");
		address.setCityId("440106");
		address.setAddress("1 Road");
		address.setIsDefault("0");
		// Returns the server's copy of the address, because createOrder needs the id the server
		// assigned.
		return (AddressBean) new UserAddressApi().addAddress(address).getObject();
	}

	/** Opens the confirm screen as the cart's settle button does, once the preview has loaded. */
	private static ConfirmOrderActivity confirm(ArrayList<String> ids) {
		Bundle bundle = new Bundle();
		bundle.putStringArrayList(key(R.string.arg_cart_list), ids);
		ConfirmOrderActivity screen = start(ConfirmOrderActivity.class, new Intent().putExtras(bundle));
		// The preview loads on a task thread, so the screen is handed back only once priceText has
		// been filled.
		waitFor(() -> text(screen, R.id.priceText).length() > 0);
		return screen;
	}

	/** A new unpaid order of 17.50 (goods 12.50 + shipping 5.00) of the current user; returns its id. */
	private static String order(AddressBean address) throws Exception {
		// createOrder answers with the new order as a JSON string, and only its id is kept.
		// Calling fillCart here refills the cart with goods 1 each time, so every order totals
		// 12.50 + 5.00 = 17.50.
		String created = (String) new OrderApi().createOrder(address.getId(), "0", fillCart()).getObject();
		return new JSONObject(created).getString("id");
	}

	private static String firstOrder(String phone) throws Exception {
		registerAndLogin(phone, "secret1");
		// One call gives a new user one address and one unpaid order.
		return order(address("Ann"));
	}

	private static OrderBean onServer(String orderId) {
		// Tests check the stored status and payment through this, not through the screens.
		return (OrderBean) new OrderApi().getOrderInfo(orderId).getObject();
	}

	/** The pay screen as ConfirmOrderSubmitTask opens it. */
	private static PayOrderActivity payScreen(String orderId) {
		Bundle bundle = new Bundle();
		bundle.putString(key(R.string.orderId), orderId);
		return start(PayOrderActivity.class, new Intent().putExtras(bundle));
	}

	private static Intent waitForStart(Activity screen) {
		Intent[] next = new Intent[1];
		// Each poll consumes the intent it finds (see the null check in the detail test), so the
		// lambda stores the hit in a one-element array instead of polling again.
		waitFor(() -> (next[0] = nextStarted(screen)) != null);
		return next[0];
	}

	/** Taps WeChat and lets WeChat's answer reach the app's pay entry activity. */
	private static void payWithWeChat(PayOrderActivity pay) {
		// WeChat pays in two hops: the tap starts WXPayEntryActivity carrying WeChat's answer, and
		// the test has to start that activity itself for the answer to reach the app.
		pay.findViewById(R.id.order_detail_payment_method_aly_we).performClick();
		Intent answer = waitForStart(pay);
		assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
		start(WXPayEntryActivity.class, answer);
	}

	@Test
	public void withoutAddressThePopupAddsOneOrCancels() {
		// No address() call here, so the user has none and the confirm screen shows its popup.
		ConfirmOrderActivity screen = confirm(cartOf("13800070001"));
		PopupWindow popup = latestPopup();
		waitFor(popup::isShowing);
		popup.getContentView().findViewById(R.id.okButton).performClick();
		IntentForResult add = shadowOf(screen).getNextStartedActivityForResult();
		// The confirm screen starts address screens with request code 14; the address row in a
		// later test uses the same code.
		assertEquals(14, add.requestCode);
		assertEquals(AddAddressActivity.class.getName(), add.intent.getComponent().getClassName());

		// A second user brings up the popup again to test cancel, which both hides the popup and
		// finishes the confirm screen.
		ConfirmOrderActivity other = confirm(cartOf("13800070002"));
		PopupWindow again = latestPopup();
		waitFor(again::isShowing);
		again.getContentView().findViewById(R.id.popupCancelButton).performClick();
		assertFalse(again.isShowing());
		assertTrue(other.isFinishing());
	}

	@Test
	public void previewShowsRowsTotalShippingAndPointsAndARowOpensItsGoods() {
		ArrayList<String> ids = cartOf("13800070003");
		address("Ann");
		ConfirmOrderActivity screen = confirm(ids);
		// 12.50 goods + 5.00 shipping = 17.50. The pay price is equal because points start
		// unticked.
		assertEquals("¥17.50", text(screen, R.id.priceText));
		assertEquals("¥17.50", text(screen, R.id.payPriceText));
		assertEquals("¥5.00", text(screen, R.id.deliveryText));
		// The points offer and its money share the preview: 100 points are worth 1.00.
		assertEquals("Use 100 points", text(screen, R.id.itemCountText));
		assertEquals("¥1.00", text(screen, R.id.couponText));
		ListView goods = (ListView) screen.findViewById(R.id.goodsList);
		waitFor(() -> goods.getChildCount() == 1);
		assertEquals("Fuji Apples", text(goods.getChildAt(0), R.id.txt_name));
		assertEquals("¥12.50", text(goods.getChildAt(0), R.id.txt_price));
		assertEquals("x1", text(goods.getChildAt(0), R.id.txt_quantity));
		// The row opens goods detail with the goods id "1", not the cart row id.
		goods.getChildAt(0).performClick();
		Intent detail = nextStarted(screen);
		assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("1", detail.getStringExtra(key(R.string.intent_key_id)));
	}

	@Test
	public void defaultAddressShowsAndTheAddressRowPicksAnother() {
		ArrayList<String> ids = cartOf("13800070004");
		address("Ann");
		address("Bob");
		ConfirmOrderActivity screen = confirm(ids);
		// Waits for the addresses to load before tapping the row; Ann is the one shown first.
		waitFor(() -> text(screen, R.id.nameText).equals("Ann"));
		screen.findViewById(R.id.addressLayout).performClick();
		IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(14, pick.requestCode);
		// The started list never runs under Robolectric, so the test starts it with the same
		// intent and later hands its result back through receiveResult.
		ShippingAddressActivity list = start(ShippingAddressActivity.class, pick.intent);
		// PullToRefreshListView wraps the ListView; rows are reached through getRefreshableView.
		ListView rows = (ListView) ((PullToRefreshListView) list.findViewById(R.id.address_list)).getRefreshableView();
		waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
		// Builds row 1 (Bob) and clicks it; the click sets the list's result, which is read after
		// settle.
		rows.getAdapter().getView(1, null, rows).performClick();
		settle();
		shadowOf(screen).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		assertEquals("Bob", text(screen, R.id.nameText));
	}

	@Test
	public void pointsTickShowsThePriceLessThePointsMoney() {
		ArrayList<String> ids = cartOf("13800070005");
		address("Ann");
		ConfirmOrderActivity screen = confirm(ids);
		CheckBox points = (CheckBox) screen.findViewById(R.id.agreeCheckBox);
		// Ticking points takes off the 1.00: 17.50 − 1.00 = 16.50. Unticking restores 17.50.
		points.performClick();
		assertEquals("¥16.50", text(screen, R.id.payPriceText));
		points.performClick();
		assertEquals("¥17.50", text(screen, R.id.payPriceText));
	}

	@Test
	public void submitCreatesOneOrderOnTheServerAndOpensItsPayment() {
		ArrayList<String> ids = cartOf("13800070006");
		address("Ann");
		ConfirmOrderActivity screen = confirm(ids);
		// Submitting needs an address, so the test waits until Ann is shown before ticking points.
		waitFor(() -> text(screen, R.id.nameText).equals("Ann"));
		((CheckBox) screen.findViewById(R.id.agreeCheckBox)).performClick();
		// the double tap comes while the app's five task threads are busy
		CountDownLatch busy = new CountDownLatch(1);
		// Each blocker waits on the latch. Their callbacks are empty, so releasing them leaves
		// nothing on the screens or the server.
		for (int i = 0; i < 5; i++) {
			TaskExecutor.executeTask(new BaseTask() {
				@Override
				public ResponseBean load() {
					try {
						busy.await();
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
					}
					return new ResponseBean("-10000", "", null);
				}

				@Override
				public void onSuccess(ResponseBean response) {
				}

				@Override
				public void onFailure(ResponseBean response) {
				}
			});
		}
		// Two taps in a row. The asserts below show that one order and one pay screen come of
		// them.
		screen.findViewById(R.id.submitButton).performClick();
		screen.findViewById(R.id.submitButton).performClick();
		// Releasing the latch frees the task threads so the queued submit work can run.
		busy.countDown();
		Intent pay = waitForStart(screen);
		assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
		assertTrue(screen.isFinishing());
		settle();
		// a second submit would end in the server's failure popup
		assertEquals("Order placed, please pay", lastPopup());
		// Exactly one order and an emptied cart show the second tap placed nothing.
		assertEquals(1, ((ArrayList<?>) new OrderApi().getOrderList(null, null, null).getObject()).size());
		assertTrue(((ArrayList<?>) new ShopApi().getCartList().getObject()).isEmpty());
		OrderBean order = onServer(pay.getStringExtra(key(R.string.orderId)));
		// A new order has status 10 in these tests. 16.50 is 17.50 less the 1.00 of the points
		// ticked above.
		assertEquals(10, order.getStatus());
		assertEquals("16.50", order.getWaitPayTotal());
	}

	@Test
	public void paidAlipayOrWeChatOpensPaySuccessAndTheServerHasItPaid() throws Exception {
		registerAndLogin("13800070007", "secret1");
		AddressBean ann = address("Ann");
		String first = order(ann);
		// With Alipay's flag on, the tap pays and the pay screen goes straight to pay success.
		PayTask.setPaid(true);
		PayOrderActivity pay = payScreen(first);
		pay.findViewById(R.id.order_detail_payment_method_aly).performClick();
		Intent success = waitForStart(pay);
		assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
		assertEquals(first, success.getStringExtra(key(R.string.orderid_bundle_key)));
		// After payment the server holds status 20 and the name of the method used.
		assertEquals(20, onServer(first).getStatus());
		assertEquals("alipay", onServer(first).getPayment());

		// A second order for the same user and address, this time paid with WeChat.
		String second = order(ann);
		WXAPIFactory.setPaid(true);
		PayOrderActivity wx = payScreen(second);
		payWithWeChat(wx);
		success = waitForStart(wx);
		assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
		// The WeChat path passes the amount paid, 17.50, to pay success under
		// paysuccess_bundle_key.
		assertEquals("17.50", success.getStringExtra(key(R.string.paysuccess_bundle_key)));
		assertEquals(20, onServer(second).getStatus());
		assertEquals("weixin", onServer(second).getPayment());
	}

	@Test
	public void unpaidAlipayOrWeChatShowsTheCancelTextAndTheOrderStaysUnpaid() throws Exception {
		// Both flags are still off (reset after each test), so both payments come back unpaid.
		String id = firstOrder("13800070008");
		PayOrderActivity pay = payScreen(id);
		pay.findViewById(R.id.order_detail_payment_method_aly).performClick();
		// Waits for the toast count so its text is not read before the asynchronous Alipay result
		// arrives.
		waitFor(() -> ShadowToast.shownToastCount() == 1);
		assertEquals(pay.getString(R.string.pay_cancelled), lastPopup());
		payWithWeChat(pay);
		settle();
		// A second toast, from the WeChat answer. No next screen is started and the pay screen
		// stays open.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(pay.getString(R.string.pay_cancel), lastPopup());
		assertNull(nextStarted(pay));
		assertFalse(pay.isFinishing());
	}

	private static OrderDetailActivity openDetail(String id) {
		Bundle bundle = new Bundle();
		bundle.putString(key(R.string.orderId), id);
		OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtras(bundle));
		// A filled order_id shows the detail has loaded.
		waitFor(() -> text(detail, R.id.order_id).length() > 0);
		return detail;
	}

	@Test
	public void detailChoosesTheMethodOnThePayScreenThenPays() throws Exception {
		String id = firstOrder("13800070009");
		OrderDetailActivity detail = openDetail(id);
		// Paying before a method is chosen only shows the null_order_info_3 text.
		detail.findViewById(R.id.order_action2).performClick();
		assertEquals(detail.getString(R.string.null_order_info_3), lastPopup());

		detail.findViewById(R.id.pay_type_layout).performClick();
		IntentForResult choose = shadowOf(detail).getNextStartedActivityForResult();
		// The detail screen asks for a payment method with request code 15.
		assertEquals(15, choose.requestCode);
		// The for-result start also sits in the plain started queue. This drops it, and the null
		// that follows shows only one screen was started.
		nextStarted(detail);
		assertNull("the pay screen opens once", nextStarted(detail));
		// Opened for a result, the pay screen only picks a method: tapping Alipay finishes it with
		// a result instead of paying.
		PayOrderActivity methods = start(PayOrderActivity.class, choose.intent);
		methods.findViewById(R.id.order_detail_payment_method_aly).performClick();
		assertTrue(methods.isFinishing());
		shadowOf(detail).receiveResult(choose.intent, shadowOf(methods).getResultCode(), shadowOf(methods).getResultIntent());
		assertEquals(detail.getString(R.string.pay_alipay), text(detail, R.id.pay_type));

		PayTask.setPaid(true);
		detail.findViewById(R.id.order_action2).performClick();
		Intent success = waitForStart(detail);
		assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
		assertEquals(id, success.getStringExtra(key(R.string.orderid_bundle_key)));
		assertEquals(20, onServer(id).getStatus());
	}

	@Test
	public void detailAnswersWeChatUnpaidWithTheCancelTextAndPaidWithPaySuccess() throws Exception {
		String id = firstOrder("13800070011");
		OrderDetailActivity detail = openDetail(id);
		// The goods amount is 12.50, without the 5.00 shipping.
		assertEquals("¥12.50", text(detail, R.id.goods_amount));
		detail.findViewById(R.id.pay_type_layout).performClick();
		Intent choose = nextStarted(detail);
		// Skips the pay screen and hands back the result it would give for WeChat: "weixin" under
		// goodsid_bundle_key.
		shadowOf(detail).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra(key(R.string.goodsid_bundle_key), "weixin"));
		detail.findViewById(R.id.order_action2).performClick();
		// Unpaid, the WeChat entry answers the detail screen with the cancel text.
		start(WXPayEntryActivity.class, waitForStart(detail));
		waitFor(() -> detail.getString(R.string.pay_cancel).equals(lastPopup()));

		WXAPIFactory.setPaid(true);
		detail.findViewById(R.id.order_action2).performClick();
		// Paid, the entry activity reports back, and the detail screen then starts pay success.
		start(WXPayEntryActivity.class, waitForStart(detail));
		Intent success = waitForStart(detail);
		assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
		assertEquals(id, success.getStringExtra(key(R.string.orderid_bundle_key)));
		assertEquals("17.50", success.getStringExtra(key(R.string.paysuccess_bundle_key)));
		assertEquals(20, onServer(id).getStatus());
	}

	@Test
	public void paySuccessShowsTheAmountAndOpensTheOrderOrHome() throws Exception {
		String id = firstOrder("13800070010");
		PayTask.setPaid(true);
		PayOrderActivity pay = payScreen(id);
		pay.findViewById(R.id.order_detail_payment_method_aly).performClick();
		PaySuccessActivity success = start(PaySuccessActivity.class, waitForStart(pay));
		assertEquals("¥17.50", text(success, R.id.order_amount));
		success.findViewById(R.id.view_order).performClick();
		OrderDetailActivity detail = start(OrderDetailActivity.class, nextStarted(success));
		// The detail shows the order number, not the id, so the wait compares with the server's
		// number.
		waitFor(() -> text(detail, R.id.order_id).equals(onServer(id).getOrderNo()));

		// A second success screen from a copy of the intent tests the home button apart from the
		// first screen's already started detail.
		PaySuccessActivity again = start(PaySuccessActivity.class, new Intent(success.getIntent()));
		again.findViewById(R.id.back_home).performClick();
		assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
		assertTrue(again.isFinishing());
	}
}
