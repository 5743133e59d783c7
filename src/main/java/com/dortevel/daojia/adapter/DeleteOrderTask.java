/*
 * Background task that asks OrderApi to remove one order and shows the server's message in a
 * centred popup, whether the request succeeds or fails. On success it also drops the order from
 * the adapter's list and redraws.
 */
package com.dortevel.daojia.adapter;

import android.content.Context;
import android.view.Gravity;

import com.dortevel.daojia.api.OrderApi;
import com.dortevel.daojia.base.OrderBean;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.utils.ToastUtils;

class DeleteOrderTask extends BaseTask {

	final OrderListAdapter adapter;
	private final OrderBean order;
	DeleteOrderTask(OrderListAdapter a, Context c, String info, boolean flag, OrderBean o) {
		super(c, info, flag);
		adapter = a;
		order = o;
	}

	@Override
	public ResponseBean load() {
		OrderApi api = new OrderApi();
		return api.removeOrder(order.getId());
	}

	@Override
	public void onSuccess(ResponseBean response) {
		ToastUtils.showPopup(adapter.context, response.getInfo(), Gravity.CENTER, 0, 0, 0);
		// ArrayList.remove(Object) drops the first element equal to this order; if no element
		// matches, the list is left unchanged.
		adapter.items.remove(order);
		// Passing the same list back only triggers notifyDataSetChanged.
		adapter.setItems(adapter.items);
	}

	@Override
	public void onFailure(ResponseBean response) {
		ToastUtils.showPopup(adapter.context, response.getInfo(), Gravity.CENTER, 0, 0, 0);
	}

}
