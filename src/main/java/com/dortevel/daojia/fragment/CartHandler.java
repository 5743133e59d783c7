/*
 * Acts on row events from the cart list by message code: 110 checks or unchecks one row, 111
 * reports a quantity change and 112 leads to the row's removal. It edits the owner's selectedIds
 * and cartItems in place. It then requests new totals or, when nothing is left selected, resets
 * the labels to zero.
 */
package com.dortevel.daojia.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dortevel.daojia.R;
import com.dortevel.daojia.base.CartGoodsBean;

import java.util.ArrayList;

class CartHandler extends Handler {
	final CartFragment owner;

	CartHandler(final CartFragment owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		case 110:
			final Bundle selectedResponse = msg.getData();
			if (null != selectedResponse) {
				// resultValue carries the new checked state, and resultBean the cart row id.
				final boolean state = selectedResponse.getBoolean(owner
						.getActivity().getString(R.string.resultValue));
				final String goodsId = selectedResponse.getString(owner
						.getActivity().getString(R.string.resultBean));
				// update selected items
				// find and remove from the selected array, and untick the row in the list array
				if (!state) {
					// With no match removeId stays "", so the remove call changes nothing.
					String removeId = "";
					for (String selectedId : (ArrayList<String>) owner.selectedIds) {
						if (selectedId.equals(goodsId)) {
							removeId = selectedId;
						}
					}
					owner.selectedIds.remove(removeId);

					for (CartGoodsBean cartGoodsBean : (ArrayList<CartGoodsBean>) owner.cartItems) {
						if (cartGoodsBean.getId().equals(goodsId)) {
							cartGoodsBean.setChecked(false);
						}
					}
				} else {
					// The contains test keeps selectedIds free of duplicates, so a repeated check
					// event leaves the list and the rows unchanged.
					if (!owner.selectedIds.contains(goodsId)) {
						owner.selectedIds.add(goodsId);

						for (CartGoodsBean cartGoodsBean : (ArrayList<CartGoodsBean>) owner.cartItems) {
							if (cartGoodsBean.getId().equals(goodsId)) {
								cartGoodsBean.setChecked(true);
							}
						}
					}
				}

				// With any selection left, new totals are requested. Select-all is ticked only
				// when the sizes match: 3 selected of 3 rows ticks it, and 2 of 3 clears it.
				if (owner.selectedIds != null && owner.selectedIds.size() > 0) {
					// refresh price
					owner.refreshPriceForList(owner.selectedIds);

					// update selector status
					if (owner.selectedIds.size() == owner.cartItems.size()) {
						owner.selectAllBox.setChecked(true);
					} else {
						owner.selectAllBox.setChecked(false);
					}
				} else {

					// With nothing selected, no request is sent; the labels are zeroed here, as
					// toggleSelectAll does.
					owner.selectAllBox.setChecked(false);

					// Reset price and count
					owner.totalPriceText.setText(String.format(owner
							.getActivity().getString(R.string.cart_totalPrice),
							"0.00"));
					owner.submitButton.setText(String.format(owner
							.getActivity().getString(R.string.cart_submitBtn),
							"0"));
				}
			}
			break;
		case 111:
			final Bundle updateResponse = msg.getData();
			if (null != updateResponse) {
				final String num = updateResponse.getString(owner
						.getActivity().getString(R.string.resultNum));
				final String goodsId = updateResponse.getString(owner
						.getActivity().getString(R.string.resultBean));
				// Both the quantity and the row id must be non-empty before any request is sent.
				if (!TextUtils.isEmpty(num) && !TextUtils.isEmpty(goodsId)) {
					owner.refreshPriceForRange(goodsId, num, owner.selectedIds);
				}
			}
			break;
		case 112:
			final Bundle response = msg.getData();
			if (null != response) {
				final CartGoodsBean goodsBean = (CartGoodsBean) response
						.getSerializable(owner.getActivity().getString(
								R.string.resultObject));
				// A row with an empty id sends no request.
				if (!TextUtils.isEmpty(goodsBean.getId())) {
					owner.refreshPriceForItem(goodsBean, owner.selectedIds);
				}
			}
			break;
		default:
			break;
		}
	}
}
