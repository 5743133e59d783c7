/*
 * Confirms a finished payment. It reads the order id and amount from the extras, shows the amount
 * as a formatted price, and offers two buttons: one leads to the order, the other goes back home.
 * Both button listeners receive this activity.
 */
package com.dortevel.daojia.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.utils.PriceTextUtils;
import com.dortevel.daojia.widget.TitleView;

public class PaySuccessActivity extends BaseActivity {
	private TitleView titleView;
	private TextView amountText;
	private TextView viewOrderButton;
	private TextView backHomeButton;
	
	/**
	 * Package-visible so the view-order listener, which holds this activity, can read it.
	 */
	String orderId;
	private String amount;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_pay_success;
	}
	
	@Override
	protected void findViews() {
		titleView = (TitleView) findViewById(R.id.title_bar);
		amountText = (TextView) findViewById(R.id.order_amount);
		viewOrderButton = (TextView) findViewById(R.id.view_order);
		backHomeButton = (TextView) findViewById(R.id.back_home);
	}
	
	@Override
	protected void initData() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			orderId = bundle.getString(getString(R.string.orderId));
			amount = bundle.getString(getString(R.string.amount));
		}
	}

	@Override
	protected void setupViews() {
		titleView.setTitle(getString(R.string.pay_success));

		// A missing or empty amount leaves the layout's text in place. A present amount is
		// formatted at size 16.
		if (!TextUtils.isEmpty(amount)) {
			amountText.setText(PriceTextUtils.formatPrice(this, amount, 16));
		}
	}

	@Override
	protected void bindListeners() {
		titleView.showLeftButton();
		viewOrderButton.setOnClickListener(new PaySuccessOrderListener(this));
		backHomeButton.setOnClickListener(new PaySuccessHomeListener(this));
	}
}
