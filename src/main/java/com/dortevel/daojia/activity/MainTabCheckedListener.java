/*
 * Maps the main screen's bottom radio buttons to MainActivity.switchTab indexes: home is 0,
 * shopping cart is 1 and me is 2. AddToCartTask relies on index 1 meaning the cart. Unknown ids
 * are ignored.
 */
package com.dortevel.daojia.activity;

import android.widget.RadioGroup;

import com.dortevel.daojia.R;

class MainTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final MainActivity activity;

    MainTabCheckedListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
        switch (checkedId) {
            case R.id.rb_main_me: {
                this.activity.switchTab(2);
                break;
            }
            case R.id.rb_main_home: {
                this.activity.switchTab(0);
                break;
            }
            case R.id.rb_main_shopping_cart: {
                this.activity.switchTab(1);
                break;
            }
        }
    }
}
