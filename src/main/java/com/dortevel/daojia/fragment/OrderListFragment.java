/*
 * Shows one pull-to-refresh list of orders, fetched in pages of ten. orderType comes from the
 * "type" argument and is handed to the adapter. pageNo counts the pages fetched so far, so a
 * reload can ask for all of them at once as page 1. Loading runs through OrderListLoadTask, which
 * fills orders and passes it to the adapter.
 */
package com.dortevel.daojia.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.adapter.OrderListAdapter;
import com.dortevel.daojia.executor.TaskExecutor;
import com.dortevel.daojia.widget.pullview.PullToRefreshListView;

import java.util.ArrayList;

public class OrderListFragment extends BaseFragment {

	String orderType;

	private boolean loading = false;
	PullToRefreshListView listView;
	OrderListAdapter orderAdapter;
	ArrayList orders;
	/**
	 * Starts at 1 and is raised only by the pull-up listener. The reload size is pageNo * 10, so
	 * after two pull-ups a reload asks for 30 rows.
	 */
	int pageNo = 1;


	public OrderListFragment() {
		super();
	}

	@Override
	protected View createView() {
		System.out.println("OrderActionActivity===========>getViews");
		rootView = View.inflate(getActivity(), R.layout.fragment_order_list,
				null);
		return rootView;
	}

	@Override
	protected void bindViews() {
		System.out.println("OrderActionActivity===========>findViews");
		listView = (PullToRefreshListView) rootView
				.findViewById(R.id.orderList_listView);
	}

	@Override
	protected void bindListeners() {
		// The item listener and the adapter go on the inner ListView rather than the
		// pull-to-refresh wrapper.
		ListView lt = (ListView) listView.getRefreshableView();
		lt.setOnItemClickListener(new OrderItemClickListener(this));
		listView.setOnRefreshListener(new OrderRefreshListener(this));
	}

	@Override
	protected void initData() {
		System.out.println("OrderActionActivity===========>init");

		orders = new ArrayList();
		orderAdapter = new OrderListAdapter(getActivity(), orders, orderType);
		((ListView) listView.getRefreshableView()).setAdapter(orderAdapter);

	}

	@Override
	public void initState() {
		System.out.println("OrderActionActivity===========>initGetData");
	}

	/**
	 * pageNum ends up in the task's orderType field as the row count to fetch. refresh makes the
	 * task skip incoming rows it already holds.
	 */
	public void loadOrders(final boolean refresh, final int pageType,
			final String pageNum, final String userToken) {
		TaskExecutor.executeDataTask(new OrderListLoadTask(this, pageType, pageNum,
				userToken, refresh));
	}

	public void readArguments(Bundle bundle) {
		System.out.println("OrderActionActivity===========>setArguments");
		// A null bundle leaves orderType unchanged.
		if (null != bundle) {
			try {
				orderType = bundle.getString("type");
			} catch (NullPointerException e) {
				orderType = "";
			}
		}
	}

	public void loadOrderList(final String userToken) {
		// Reloads the rows shown so far as page 1, as the pull-down does.
		loadOrders(false, 1, "" + pageNo * 10, userToken);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		if (isAdded() && isVisibleToUser && !loading
				&& this.getActivity() == null) {
			loading = true;
		}
		super.setUserVisibleHint(isVisibleToUser);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		System.out.println("OrderActionActivity===========>onActivityCreated");
		this.setUserVisibleHint(true);
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Runs on every resume, so coming back from a detail screen reloads the rows shown so far.
	 */
	@Override
	public void onResume() {
		System.out.println("OrderActionActivity===========>onResume");
		loadOrderList(orderType);
		super.onResume();
	}

}
