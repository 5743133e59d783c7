/*
 * Handles the save button. It validates with checkInput and calls updateAddress only when the
 * input passes.
 */
package com.dortevel.daojia.activity;

import android.view.View;

class AddAddressSaveClickListener implements View.OnClickListener {
    final AddAddressActivity activity;

    AddAddressSaveClickListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkInput()) {
            activity.updateAddress();
        }
    }
}
