/*
 * Loads the signed-in user's saved addresses for the shipping address screen and switches that
 * screen between its empty view and its list. load asks UserAddressApi over the network, while
 * fetchData reads a cached list keyed by the user token and "user_address/get_list". Each result
 * path first writes activity.addresses, then picks which view is visible.
 */
package com.dortevel.daojia.activity;

import android.view.View;

import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.api.UserAddressApi;
import com.dortevel.daojia.base.AddressBean;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseDataTask;
import com.dortevel.daojia.utils.ToastUtils;

import java.util.ArrayList;

class AddressListTask extends BaseDataTask {

	final ShippingAddressActivity activity;

	AddressListTask(ShippingAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public ResponseBean load() {
		UserAddressApi mUserAddressApi = new UserAddressApi();
		return mUserAddressApi.getAddressList();
	}

	@Override
	public void onSuccess(ResponseBean response) {
		// The result object is cast unchecked to a list; null and an empty list both count as
		// having no saved addresses.
		activity.addresses = (ArrayList<AddressBean>) response.getObject();
		// 没有保存过地址
		if (activity.addresses == null || activity.addresses.size() <= 0) {
			activity.emptyView.setVisibility(View.VISIBLE);
			activity.addressListView.setVisibility(View.GONE);
		} else {
			activity.emptyView.setVisibility(View.GONE);
			activity.addressListView.setVisibility(View.VISIBLE);
			// On this network path the new list is handed to the adapter before it redraws.
			activity.addressAdapter.setItems(activity.addresses);
		}
	}

	@Override
	public ResponseBean fetchData() {
		// Needs a current user; the token and the path together pick the cached copy.
		return loadCachedList(TApplication.getCurrentUser().getUserToken(),
				"user_address/" + "get_list", AddressBean.class);
	}

	@Override
	public void onFailure(ResponseBean response) {
		ToastUtils.showToast(activity, response.getInfo());
	}

	@Override
	public void onDataLoaded(ResponseBean response) {
		activity.addresses = (ArrayList<AddressBean>) response.getObject();
		// 没有保存过地址
		if (activity.addresses == null || activity.addresses.size() <= 0) {
			activity.emptyView.setVisibility(View.VISIBLE);
			activity.addressListView.setVisibility(View.GONE);
		} else {
			activity.emptyView.setVisibility(View.GONE);
			activity.addressListView.setVisibility(View.VISIBLE);
			activity.addressAdapter.notifyDataSetChanged();
		}
	}
}
