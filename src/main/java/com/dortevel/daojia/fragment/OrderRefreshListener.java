/*
 * A pull-down reloads every row fetched so far as page 1, so pageNo 3 asks for 30 rows. A pull-up
 * advances pageNo and fetches that page of 10 with duplicate skipping on.
 */
package com.dortevel.daojia.fragment;

import com.dortevel.daojia.widget.pullview.OnRefreshListener;

class OrderRefreshListener implements OnRefreshListener {
	final OrderListFragment owner;

	OrderRefreshListener(final OrderListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onPullDownToRefresh() {
		final String pageSize = ""
				+ owner.pageNo * Integer.parseInt("10");
		owner.loadOrders(false, 1, pageSize, owner.orderType);
	}

	@Override
	public void onPullUpToRefresh() {
		owner.pageNo++;
		owner.loadOrders(true, owner.pageNo, "10",
				owner.orderType);
	}
}
