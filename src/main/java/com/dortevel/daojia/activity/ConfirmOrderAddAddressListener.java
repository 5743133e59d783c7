/*
 * Click handler on the order confirmation screen that opens AddAddressActivity for a result, with
 * a true flag under the from_activity string key.
 */
package com.dortevel.daojia.activity;

import android.os.Bundle;
import android.view.View;

import com.dortevel.daojia.R;
import com.dortevel.daojia.utils.ActivityNavigator;

class ConfirmOrderAddAddressListener implements View.OnClickListener {

    private final ConfirmOrderActivity activity;

    ConfirmOrderAddAddressListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // The popup is closed first so it does not stay over the next screen.
        if (activity.popup != null && activity.popup.isShowing()) {
            activity.popup.dismiss();
        }
        Bundle arguments = new Bundle();
        // The key is the resource string's text, so AddAddressActivity must read the flag with the
        // same resource, or it sees no flag.
        arguments.putBoolean(activity.getString(R.string.from_activity), true);
        // Request code 14 must match what the result handler checks.
        ActivityNavigator.startActivityForResult(activity, AddAddressActivity.class, arguments, 14);
    }
}
