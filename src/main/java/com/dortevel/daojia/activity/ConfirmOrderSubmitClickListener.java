package com.dortevel.daojia.activity;

import android.view.View;

class ConfirmOrderSubmitClickListener implements View.OnClickListener {
    final ConfirmOrderActivity activity;

    ConfirmOrderSubmitClickListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * Reads address, agreeCouponUse and cartItems at tap time, so address must already be set.
     */
    @Override
    public void onClick(View v) {
        // 提交订单
        activity.submitOrder(activity.address.getId(), activity.agreeCouponUse, activity.cartItems);
    }
}
