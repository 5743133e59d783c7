/*
 * Click handler that closes the given full-screen popup, and does nothing when the popup is null
 * or no longer showing.
 */
package com.dortevel.daojia.adapter;

import android.view.View;

import com.dortevel.daojia.widget.FullScreenPopupWindow;

class CloseDialogListener implements android.view.View.OnClickListener {
    final OrderListAdapter adapter;
    /**
     * May be null, in which case a click is ignored.
     */
    private final FullScreenPopupWindow dialog;

    CloseDialogListener(OrderListAdapter orderlistadapter, FullScreenPopupWindow fullscreenpopupwindow) {
        adapter = orderlistadapter;
        dialog = fullscreenpopupwindow;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
}
