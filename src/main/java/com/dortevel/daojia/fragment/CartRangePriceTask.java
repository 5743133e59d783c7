/*
 * Sends a new quantity for one cart row through editCart, together with the current selection, and
 * shows the price and total from the reply in the owner's labels. Unlike CartPriceTask, it leaves
 * the cart lists unchanged. An empty-array reply shows the server's info in a centered popup, and
 * a failed request shows it as a toast.
 */
package com.dortevel.daojia.fragment;

import android.content.Context;
import android.view.Gravity;

import com.dortevel.daojia.R;
import com.dortevel.daojia.api.ShopApi;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class CartRangePriceTask extends BaseTask {
	final CartFragment owner;
	/**
	 * key is the row id and value the quantity string, both as passed by refreshPriceForRange.
	 */
	private final String key;
	private final String value;
	private final ArrayList selectedItems;

	CartRangePriceTask(final CartFragment owner, final Context context,
			final String message, final boolean isShow, final String goodsId,
			final String num, final ArrayList selectedItems) {
		super(context, message, isShow);
		this.owner = owner;
		key = goodsId;
		value = num;
		this.selectedItems = selectedItems;
	}

	@Override
	public ResponseBean load() {
		final ShopApi api = new ShopApi();
		return api.editCart(key, value, selectedItems);
	}

	@Override
	public void onSuccess(final ResponseBean responseBean) {
		if (!responseBean.getObject().toString().equals("[]")) {
			JSONObject jo;
			try {
				jo = new JSONObject(responseBean.getObject().toString());
				final String totalPrice = String.format(owner.getActivity()
						.getString(R.string.cart_totalPrice),
						jo.getString("price"));
				final String totalCount = String.format(owner.getActivity()
						.getString(R.string.cart_submitBtn),
						jo.getString("total"));
				owner.totalPriceText.setText(totalPrice);
				owner.submitButton.setText(totalCount);
			} catch (JSONException e) {
				// A reply missing price or total is only logged, so the labels keep their old
				// text.
				e.printStackTrace();
			}
		} else {
			ToastUtils
					.showPopup(owner.getActivity(), responseBean.getInfo(),
							Gravity.CENTER, 0, 0, 0);
		}
	}

	@Override
	public void onFailure(final ResponseBean responseBean) {
		ToastUtils.showToast(owner.getActivity(), responseBean.getInfo());
	}
}
