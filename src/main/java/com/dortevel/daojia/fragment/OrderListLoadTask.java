/*
 * Fetches one page of orders and merges it into the owner's list. load asks the order API for page
 * pageType, with the row count held in orderType. onSuccess clears the list for page 1, drops
 * incoming rows already shown when refresh is set, appends the rest and hands the list to the
 * adapter. fetchData offers a cached reply for the first default-size page. onDataLoaded replaces
 * the list with rows parsed from the reply it is given.
 */
package com.dortevel.daojia.fragment;

import android.text.TextUtils;
import android.view.View;

import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.api.OrderApi;
import com.dortevel.daojia.base.OrderBean;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseDataTask;
import com.dortevel.daojia.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONException;

class OrderListLoadTask extends BaseDataTask {
	final OrderListFragment owner;
	private final int pageType;
	/**
	 * Holds the pageNum argument of loadOrders, for example "10" or "30".
	 */
	private final String orderType;
	private final String userToken;
	private final boolean refresh;

	OrderListLoadTask(final OrderListFragment owner, final int pageType,
			final String orderType, final String userToken,
			final boolean refresh) {
		super();
		this.owner = owner;
		this.pageType = pageType;
		this.orderType = orderType;
		this.userToken = userToken;
		this.refresh = refresh;
	}

	@Override
	public ResponseBean load() {
		final OrderApi orderApi = new OrderApi();
		return orderApi.getOrderList(pageType + "", orderType, userToken);
	}

	@Override
	public void onSuccess(final ResponseBean responseBean) {
		owner.listView.onRefreshComplete();

		ArrayList orderList = (ArrayList) responseBean.getObject();
		// Page 1 replaces everything, so the duplicate check below finds an empty list and is
		// skipped.
		if (pageType == 1) {
			owner.orders.clear();
		}

		if (refresh) {
			if (!owner.orders.isEmpty() && owner.orders.size() > 0) {
				if (!orderList.toString().equals("[]") && orderList.size() > 0) {
					// For each shown order, the first incoming row with the same non-empty id is
					// removed. With A and B shown and A and C arriving, only C is appended.
					for (int i = 0; i < owner.orders.size(); i++) {
						for (int m = 0; m < orderList.size(); m++) {
							if (!TextUtils
									.isEmpty(((OrderBean) owner.orders.get(i))
											.getId())
									&& !TextUtils.isEmpty(((OrderBean) orderList
											.get(m)).getId())) {
								if (((OrderBean) owner.orders.get(i)).getId()
										.equals(((OrderBean) orderList.get(m))
												.getId())) {
									orderList.remove(m);
									break;
								}
							}
						}

					}
				}
			}
			owner.orders.addAll(orderList);
		} else {
			owner.orders.addAll(orderList);
		}


		owner.listView.setVisibility(View.VISIBLE);
		owner.orderAdapter.setItems(owner.orders);
	}

	// Cached data is only used for the first page of the default size
	@Override
	public ResponseBean fetchData() {
		if (pageType == 1 && "10".equals(orderType)) {
			// The cache key joins the current user's token with the token passed in.
			return this.loadCache(TApplication.currentUser.getUserToken()
					+ userToken, "order/get_list");
		} else {
			return null;
		}
	}

	@Override
	public void onFailure(final ResponseBean responseBean) {
		ToastUtils.showLongToast(owner.getActivity(), responseBean.getInfo()
				.toString());
	}

	@Override
	public void onDataLoaded(ResponseBean responseBean) {
		try {
			owner.orders = ResponseBean.parseList(responseBean.getObject()
					.toString(),OrderBean.class);

			owner.listView.setVisibility(View.VISIBLE);
			owner.orderAdapter.setItems(owner.orders);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
