/*
 * Click handler that closes the given full-screen popup when it exists and is showing; the order
 * adapter is only stored.
 */
package com.dortevel.daojia.adapter;

import android.view.View;

import com.dortevel.daojia.widget.FullScreenPopupWindow;

class DismissDialogListener implements android.view.View.OnClickListener {
    final OrderListAdapter adapter;
    /**
     * Null is allowed, and the click is then ignored.
     */
    private final FullScreenPopupWindow dialog;

    DismissDialogListener(OrderListAdapter orderlistadapter, FullScreenPopupWindow fullscreenpopupwindow) {
        adapter = orderlistadapter;
        dialog = fullscreenpopupwindow;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
}
