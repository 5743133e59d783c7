/*
 * Opens the shipping address list for a result, with for_result set to true in the bundle. The
 * chosen address comes back to the order screen under request code 14.
 */
package com.dortevel.daojia.activity;

import android.os.Bundle;
import android.view.View;

import com.dortevel.daojia.R;
import com.dortevel.daojia.utils.ActivityNavigator;

class ConfirmOrderAddressClickListener implements View.OnClickListener {
    final ConfirmOrderActivity activity;

    ConfirmOrderAddressClickListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(activity.getString(R.string.for_result), true);
        ActivityNavigator.startActivityForResult(activity, ShippingAddressActivity.class, bundle, 14);
    }
}
