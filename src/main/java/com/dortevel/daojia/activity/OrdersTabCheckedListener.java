/*
 * Moves MyOrdersActivity's ViewPager to the page whose index equals the checked tab's id, so tab
 * ids must be page positions; OrdersPageChangeListener handles the reverse direction.
 */
package com.dortevel.daojia.activity;

import android.widget.RadioGroup;

class OrdersTabCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final MyOrdersActivity activity;

	OrdersTabCheckedListener(MyOrdersActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		group.check(checkedId);
		activity.viewPager.setCurrentItem(checkedId);
	}

}
