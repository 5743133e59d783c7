/*
 * Tracks the selected guide page and where each drag starts. When a drag that began on the last
 * page settles there, MainActivity opens and the guide finishes.
 */
package com.dortevel.daojia.activity;

import android.support.v4.view.ViewPager;

import com.dortevel.daojia.utils.ActivityNavigator;

/**
 * A swipe past the last guide page goes on to the main screen.
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
	final GuidePagesActivity activity;
	private int position;
	private boolean draggedOnLastPage;

	GuidePageChangeListener(GuidePagesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		this.position = position;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_DRAGGING) {
			// Recorded when a drag starts, so reaching the last page does not count. With 4
			// images: a swipe from 2 to 3 stores false, and the next drag on 3 stores true.
			draggedOnLastPage = position == activity.guideImageResIds.length - 1;
		} else if (state == ViewPager.SCROLL_STATE_IDLE && draggedOnLastPage
				&& position == activity.guideImageResIds.length - 1) {
			ActivityNavigator.startActivityAndFinish(activity, MainActivity.class);
		}
	}
}
