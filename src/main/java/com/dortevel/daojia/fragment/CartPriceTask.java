/*
 * Removes one cart row on the server and updates the screen from the reply. load sends only that
 * row's id to deleteCart along with the current selection. onSuccess shows the returned price and
 * total, or the reply's info in a centered popup. It then drops the row from the local lists, and
 * a failed request shows the info as a toast.
 */
package com.dortevel.daojia.fragment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.dortevel.daojia.R;
import com.dortevel.daojia.api.ShopApi;
import com.dortevel.daojia.base.CartGoodsBean;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class CartPriceTask extends BaseTask {
	final CartFragment owner;
	private final CartGoodsBean item;
	private final ArrayList selectedItems;

	CartPriceTask(final CartFragment owner, final Context context,
			final String message, final boolean isShow,
			final CartGoodsBean goodsBean, final ArrayList selectedItems) {
		super(context, message, isShow);
		this.owner = owner;
		item = goodsBean;
		this.selectedItems = selectedItems;
	}

	@Override
	public ResponseBean load() {
		final ShopApi api = new ShopApi();
		final String[] ids = new String[1];
		ids[0] = item.getId();
		return api.deleteCart(ids, selectedItems);
	}

	@Override
	public void onSuccess(final ResponseBean responseBean) {
		// An object that prints as [] carries no totals, so the message is shown instead of
		// updating the labels.
		if (!responseBean.getObject().toString().equals("[]")) {
			JSONObject jo;
			try {
				jo = new JSONObject(responseBean.getObject().toString());
				String totalPrice = String.format(owner.getActivity()
						.getString(R.string.cart_totalPrice), jo
						.getString("price"));
				String totalCount = String.format(owner.getActivity()
						.getString(R.string.cart_submitBtn), jo
						.getString("total"));
				owner.totalPriceText.setText(totalPrice);
				owner.submitButton.setText(totalCount);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			ToastUtils
					.showPopup(owner.getActivity(), responseBean.getInfo(),
							Gravity.CENTER, 0, 0, 0);
		}
		// The row leaves cartItems and selectedIds whatever the reply held, and the list is
		// redrawn in edit mode.
		owner.cartItems.remove(item);
		owner.selectedIds.remove(item.getId());
		owner.cartAdapter.updateGoods(owner.cartItems, true);

		// Once the last row is gone, the list and content layout are hidden and the empty layout
		// is shown.
		if (owner.cartItems != null && owner.cartItems.size() == 0) {
			owner.listView.setVisibility(View.GONE);
			owner.contentLayout.setVisibility(View.GONE);
			owner.emptyView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onFailure(final ResponseBean responseBean) {
		ToastUtils.showToast(owner.getActivity(), responseBean.getInfo());
	}
}
