/*
 * Handles a pull on the header of the points list by asking MyIntegralActivity to load again,
 * replacing the list rather than appending to it.
 */
package com.dortevel.daojia.activity;

import com.dortevel.daojia.widget.OnHeaderRefreshListener;
import com.dortevel.daojia.widget.PullToRefreshView;

class IntegralRefreshListener implements OnHeaderRefreshListener {

	final MyIntegralActivity activity;

	IntegralRefreshListener(MyIntegralActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshView view) {

		// reload every page loaded so far as one request
		int size = activity.page * Integer.parseInt("10");
		// With page 3, this asks for page 1 with a page size of 30.
		String pageSize = String.valueOf(size);
		activity.loadRecords(false, 1, pageSize);

	}

}
