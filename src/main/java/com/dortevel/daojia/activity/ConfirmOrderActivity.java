/*
 * Drives the order confirmation screen: it reads the cart item list from the intent, builds the
 * coupon confirm popup, then starts background tasks for the default address and the price
 * preview. bindAddress and bindOrder fill the address, price, coupon, delivery and goods views
 * from the beans passed to them. Listener and task classes are handed this activity, and fields
 * left package-private, such as popup, agreeCouponUse, address and submitting, are reachable from
 * those classes. A picked address comes back through onActivityResult and is shown again.
 */
package com.dortevel.daojia.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.adapter.SimpleGoodsAdapter;
import com.dortevel.daojia.base.CartSummaryBean;
import com.dortevel.daojia.executor.TaskExecutor;
import com.dortevel.daojia.utils.PriceTextUtils;
import com.dortevel.daojia.widget.AutoSizeListView;
import com.dortevel.daojia.widget.FullScreenPopupWindow;
import com.dortevel.daojia.widget.TitleView;

import java.util.ArrayList;

/**
 * 下单页面
 * 
 */
public class ConfirmOrderActivity extends BaseActivity {
	private com.dortevel.daojia.widget.TitleView titleView;// 标题栏
	RelativeLayout addressLayout;// 配送地址栏
	private TextView nameText, phoneText;// 姓名、电话显示
	private TextView addressText;// 地址显示
	private ImageView  backgroundView;// 背景图片显示
	private com.dortevel.daojia.widget.AutoSizeListView goodsList;// 商品显示
	private TextView priceText, couponText, itemCountText, deliveryText;// 价格显示项
	private CheckBox agreeCheckBox;// 优惠券是否支付选择框
	TextView payPriceText;// 支付金额显示
	private TextView submitButton;// 去支付
	FullScreenPopupWindow popup;// 确认使用优惠券框体
	/**
	 * String item list from the intent extra; null when extras or the key are missing, and then
	 * passed on to loadOrderPreview as is.
	 */
	ArrayList cartItems;// 订单数据
	CartSummaryBean order;// 店铺订单商品信息
	com.dortevel.daojia.base.AddressBean address;// 订单下单绑定地址
	/**
	 * Passed to submitOrder as the coupon-use choice; starts at 0.
	 */
	int agreeCouponUse = 0;
	/**
	 * Guards submitOrder against starting a second submit task.
	 */
	boolean submitting = false;

	/**
	 * Shows receiver name, mobile and address from the bean; a null bean is not handled.
	 */
	void bindAddress(com.dortevel.daojia.base.AddressBean addressBean) {
		nameText.setText(addressBean.getReceiverName());
		phoneText.setText(addressBean.getReceiverMobile());
		addressText.setText(addressBean.getReceiverAddress());
	}

	// 设置初始化订单数据
	void bindOrder(CartSummaryBean order) {
		// 设置支付总额
		SpannableString totalPrice = PriceTextUtils.formatPrice(this, order.getPrice(), 24);
		// The same formatted total fills both the price row and the pay amount.
		priceText.setText(totalPrice);
		payPriceText.setText(totalPrice);
		// 设置店铺汇总信息
		final String assets = String.format(getString(R.string.assets_price), order.getAssets());
		// The assets value is put into the assets_price string template.
		itemCountText.setText(assets);
		// 设置配送费
		deliveryText.setText(PriceTextUtils.formatPrice(this, order.getShipping(), 24));

		// 设置抵用券金额
		couponText.setText(PriceTextUtils.formatPrice(this, order.getAssetsMoney(), 24));

		// 设置商品信息
		SimpleGoodsAdapter goodsAdapter = new SimpleGoodsAdapter(this, order.getCartGoods());
		// A new adapter is set on each call, replacing the previous goods list.
		goodsList.setAdapter(goodsAdapter);
	}

	/**
	 * 订单提交处理
	 * @param addressId
	 * @param agreeCouponUse 是否确认优惠券支付
	 * @param cartItems
	 */
	final void submitOrder(String addressId,int agreeCouponUse, ArrayList cartItems) {
		// Only the first call while submitting is false starts a task; later calls do nothing as
		// long as the flag stays true.
		if (!submitting) {
			submitting = true;
			TaskExecutor.executeTask(new ConfirmOrderSubmitTask(this, this,
					getString(R.string.loading_message_stay_minutes), false, addressId, agreeCouponUse, cartItems));
		}
	}

	/**
	 * 加载订单预览信息
	 * 
	 * @param cartItems
	 */
	private void loadOrderPreview(ArrayList cartItems) {
		TaskExecutor.executeTask(new ConfirmOrderPriceLoadTask(this, this, getString(R.string.loading_message_load),
				false, cartItems));
	}

	/**
	 * 初始化Activity数据
	 */
	private void loadDefaultAddress() {
		TaskExecutor.executeTask(new ConfirmOrderAddressTask(this, this, getString(R.string.loading_message_load), false));
	}

	/**
	 * 初始化其他参数
	 */
	@SuppressLint("InflateParams")
	private void initAddressPopup() {
		// Inflated with no parent, so the popup owns the layout; cancel and OK each get their own
		// listener.
		View layout = getLayoutInflater().inflate(R.layout.confirm_use_coupon_layout, null);
		TextView cancelButton = (TextView) layout.findViewById(R.id.popupCancelButton);
		TextView okButton = (TextView) layout.findViewById(R.id.okButton);
		popup = new FullScreenPopupWindow(this, layout);
		cancelButton.setOnClickListener(new ConfirmOrderBackClickListener(this));
		okButton.setOnClickListener(new ConfirmOrderAddAddressListener(this));

	}

	/**
	 * 获取当前layoutID
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.activity_confirm_order;
	}

	/**
	 * 初始化View
	 */
	@Override
	protected void findViews() {
		titleView = (TitleView) findViewById(R.id.titleView);
		addressLayout = (RelativeLayout) findViewById(R.id.addressLayout);
		nameText = (TextView) findViewById(R.id.nameText);
		phoneText = (TextView) findViewById(R.id.phoneText);
		addressText = (TextView) findViewById(R.id.addressText);
		backgroundView = (ImageView) findViewById(R.id.backgroundView);
		goodsList = (AutoSizeListView) findViewById(R.id.goodsList);
		priceText = (TextView) findViewById(R.id.priceText);
		couponText = (TextView) findViewById(R.id.couponText);
		itemCountText = (TextView) findViewById(R.id.itemCountText);
		deliveryText = (TextView) findViewById(R.id.deliveryText);
		agreeCheckBox = (CheckBox) findViewById(R.id.agreeCheckBox);
		payPriceText = (TextView) findViewById(R.id.payPriceText);
		submitButton = (TextView) findViewById(R.id.submitButton);
		// The dotted line bitmap is tiled in both directions and dithered to fill the background
		// view.
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.listdotline);
		BitmapDrawable bd = new BitmapDrawable(bitmap);
		bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		bd.setDither(true);
		backgroundView.setBackgroundDrawable(bd);
	}

	/**
	 * 初始化数据
	 */
	@Override
	protected void initData() {
		Bundle data = getIntent().getExtras();
		if (data != null) {
			cartItems = data.getStringArrayList(getString(R.string.arg_cart_list));
		}
	}

	/**
	 * 设置显示组件
	 */
	@Override
	protected void setupViews() {
		titleView.setTitle(getString(R.string.confirm_order));
		initAddressPopup();
		loadDefaultAddress();
		loadOrderPreview(cartItems);
	}

	/**
	 * 绑定事件监听
	 */
	@Override
	protected void bindListeners() {
		titleView.showLeftButton();
		addressLayout.setOnClickListener(new ConfirmOrderAddressClickListener(this));
		agreeCheckBox.setOnCheckedChangeListener(new ConfirmOrderBalanceCheckedListener(this));
		submitButton.setOnClickListener(new ConfirmOrderSubmitClickListener(this));
	}

	/**
	 * 处理从详细地址选择界面返回的数据
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			// 14 is the request code for the address picker; only an OK result with data replaces
			// and shows the address, and other codes just pass to super.
			case 14:
				if (resultCode == RESULT_OK && data != null) {
					address = (com.dortevel.daojia.base.AddressBean) data.getSerializableExtra(getString(R.string.arg_bean));
					bindAddress(address);
				}
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
