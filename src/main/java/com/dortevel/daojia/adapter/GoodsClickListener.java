/*
 * Click listener for a goods cell. It opens GoodsDetailActivity with the goods id in a Bundle,
 * keyed by the product_id string resource.
 */
package com.dortevel.daojia.adapter;

import android.os.Bundle;
import android.view.View;

import com.dortevel.daojia.R;
import com.dortevel.daojia.activity.GoodsDetailActivity;
import com.dortevel.daojia.base.GoodsItem;
import com.dortevel.daojia.utils.ActivityNavigator;

/**
 * 打开商品详情
 */
class GoodsClickListener implements View.OnClickListener {

	final GoodsGridAdapter adapter;
	private final GoodsItem goods;
	GoodsClickListener(GoodsGridAdapter a, GoodsItem g) {
		adapter = a;
		goods = g;
	}
	@Override
	public void onClick(View arg0) {
		Bundle data = new Bundle();
		// The key is the text of a string resource, so the detail screen has to read it with the
		// same resource.
		data.putString(adapter.context.getString(R.string.product_id), goods.getId());
		ActivityNavigator.startActivityWithBundle(adapter.context, GoodsDetailActivity.class, data);
	}

}
