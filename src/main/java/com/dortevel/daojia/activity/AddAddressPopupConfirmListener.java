/*
 * Confirms the delete prompt on the address form. It deletes the address, then dismisses the
 * activity's shared dialog.
 */
package com.dortevel.daojia.activity;

import android.view.View;

class AddAddressPopupConfirmListener implements View.OnClickListener {
    final AddAddressActivity activity;

    AddAddressPopupConfirmListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteAddress();
        activity.dialog.dismiss();
    }
}
