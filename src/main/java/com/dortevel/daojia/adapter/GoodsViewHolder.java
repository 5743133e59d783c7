/*
 * Caches the image, name and price views of a goods cell, along with the adapter.
 */
package com.dortevel.daojia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GoodsViewHolder {
	public ImageView imageView;
	public TextView nameView;
	public TextView priceView;
	final GoodsGridAdapter adapter;

	GoodsViewHolder(GoodsGridAdapter owner) {
		adapter = owner;
	}

}
