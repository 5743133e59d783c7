/*
 * Shows the address form's dialog centred over the activity's title view on click.
 */
package com.dortevel.daojia.activity;

import android.view.Gravity;
import android.view.View;

class AddAddressPopupShowListener implements View.OnClickListener {
    final AddAddressActivity activity;

    AddAddressPopupShowListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If the dialog is already open, it is dismissed first, so showAtLocation always starts
        // from a closed window.
        if (activity.dialog != null && activity.dialog.isShowing()) {
            activity.dialog.dismiss();
        }
        activity.dialog.showAtLocation(activity.titleView, Gravity.CENTER, 0, 0);
    }
}
