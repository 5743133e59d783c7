/*
 * Click handler for a dialog's confirm button that asks the order adapter to cancel the bound
 * order, then closes the popup if it is still showing.
 */
package com.dortevel.daojia.adapter;

import android.view.View;

import com.dortevel.daojia.base.OrderBean;
import com.dortevel.daojia.widget.FullScreenPopupWindow;

class ConfirmDialogListener implements android.view.View.OnClickListener {
    final OrderListAdapter adapter;
    private final OrderBean order;
    private final FullScreenPopupWindow dialog;

    ConfirmDialogListener(OrderListAdapter orderlistadapter, OrderBean orderbean, FullScreenPopupWindow fullscreenpopupwindow) {
        adapter = orderlistadapter;
        order = orderbean;
        dialog = fullscreenpopupwindow;
    }

    @Override
    public void onClick(View view) {
        // The cancel is requested before the dismiss check, so it runs even when the dialog is
        // null or already hidden.
        adapter.cancelOrder(order);
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
}
