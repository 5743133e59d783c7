/*
 * Keeps the tab row of MyOrdersActivity in step with its ViewPager. When a page is selected, it
 * checks the tab at the same index, scrolls the tab strip, and asks that page's OrderListFragment
 * to load orders for the tab's status. Tab ids must equal page positions, because check is called
 * with the position.
 */
package com.dortevel.daojia.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.dortevel.daojia.base.MessageBean;
import com.dortevel.daojia.fragment.OrderListFragment;
import com.dortevel.daojia.utils.DisplayUtils;

class OrdersPageChangeListener implements ViewPager.OnPageChangeListener {

	final MyOrdersActivity activity;

	OrdersPageChangeListener(MyOrdersActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		final RadioButton childAt = (RadioButton) activity.tabGroup
				.getChildAt(position);
		activity.tabGroup.check(position);

		// scroll so that the selected tab is centered on screen
		final int left = childAt.getLeft();
		final int width = childAt.getMeasuredWidth();
		final int displayWidth = DisplayUtils.getScreenWidth(activity);
		// With left 600, width 120 and a 720-pixel screen, 600 + 60 - 360 scrolls to 300.
		int mx = (left + width / 2 - displayWidth / 2);
		activity.scrollView.smoothScrollTo(mx, 0);

		// A page whose fragment slot is still null is skipped.
		Fragment fragment = (Fragment) activity.fragments.get(position);
		if (fragment != null) {
			((OrderListFragment) fragment).loadOrderList(((MessageBean) activity.tabItems.get(
					position)).getStatus());
		}

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

}
