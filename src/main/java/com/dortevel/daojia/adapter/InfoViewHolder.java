/*
 * Caches the three text views of one asset record row.
 */
package com.dortevel.daojia.adapter;

import android.widget.TextView;

class InfoViewHolder {
	TextView nameView;
	TextView descView;
	TextView statusView;
	final InfoListAdapter adapter;

	InfoViewHolder(InfoListAdapter owner) {
		adapter = owner;
	}

}
