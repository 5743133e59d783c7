/*
 * Confirms a submitted after-sale request. It reads the order id from the extras, reuses the
 * pay-success title string, and offers two buttons: one opens the order's details, the other goes
 * home. Both button listeners receive this activity.
 */
package com.dortevel.daojia.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.widget.TitleView;

public class SaleReturnSuccessActivity extends BaseActivity {
	private TitleView titleView;
	private TextView viewOrderButton;
	private TextView backHomeButton;
	
	/**
	 * Package-visible so the order-detail listener, which holds this activity, can read it. It is
	 * null when the screen starts without extras.
	 */
	String orderId;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_aftersale_success;
	}
	
	@Override
	protected void findViews() {
		titleView = (TitleView) findViewById(R.id.title_bar);
		viewOrderButton = (TextView) findViewById(R.id.view_order);
		backHomeButton = (TextView) findViewById(R.id.back_home);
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
		titleView.setTitle(getString(R.string.pay_success));
	}

	@Override
	protected void bindListeners() {
		titleView.showLeftButton();
		viewOrderButton.setOnClickListener(new SaleReturnOrderDetailListener(this));
		backHomeButton.setOnClickListener(new SaleReturnHomeListener(this));
	}
}
