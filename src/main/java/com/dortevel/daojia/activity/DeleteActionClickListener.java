/*
 * Confirm handler of a full-screen delete dialog on the order detail screen: it passes the
 * captured order to deleteOrder and closes the dialog.
 */
package com.dortevel.daojia.activity;

import android.view.View;

import com.dortevel.daojia.base.OrderBean;
import com.dortevel.daojia.widget.FullScreenPopupWindow;

class DeleteActionClickListener implements View.OnClickListener
{
	final OrderDetailActivity activity;

	private final FullScreenPopupWindow dialog;

	private final OrderBean order;

	/**
	 * order and dialog are fixed at construction, so one listener serves only one order.
	 */
	DeleteActionClickListener(OrderDetailActivity activity, final OrderBean order,
			final FullScreenPopupWindow dialog)
	{
		this.activity = activity;
		this.order = order;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		// The delete is requested first; the dialog is then closed if still showing.
		activity.deleteOrder(order);
		if (dialog != null && dialog.isShowing())
		{
			dialog.dismiss();
		}
	}

}
