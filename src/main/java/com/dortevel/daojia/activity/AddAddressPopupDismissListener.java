/*
 * Closes the address form's dialog on click. The null and showing checks make a tap do nothing
 * when no dialog is open.
 */
package com.dortevel.daojia.activity;

import android.view.View;

class AddAddressPopupDismissListener implements View.OnClickListener {
    final AddAddressActivity activity;

    AddAddressPopupDismissListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.dialog != null && activity.dialog.isShowing()) {
            activity.dialog.dismiss();
        }
    }
}
