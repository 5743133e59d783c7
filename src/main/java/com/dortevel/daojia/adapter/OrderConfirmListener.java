package com.dortevel.daojia.adapter;

import android.view.View;

import com.dortevel.daojia.base.OrderBean;
import com.dortevel.daojia.widget.FullScreenPopupWindow;

/**
 * 弹窗的确认按钮被点击
 */
class OrderConfirmListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	private final OrderBean order;
	private final FullScreenPopupWindow dialog;
	OrderConfirmListener(OrderListAdapter a, OrderBean o, FullScreenPopupWindow d) {
		adapter = a;
		order = o;
		dialog = d;
	}
	@Override
	public void onClick(View arg0) {
		// The delete request is queued first. The popup is then closed, but only while it is still
		// showing.
		adapter.deleteOrder(order);
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

}
