/*
 * Stores the quantity chosen on the goods detail screen in defaultQuantity, which the add-to-cart
 * and buy-now buttons submit.
 */
package com.dortevel.daojia.activity;

import android.widget.ImageView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.widget.OnQuantityChangeListener;

class QuantityChangeListener implements OnQuantityChangeListener {
    final GoodsDetailActivity activity;

    QuantityChangeListener(final GoodsDetailActivity activity) {
        this.activity = activity;
    }

    public void onQuantityChanged(final ImageView imageView, String quantity) {
        // Integer.valueOf throws NumberFormatException on non-numeric text. At 1, the field is
        // reset to "1" and the reduce button shows its unselected image to mark the minimum.
        if (Integer.valueOf(quantity) == 1) {
            quantity = "1";
            this.activity.quantityEdit.setText("1");
            imageView.setImageResource(R.drawable.btn_reduce_unselect);
        }
        this.activity.defaultQuantity = quantity;
    }
}
