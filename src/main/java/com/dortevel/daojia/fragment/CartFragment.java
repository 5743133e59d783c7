/*
 * Shows the signed-in user's cart with a recommendation grid, tracks which rows are selected and
 * keeps the total price and count labels in step with that selection. Its fields are
 * package-visible because the listeners, the handler and the tasks in this package read and change
 * them directly. bindViews finds the views, bindListeners wires them and initData builds the lists
 * and adapters. Row events reach the handler, which calls the refresh methods; their server tasks
 * rewrite the labels, and the two text watchers react to the new text.
 */
package com.dortevel.daojia.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.TApplication;
import com.dortevel.daojia.adapter.GoodsGridAdapter;
import com.dortevel.daojia.adapter.GoodsListAdapter;
import com.dortevel.daojia.base.CartGoodsBean;
import com.dortevel.daojia.executor.TaskExecutor;
import com.dortevel.daojia.widget.AutoSizeGridView;
import com.dortevel.daojia.widget.AutoSizeListView;
import com.dortevel.daojia.widget.PullToRefreshView;
import com.dortevel.daojia.widget.TitleView;

import java.util.ArrayList;

public class CartFragment extends BaseFragment {
	TitleView titleView;
	PullToRefreshView refreshView;
	AutoSizeListView listView;
	RelativeLayout emptyView;
	private Button shopButton;
	private AutoSizeGridView recommendGrid;
	LinearLayout selectAllLayout;
	CheckBox selectAllBox;
	TextView totalPriceText;
	Button submitButton;
	RelativeLayout contentLayout;
	/**
	 * Ids of the checked cart rows, created in initData and changed in place by the handler, the
	 * tasks and select-all. It must hold no duplicates, because its size is compared with
	 * cartItems to decide whether every row is selected.
	 */
	public ArrayList selectedIds;

	/**
	 * Flips the select-all box and makes every row match it. Unchecking clears the ids and writes
	 * zero into both labels without a request. Checking rebuilds the ids from every row and asks
	 * the server for new totals. Both branches redraw the list in browse mode.
	 */
	final void toggleSelectAll() {
		if (selectAllBox.isChecked()) {
			selectAllBox.setChecked(false);

			if (selectedIds != null && selectedIds.size() > 0) {
				selectedIds.clear();
			}

			for (CartGoodsBean bean : (ArrayList<CartGoodsBean>) cartItems) {
				bean.setChecked(false);
			}
			cartAdapter.updateGoods(cartItems, false);

			// Reset price and count
			totalPriceText.setText(String.format(getActivity().getString(
					R.string.cart_totalPrice), "0.00"));
			submitButton.setText(String.format(getActivity().getString(
					R.string.cart_submitBtn), "0"));
		} else {
			selectAllBox.setChecked(true);

			// Clearing before the loop keeps ids from being added twice when some rows were
			// already selected.
			if (selectedIds != null && selectedIds.size() > 0) {
				selectedIds.clear();
			}

			for (CartGoodsBean bean : (ArrayList<CartGoodsBean>) cartItems) {
				bean.setChecked(true);
				// This relies on initData having created selectedIds, because the null test above
				// guards only the clear.
				selectedIds.add(bean.getId());
			}
			cartAdapter.updateGoods(cartItems, false);

			// Calculate price again
			refreshPriceForList(selectedIds);
		}
	}

	/**
	 * Raw lists; cartItems holds CartGoodsBean rows and is walked with that cast by select-all and
	 * by the handler.
	 */
	ArrayList cartItems;
	ArrayList recommendItems;
	GoodsListAdapter cartAdapter;
	GoodsGridAdapter recommendAdapter;

	/**
	 * True while the list is in edit mode. It is flipped by CartEditClickListener.
	 */
	boolean editing = false;

	public CartFragment() {
		super();
	}

	final void loadCartList() {
		TaskExecutor.executeDataTask(new CartListTask(this));
	}

	private void loadRecommend() {
		TaskExecutor.executeDataTask(new GuessLikeTask(this));
	}

	/**
	 * Starts CartPriceTask for one row. That task calls the delete-cart API for the row and then
	 * drops it from cartItems and selectedIds.
	 */
	void refreshPriceForItem(final CartGoodsBean goodsBean,
			final ArrayList selectedItems) {
		final String message = getActivity().getString(R.string.loading);
		TaskExecutor.executeTask(new CartPriceTask(this, getActivity(), message, false,
				goodsBean, selectedItems));
	}

	/**
	 * Starts CartRangePriceTask, which sends quantity num for goodsId along with the current
	 * selection and shows the returned totals.
	 */
	void refreshPriceForRange(final String goodsId, final String num,
			final ArrayList selectedItems) {
		final String message = getActivity().getString(R.string.loading);
		final CartRangePriceTask cartRangePriceTask = new CartRangePriceTask(
				this, getActivity(), message, false, goodsId, num, selectedItems);
		TaskExecutor.executeTask(cartRangePriceTask);
	}

	void refreshPriceForList(final ArrayList selectedItems) {
		final String message = getActivity().getString(R.string.loading);
		final CartSummaryTask cartSummaryTask = new CartSummaryTask(this,
				getActivity(), message, false, selectedItems);
		TaskExecutor.executeTask(cartSummaryTask);
	}

	/**
	 * This handler is given to the list adapter in initData. CartHandler turns message codes 110,
	 * 111 and 112 into selection changes and the refresh calls above.
	 */
	private Handler handler = new CartHandler(this);

	@Override
	protected View createView() {
		rootView = View.inflate(getActivity(), R.layout.fragment_cart_layout,
				null);
		return rootView;
	}

	@Override
	protected void bindViews() {

		titleView = (TitleView) rootView.findViewById(R.id.cart_titleView);
		refreshView = (PullToRefreshView) rootView
				.findViewById(R.id.cart_listRefreshView);
		listView = (AutoSizeListView) rootView
				.findViewById(R.id.cart_listView);
		emptyView = (RelativeLayout) rootView
				.findViewById(R.id.cart_emptyLayout);
		shopButton = (Button) rootView.findViewById(R.id.cart_shopBtn);
		recommendGrid = (AutoSizeGridView) rootView
				.findViewById(R.id.cart_gridView);
		selectAllLayout = (LinearLayout) rootView
				.findViewById(R.id.cart_selectAllLayout);
		selectAllBox = (CheckBox) rootView
				.findViewById(R.id.cart_selectAllBox);
		totalPriceText = (TextView) rootView
				.findViewById(R.id.cart_totalPriceText);
		submitButton = (Button) rootView
				.findViewById(R.id.cart_submitBtn);
		contentLayout = (RelativeLayout) rootView
				.findViewById(R.id.cart_contentLayout);

		refreshView.setIsPullUp(false);
	}

	/**
	 * One listener serves the shop, select-all and submit views and tells them apart by view id.
	 */
	private View.OnClickListener clickListener = new CartClickListener(this);

	@Override
	protected void bindListeners() {

		titleView.setRightTextButton(CartFragment.this.getActivity().getString(
				R.string.cart_rightEdit), new CartEditClickListener(this));
		refreshView.setOnHeaderRefreshListener(new CartHeaderRefreshListener(
				this));
		shopButton.setOnClickListener(clickListener);
		selectAllLayout.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);

		// The watchers run on every rewrite of a label, whether it comes from select-all, the
		// handler or a price task.
		totalPriceText.addTextChangedListener(new PriceTextWatcher(this));
		submitButton.addTextChangedListener(new CountTextWatcher(this));

	}

	@Override
	protected void initData() {
		titleView.setTitle(getActivity().getString(R.string.mainBottom));
		// The lists must exist before the adapters are built over them.
		selectedIds = new ArrayList();
		cartItems = new ArrayList();
		recommendItems = new ArrayList();
		cartAdapter = new GoodsListAdapter(getActivity(), cartItems, false,
				handler);
		listView.setAdapter(cartAdapter);

		recommendAdapter = new GoodsGridAdapter(getActivity(), recommendItems);
		recommendGrid.setAdapter(recommendAdapter);

	}

	@Override
	public void initState() {

	}

	@Override
	public void onResume() {
		// Without a user or token, the empty layout is shown and no request is sent. Otherwise the
		// cart and recommendations are fetched again on every resume.
		if (TApplication.currentUser == null
				|| TextUtils.isEmpty(TApplication.currentUser.getUserToken())) {
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			contentLayout.setVisibility(View.GONE);
		} else {
			loadCartList();
			loadRecommend();
		}
		super.onResume();
	}


}
