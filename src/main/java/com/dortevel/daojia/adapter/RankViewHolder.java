/*
 * Caches a rank row's label view and its adapter.
 */
package com.dortevel.daojia.adapter;

import android.widget.TextView;

class RankViewHolder {
	public TextView label;
	final RankListAdapter adapter;

	RankViewHolder(RankListAdapter owner) {
		adapter = owner;
	}

}
