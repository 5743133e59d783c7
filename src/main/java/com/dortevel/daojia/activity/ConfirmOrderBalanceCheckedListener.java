package com.dortevel.daojia.activity;

import android.widget.CompoundButton;

import com.dortevel.daojia.utils.PriceTextUtils;

class ConfirmOrderBalanceCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ConfirmOrderActivity activity;

    ConfirmOrderBalanceCheckedListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // agreeCouponUse is what submitOrder receives: 1 when this box is checked, 0 when it is
            // not.
            activity.agreeCouponUse = 1;
            double total = Double.parseDouble(activity.order.getPrice());
            double assets = Double.parseDouble(activity.order.getAssetsMoney());
            // Example: price "100.00" and assets "30.50" show "69.50". Both strings must parse, or
            // parseDouble throws.
            double actualPrice = total - assets;

            activity.payPriceText.setText(PriceTextUtils.formatPrice(activity, actualPrice + "", 24));
        } else {
            activity.agreeCouponUse = 0;
            activity.payPriceText.setText(PriceTextUtils.formatPrice(activity, activity.order.getPrice(), 24));
        }
    }
}
