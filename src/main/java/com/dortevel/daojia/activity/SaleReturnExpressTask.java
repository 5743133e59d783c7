/*
 * Loads the return reason list for the sale return screen into activity.reasonList. load fetches
 * it from OrderApi, and fetchData reads a cache keyed by the user token and "order/get_express".
 * onDataLoaded parses the cached object's text as a list of CategoryBean.
 */
package com.dortevel.daojia.activity;

import android.content.Context;

import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.api.OrderApi;
import com.dortevel.daojia.base.CategoryBean;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseDataTask;
import com.dortevel.daojia.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONException;

class SaleReturnExpressTask extends BaseDataTask {

	final SaleReturnActivity activity;

	SaleReturnExpressTask(SaleReturnActivity activity, Context context,
			String processText, boolean autoCancel) {
		super(context, processText, autoCancel);
		this.activity = activity;
	}

	@Override
	public ResponseBean load() {
		OrderApi orderApi = new OrderApi();
		return orderApi.getExpressList();
	}

	@Override
	public void onSuccess(ResponseBean response) {
		activity.reasonList.clear();
		// The field now points at the new list object; any reference taken to the old list before
		// this sees it emptied.
		activity.reasonList = (ArrayList<CategoryBean>) response.getObject();
	}

	@Override
	public ResponseBean fetchData() {
		return loadCache(TApplication.currentUser.getUserToken(),
				"order/get_express");
	}

	@Override
	public void onFailure(ResponseBean response) {
		ToastUtils.showToast(activity, response.getInfo());
	}

	@Override
	public void onDataLoaded(ResponseBean response) {
		try {
			activity.reasonList = ResponseBean
					.parseList(response.getObject().toString(),
							CategoryBean.class);
		} catch (JSONException e) {
			// A parse failure is only logged and leaves reasonList as it was.
			e.printStackTrace();
		}
	}

}
