/*
 * Opens order details for a tapped row, passing the order's id under the resultBean key and the
 * tapped position under resultId.
 */
package com.dortevel.daojia.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.activity.OrderDetailActivity;
import com.dortevel.daojia.base.OrderBean;
import com.dortevel.daojia.utils.ActivityNavigator;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
	final OrderListFragment owner;

	OrderItemClickListener(final OrderListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		final Bundle bundle = new Bundle();
		// position indexes owner.orders directly, so that list must hold the same rows in the same
		// order as the adapter shows.
		bundle.putString(owner.getActivity().getString(R.string.resultBean),
				((OrderBean) this.owner.orders.get(position)).getId());
		bundle.putInt(owner.getActivity().getString(R.string.resultId),
				position);
		ActivityNavigator.startActivityWithBundle(owner.getActivity(),
				OrderDetailActivity.class, bundle);
	}
}
