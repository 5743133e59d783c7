/*
 * Handles the next button on the address form. It validates the input with checkInput and calls
 * saveAddress only when the input passes.
 */
package com.dortevel.daojia.activity;

import android.view.View;

class AddAddressNextClickListener implements View.OnClickListener {
    final AddAddressActivity activity;

    AddAddressNextClickListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkInput()) {
            activity.saveAddress();
        }
    }
}
