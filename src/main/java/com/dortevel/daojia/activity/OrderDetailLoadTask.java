/*
 * Fetches one order by id through OrderApi and hands it to OrderDetailActivity. On success the
 * result is stored in activity.order before it is shown; the click listeners and the pay result
 * handler read that field. On failure only the server's message appears, and order stays as it
 * was.
 */
package com.dortevel.daojia.activity;

import android.content.Context;
import android.view.Gravity;

import com.dortevel.daojia.api.OrderApi;
import com.dortevel.daojia.base.OrderBean;
import com.dortevel.daojia.base.ResponseBean;
import com.dortevel.daojia.executor.BaseTask;
import com.dortevel.daojia.utils.ToastUtils;

class OrderDetailLoadTask extends BaseTask
{
	final OrderDetailActivity activity;

	private final String orderId;

	OrderDetailLoadTask(OrderDetailActivity activity, final Context context, final String text,
			final boolean canCancel, final String orderId)
	{

		super(context, text, canCancel);
		this.activity = activity;
		this.orderId = orderId;
	}

	@Override
	public ResponseBean load()
	{
		OrderApi cApi = new OrderApi();
		return cApi.getOrderInfo(orderId);
	}

	@Override
	public void onSuccess(ResponseBean response)
	{
		activity.order = (OrderBean) response.getObject();
		activity.showOrder(activity.order);
	}

	@Override
	public void onFailure(ResponseBean response)
	{
		ToastUtils.showPopup(activity, response.getInfo(), Gravity.CENTER, 0, 0, 0);
	}

}
