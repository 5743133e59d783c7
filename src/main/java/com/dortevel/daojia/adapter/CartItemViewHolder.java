/*
 * Holds the four views of one cart row plus its adapter, so each rebind skips findViewById.
 */
package com.dortevel.daojia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CartItemViewHolder {
	public ImageView imageView;
	public TextView nameView;
	public TextView countView;
	public TextView priceView;
	final CartItemAdapter adapter;

	CartItemViewHolder(CartItemAdapter owner) {
		adapter = owner;
	}

}
