/*
 * Shows one order's details and offers the actions its status allows: pay, cancel, buy again,
 * confirm receipt, delete. initData reads the order id from the extras, and setupViews hands it to
 * OrderDetailLoadTask. showOrder then fills the screen and chooses the button labels from the
 * status. Every action runs as a TaskExecutor task that receives this activity, and the delete and
 * cancel actions first ask for confirmation in a full-screen popup. A payment result comes back in
 * one of two ways. Alipay's result goes to handler; WeChat's arrives as a broadcast that is passed
 * to PayOrderActivity.answerWeChat.
 */
package com.dortevel.daojia.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.adapter.CartItemAdapter;
import com.dortevel.daojia.base.OrderBean;
import com.dortevel.daojia.constants.BroadcastActions;
import com.dortevel.daojia.executor.TaskExecutor;
import com.dortevel.daojia.utils.DisplayUtils;
import com.dortevel.daojia.utils.PriceTextUtils;
import com.dortevel.daojia.widget.AutoSizeListView;
import com.dortevel.daojia.widget.FullScreenPopupWindow;
import com.dortevel.daojia.widget.TitleView;

@SuppressLint("InflateParams")
public class OrderDetailActivity extends BaseActivity {
    TitleView titleView;
    private TextView orderIdText;
    private TextView orderDateText;
    private TextView receiverText;
    private TextView phoneText;
    private TextView addressText;
    private AutoSizeListView goodsList;
    private View payLayout;
    private TextView payTypeText;
    private TextView amountText;
    private TextView freightText;
    private TextView discountText;
    private TextView totalText;
    TextView actionButton1;
    private TextView actionButton2;

    /**
     * Taken from the extras in initData and passed to the load task in setupViews. It stays null
     * when the screen starts without extras.
     */
    String orderId;
    /**
     * Read by showPayment and onBroadcast, so it must hold the loaded order before either one
     * runs.
     */
    OrderBean order;
    /**
     * Starts empty and changes only when a result with request code 15 returns.
     */
    String payType = "";

    private View.OnClickListener clickListener = new OrderDetailClickListener(this);
    Handler handler = new OrderPayResultHandler(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_manage;
    }

    /**
     * Shows a centred confirm dialog over view. Cancel gets only the popup so it can close it.
     * Confirm gets both the order and the popup, so its listener can act on the order and close
     * the dialog.
     */
    void showDeletePopup(View view, OrderBean order) {
        View layout = getLayoutInflater().inflate(R.layout.include_popup_dialog, null);
        TextView cancelButton = (TextView) layout.findViewById(R.id.button1);
        TextView confirmButton = (TextView) layout.findViewById(R.id.button2);
        final FullScreenPopupWindow popupWindow = new FullScreenPopupWindow(this, layout);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        cancelButton.setOnClickListener(new CancelDialogClickListener(this, popupWindow));
        confirmButton.setOnClickListener(new DeleteActionClickListener(this, order, popupWindow));
    }

    /**
     * Same flow as showDeletePopup, but it uses the command layout and the cancel-order listener.
     */
    void showCancelPopup(TextView view, OrderBean order) {
        View layout = LayoutInflater.from(this).inflate(R.layout.include_popup_command, null);
        TextView cancelButton = (TextView) layout.findViewById(R.id.button1);
        TextView confirmButton = (TextView) layout.findViewById(R.id.button2);
        final FullScreenPopupWindow popupWindow = new FullScreenPopupWindow(this, layout);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        cancelButton.setOnClickListener(new CloseDialogClickListener(this, popupWindow));
        confirmButton.setOnClickListener(new CancelActionClickListener(this, order, popupWindow));
    }

    @Override
    protected void findViews() {
        titleView = (TitleView) findViewById(R.id.title_bar);
        orderIdText = (TextView) findViewById(R.id.order_id);
        orderDateText = (TextView) findViewById(R.id.order_date);
        receiverText = (TextView) findViewById(R.id.receiver_name);
        phoneText = (TextView) findViewById(R.id.receiver_phone);
        addressText = (TextView) findViewById(R.id.receiver_address);
        goodsList = (AutoSizeListView) findViewById(R.id.order_goods);
        payLayout = findViewById(R.id.pay_type_layout);
        payTypeText = (TextView) findViewById(R.id.pay_type);
        amountText = (TextView) findViewById(R.id.goods_amount);
        freightText = (TextView) findViewById(R.id.freight_amount);
        discountText = (TextView) findViewById(R.id.discount_amount);
        totalText = (TextView) findViewById(R.id.order_amount);
        actionButton1 = (TextView) findViewById(R.id.order_action1);
        actionButton2 = (TextView) findViewById(R.id.order_action2);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString(getString(R.string.orderId));
        }
    }

    @Override
    protected void setupViews() {
        titleView.setTitle(getString(R.string.order_details));
        loadOrder(orderId);
    }

    @Override
    protected void bindListeners() {
        titleView.showLeftButton();
        payLayout.setOnClickListener(clickListener);
        actionButton1.setOnClickListener(clickListener);
        actionButton2.setOnClickListener(clickListener);
    }

    /**
     * Does nothing when order is null. The status decides the labels of the two buttons and
     * whether the pay-type row is shown or can be clicked. Example: status 10 replaces the total
     * with the wait-pay total, labels the buttons "pay now" and "cancel order", and enables the
     * pay row so the user can choose a method.
     */
    void showOrder(OrderBean order) {
        if (order != null) {
            orderIdText.setText(order.getOrderNo());
            orderDateText.setText(order.getCreateTime());
            receiverText.setText(order.getReceiverName());
            phoneText.setText(order.getReceiverPhone());
            addressText.setText(order.getReceiverAddress());

            // Goods total, shipping and discount go through String.valueOf, while the order total
            // is already a string. All four are formatted at size 18.
            amountText.setText(PriceTextUtils.formatPrice(this, String.valueOf(order.getGoodsTotal()), 18));
            freightText.setText(PriceTextUtils.formatPrice(this, String.valueOf(order.getShipping()), 18));
            discountText.setText(PriceTextUtils.formatPrice(this, String.valueOf(order.getDiscount()), 18));
            totalText.setText(PriceTextUtils.formatPrice(this, order.getOrderTotal(), 18));

            CartItemAdapter adapter = new CartItemAdapter(this, order.getGoods());
            goodsList.setAdapter(adapter);

            // Both labels start empty, so a hidden button ends up with empty text.
            String text1 = "";
            String text2 = "";
            switch (order.getStatus()) {
                // Status 0 hides the first button and the pay row, and leaves only "buy again".
                case 0:
                    actionButton1.setVisibility(View.GONE);
                    text2 = getString(R.string.resendOrder);
                    payLayout.setVisibility(View.GONE);
                    break;
                case 10:
                    totalText.setText(PriceTextUtils.formatPrice(this, order.getWaitPayTotal(), 18));
                    text1 = getString(R.string.payNow);
                    text2 = getString(R.string.cacelOrder);
                    payLayout.setEnabled(true);
                    break;
                case 20:
                    text1 = getString(R.string.payNow);
                    text2 = getString(R.string.resendOrder);
                    showPayment();
                    break;
                // Status 30 restyles the first button white with blue text and 10dp padding on
                // each side.
                case 30:
                    actionButton1.setBackgroundResource(R.drawable.background_button_white_default);
                    actionButton1.setTextColor(getResources().getColor(R.color.color_text_blue));
                    actionButton1.setPadding(DisplayUtils.dipToPx(this, 10.0F), 0, DisplayUtils.dipToPx(this, 10.0F), 0);
                    text1 = getString(R.string.resendOrder);
                    text2 = getString(R.string.customerService);
                    showPayment();
                    break;
                case 40:
                    text1 = getString(R.string.order_received);
                    text2 = getString(R.string.resendOrder);
                    showPayment();
                    break;
                // Any other status, including 51, hides both buttons.
                default:
                    actionButton1.setVisibility(View.GONE);
                    actionButton2.setVisibility(View.GONE);
                    break;
            }
            actionButton1.setText(text1);
            actionButton2.setText(text2);

            // The right title button appears only for statuses 40, 0 and 51, and only when the
            // order has a non-empty id.
            if (order != null && !TextUtils.isEmpty(order.getId())) {
                if (order.getStatus() == 40 || order.getStatus() == 0 || order.getStatus() == 51) {
                    titleView.setRightIconButton(R.drawable.action_button_selector, new OrderActionClickListener(this, order));
                }
            }
        }
    }

    private void loadOrder(String orderId) {
        // The boolean passed to the task is true for loading and deleting, and false for cancel,
        // buy again, receipt and pay.
        TaskExecutor.executeTask(new OrderDetailLoadTask(this, this, getString(R.string.msgGettingInfo), true, orderId));
    }

    final void cancelOrder(OrderBean order) {
        TaskExecutor.executeTask(new OrderCancelTask(this, this, getString(R.string.msgGettingInfo), false, order));
    }

    final void buyAgain(OrderBean order) {
        TaskExecutor.executeTask(new OrderBuyAgainTask(this, this, getString(R.string.msgGettingInfo), false, order));
    }

    final void confirmReceipt(OrderBean order) {
        TaskExecutor.executeTask(new OrderReceiveTask(this, this, getString(R.string.msgGettingInfo), false, order));
    }

    final void deleteOrder(OrderBean order) {
        TaskExecutor.executeTask(new OrderDeleteTask(this, this, getString(R.string.msgGettingInfo), true, order));
    }

    /**
     * Makes the pay row display-only. An empty payment hides the row. A value other than "alipay"
     * or "weixin" leaves the pay-type text as the layout set it. This method reads the field
     * order, not the order passed to showOrder.
     */
    private void showPayment() {
        payLayout.setEnabled(false);
        if (TextUtils.isEmpty(order.getPayment())) {
            payLayout.setVisibility(View.GONE);
        } else if (order.getPayment().equals("alipay")) {
            payTypeText.setText(getString(R.string.pay_alipay));
        } else if (order.getPayment().equals("weixin")) {
            payTypeText.setText(getString(R.string.pay_weixin));
        }
    }

    final void startPayment() {
        TaskExecutor.executeTask(new OrderPayTask(this, this, getString(R.string.msgGettingInfo), false));
    }

    @Override
    protected void onBroadcast(Context context, Intent intent) {
        // The base handling runs first. After that, only the pay-success action is handled here,
        // using the wait-pay total of the loaded order.
        super.onBroadcast(context, intent);
        if (BroadcastActions.actionPaySuccess.equals(intent.getAction())) {
            // WeChat's answer, as handler answers Alipay's
            PayOrderActivity.answerWeChat(this, intent, orderId, order.getWaitPayTotal());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Takes only a successful result with data for request code 15. An unknown pay type is
        // stored but leaves the label unchanged. Every result, including other codes, still
        // reaches super.
        if (requestCode == 15 && resultCode == Activity.RESULT_OK && data != null) {
            payType = data.getStringExtra(getString(R.string.payType));
            if ("alipay".equals(payType)) {
                payTypeText.setText(getString(R.string.pay_alipay));
            } else if ("weixin".equals(payType)) {
                payTypeText.setText(getString(R.string.pay_weixin));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
