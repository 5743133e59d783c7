/*
 * Keeps the given list itself, so later changes to it show through; each item's text is its
 * getCityName value.
 */
package com.dortevel.daojia.widget.wheel;

import com.dortevel.daojia.base.RegionBean;

import java.util.ArrayList;

/**
 * Gives a wheel the names of a region list.
 */
public class WheelAdapter {
	private final ArrayList<RegionBean> items;

	public WheelAdapter(ArrayList<RegionBean> items) {
		this.items = items;
	}

	public int getItemsCount() {
		return items.size();
	}

	public String getItem(int index) {
		return items.get(index).getCityName();
	}
}
