/*
 * Reacts to a page change in the share dialog's pager. It records the page in
 * ShareDialog.currentPage, builds a new IconTextAdapter over that page's slice of up to 12 names
 * and icons, and attaches it to the page's GridView together with the shared click listener. It
 * then moves the focused indicator dot. Scroll callbacks are ignored.
 */
package com.dortevel.daojia.utils;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.dortevel.daojia.R;
import com.dortevel.daojia.adapter.IconTextAdapter;

class ShareDialogPageListener implements ViewPager.OnPageChangeListener {
	
	final ShareDialog shareDialog;
	
	ShareDialogPageListener(ShareDialog shareDialog) {
		this.shareDialog = shareDialog;
	}
	
	@Override
	public void onPageSelected(int position) {
		// Set first, so that clicks on the new page map to the right items through the currentPage
		// × 12 offset.
		shareDialog.currentPage = position;
		GridView gridView = (GridView) ((View) shareDialog.pageViews.get(position))
				.findViewById(R.id.share_dialog_gridview);
		if (!shareDialog.shareNames.isEmpty()) {
			// A full page is used when enough items remain; otherwise the slice runs to the end.
			// For example, with 20 items page 1 takes items 12 to 19, which is 8 entries.
			if (shareDialog.shareNames.size() >= (position + 1) * 12) {
				shareDialog.gridAdapter = new IconTextAdapter(shareDialog.context, shareDialog.shareNames
						.subList(position * 12, (position + 1) * 12), shareDialog.shareIcons.subList(
						position * 12,
						(position + 1) * 12));
			}
			else {
				shareDialog.gridAdapter = new IconTextAdapter(shareDialog.context,
						shareDialog.shareNames.subList(position * 12,
						shareDialog.shareNames.size()),
						shareDialog.shareIcons.subList(position * 12,
						shareDialog.shareNames.size()));
			}
			gridView.setAdapter(shareDialog.gridAdapter);
			shareDialog.gridAdapter.notifyDataSetChanged();
		}
		// The listener is attached even when there are no items, so every page grid shares one
		// click handler.
		gridView.setOnItemClickListener(shareDialog.itemClickListener);
		shareDialog.updatePageIndicator(position);
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

}
