/*
 * Asks the server to reorder an order's goods, then opens ConfirmOrderActivity with the goods ids
 * it returns. The reply object is turned into text and parsed as a JSON array, and each element
 * becomes a string id in a Bundle. Failure shows the server's info as a popup.
 */
package com.dortevel.daojia.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;

import com.dortevel.daojia.R;
import com.dortevel.daojia.api.OrderApi;
import com.dortevel.daojia.base.OrderBean;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.utils.ActivityNavigator;
import com.dortevel.daojia.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class OrderBuyAgainTask extends BaseTask {

	final OrderDetailActivity activity;

	private final OrderBean order;

	/**
	 * text and canCancel are passed unchanged to BaseTask; order supplies the id sent in load.
	 */
	OrderBuyAgainTask(OrderDetailActivity activity, final Context context, final String text,
			final boolean canCancel, final OrderBean order) {
		super(context, text, canCancel);
		this.activity = activity;
		this.order = order;
	}

	@Override
	public ResponseBean load() {
		OrderApi oApi = new OrderApi();
		// Buys the order's goods again; the reply object is read as a JSON array of goods ids.
		return oApi.reBuy(this.order.getId());
	}

	@Override
	public void onSuccess(ResponseBean response) {

		try {
			// For example, a reply of ["12","15"] yields ids 12 and 15; an empty array still opens
			// the screen, with an empty list.
			String json = response.getObject().toString();
			JSONArray array = new JSONArray(json);
			ArrayList<String> ids = new ArrayList<String>();

			for (int i = 0; i < array.length(); i++) {

				// Android's JSONArray.getString coerces numbers to text, so numeric ids are
				// accepted too.
				ids.add(array.getString(i));
			}

			// The ids are passed on to ConfirmOrderActivity.
			Bundle bundle = new Bundle();
			bundle.putStringArrayList(
					activity.getString(R.string.goodsid_bundle_key), ids);
			ActivityNavigator.startActivityWithBundle(activity,
					ConfirmOrderActivity.class, bundle);
		} catch (JSONException e) {
			// A reply that is not a JSON array is only logged, and nothing opens.
			e.printStackTrace();
		}

	}

	@Override
	public void onFailure(ResponseBean response) {
		ToastUtils.showPopup(activity, response.getInfo(), Gravity.CENTER, 0, 0,
				0);
	}

}
