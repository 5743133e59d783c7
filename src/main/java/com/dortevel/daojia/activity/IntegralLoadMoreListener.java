package com.dortevel.daojia.activity;

import com.dortevel.daojia.widget.OnFooterRefreshListener;
import com.dortevel.daojia.widget.PullToRefreshView;

class IntegralLoadMoreListener implements OnFooterRefreshListener {

	final MyIntegralActivity activity;

	IntegralLoadMoreListener(MyIntegralActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshView view) {

		// Set as the view's footer listener: pulling the footer moves to the next page of ten and
		// appends it to the list.
		activity.page++;
		activity.loadRecords(true, activity.page, "10");
	}

}
