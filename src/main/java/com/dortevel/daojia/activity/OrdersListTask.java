package com.dortevel.daojia.activity;

import android.text.TextUtils;

import com.dortevel.daojia.api.ApiClient;
import com.dortevel.daojia.api.OrderApi;
import com.dortevel.daojia.base.MessageBean;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseDataTask;
import com.dortevel.daojia.utils.ToastUtils;

import java.util.ArrayList;

/**
 * Loads the order status types shown as tabs; the request is made in fetchData, and load repeats
 * it so onSuccess adds only the types not yet shown.
 */
class OrdersListTask extends BaseDataTask {

	final MyOrdersActivity activity;

	OrdersListTask(MyOrdersActivity activity) {

		this.activity = activity;
	}

	@Override
	public ResponseBean load() {
		return fetchData();
	}

	@Override
	public void onSuccess(ResponseBean response) {

		final ArrayList<MessageBean> list = (ArrayList<MessageBean>) response
				.getObject();

		// drop order types that are already shown
		if (list != null && list.size() > 0 && activity.orderTypes != null
				&& activity.orderTypes.size() > 0) {

			// Each shown type removes at most one incoming type with the same text; types with
			// empty text are kept.
			for (int i = 0; i < activity.orderTypes.size(); i++) {

				for (int k = 0; k < list.size(); k++) {

					if (!TextUtils.isEmpty(((MessageBean) activity.orderTypes.get(i)).getText())
							&& !TextUtils.isEmpty(list.get(k).getText())) {

						if (((MessageBean) activity.orderTypes
								.get(i))
								.getText()
								.equals(list.get(k).getText())) {

							list.remove(k);
							break;
						}
					}
				}

			}
		}

		// Tabs are built only from the types that were new.
		if (list != null && list.size() > 0) {
			activity.orderTypes.addAll(list);
			activity.initTabs(list);
		}

	}

	@Override
	public ResponseBean fetchData() {
		OrderApi oApi = new OrderApi();
		return oApi.getOrderStatus();
	}

	@Override
	public void onFailure(ResponseBean response) {
		ToastUtils.showToast(activity, response.getInfo());
	}

	@Override
	public void onDataLoaded(ResponseBean response) {

		// fetchData's answer comes here also when the request failed (no list); onFailure then
		// shows its text.
		final ArrayList<MessageBean> list = ApiClient.isSuccess(response)
				? (ArrayList<MessageBean>) response.getObject() : null;
		if (list != null && list.size() > 0) {
			activity.orderTypes.addAll(list);
			activity.initTabs(list);
		} else {
			// With no types, tabs are still built, from an empty list.
			activity.initTabs(new ArrayList<MessageBean>());
		}

	}

}
