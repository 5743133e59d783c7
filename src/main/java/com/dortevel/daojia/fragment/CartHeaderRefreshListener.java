package com.dortevel.daojia.fragment;

import com.dortevel.daojia.widget.PullToRefreshView;
import com.dortevel.daojia.widget.OnHeaderRefreshListener;

class CartHeaderRefreshListener implements OnHeaderRefreshListener {
	final CartFragment owner;

	CartHeaderRefreshListener(final CartFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh(final PullToRefreshView view) {
		owner.loadCartList();
	}
}
