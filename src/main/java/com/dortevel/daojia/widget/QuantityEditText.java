/*
 * Quantity control that inflates view_quantity, a number text between decrease and increase
 * images, when it finishes inflating, then attaches click and text-change handlers built with this
 * view. Bounds default to 1 and 999, and the number text starts at minNumber. The child views
 * exist only after onFinishInflate, so getText and setText need the view to be inflated from XML
 * first.
 */
package com.dortevel.daojia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortevel.daojia.R;

public class QuantityEditText extends LinearLayout {

	TextView numberText;
	ImageView plusButton;
	ImageView minusButton;

	OnQuantityChangeListener quantityListener;

	/**
	 * Changing minNumber after inflation does not rewrite the shown number, which initViews sets
	 * only once.
	 */
	int minNumber = 1;
	int maxNumber = 999;

	public QuantityEditText(Context context) {
		super(context);
	}

	public QuantityEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public QuantityEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public OnQuantityChangeListener getItemClick() {
		return quantityListener;
	}

	public int getMaxNumber() {
		return maxNumber;
	}

	public int getMinNumber() {
		return minNumber;
	}

	public String getText() {
		return numberText.getText().toString();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Inflating with this as root attaches the layout's views as children, so the findViewById
		// calls in initViews find them.
		LayoutInflater.from(getContext()).inflate(R.layout.view_quantity, this);
		initViews();
		bindListeners();
	}

	/*
	 * ------------------------GET SET METHODS-------------------------------
	 */

	public void setItemClick(OnQuantityChangeListener itemClick) {
		this.quantityListener = itemClick;
	}

	public void setMaxNumber(int maxNumber) {
		this.maxNumber = maxNumber;
	}

	public void setMinNumber(int minNumber) {
		this.minNumber = minNumber;
	}

	public void setText(String text) {
		numberText.setText(text);
	}
	
	/*
	 * ------------------------HELPER METHODS-------------------------------
	 */

	private void bindListeners() {
		minusButton.setOnClickListener(new DecreaseClickListener(this));
		plusButton.setOnClickListener(new IncreaseClickListener(this));
		numberText.addTextChangedListener(new QuantityTextWatcher(this));
	}

	private void initViews() {
		numberText = (TextView) findViewById(R.id.number);
		minusButton = (ImageView) findViewById(R.id.decrease);
		plusButton = (ImageView) findViewById(R.id.increase);
		numberText.setText(minNumber + "");
	}
}
