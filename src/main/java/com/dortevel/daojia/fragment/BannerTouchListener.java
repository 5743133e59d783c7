/*
 * Handles touches on the banner pager. It pauses auto-scroll while a finger is down, treats a
 * release within 10 px of the press point on both axes as a tap that opens the tapped banner's
 * target, and resumes auto-scroll 1000 ms after release or cancel. Press and current coordinates
 * are kept in HomeFragment fields. Returning false leaves the event to the pager, so swiping still
 * works.
 */
package com.dortevel.daojia.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.dortevel.daojia.R;
import com.dortevel.daojia.activity.GoodsDetailActivity;
import com.dortevel.daojia.activity.WebViewActivity;
import com.dortevel.daojia.base.Ad;
import com.dortevel.daojia.utils.ActivityNavigator;

class BannerTouchListener implements View.OnTouchListener {
    final HomeFragment fragment;

    BannerTouchListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event updates the current point, so on ACTION_UP it holds the release position.
        this.fragment.currentX = event.getX();
        this.fragment.currentY = event.getY();
        Bundle bundle;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Removes the pending auto-scroll so the pager does not move under the finger.
                this.fragment.handler.removeCallbacks(this.fragment.autoScrollTask);
                this.fragment.downX = event.getX();
                this.fragment.downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Tap test: a press at (100, 40) released at (106, 45) moves 6 and 5 px, both
                // under 10, so it is a tap; a 12 px swipe on either axis is not.
                if (Math.abs(this.fragment.currentX - this.fragment.downX) < 10.0f && Math.abs(this.fragment.currentY - this.fragment.downY) < 10.0f) {
                    // Page p shows banner p-1 because page 0 holds the leading copy.
                    int position = this.fragment.bannerPager.getCurrentItem() - 1;
                    // 轮播图为空或位置越界时不跳转
                    if (this.fragment.banners != null && position >= 0 && position < this.fragment.banners.size()) {
                        // A "goods" ad passes its target as the id to GoodsDetailActivity; a "url"
                        // ad passes its title and target URL with index "banner_url" to
                        // WebViewActivity; any other type opens nothing.
                        if ("goods".equals(((Ad) this.fragment.banners.get(position)).getType())) {
                            bundle = new Bundle();
                            bundle.putString(this.fragment.getString(R.string.intent_key_id), ((Ad) this.fragment.banners.get(position)).getTarget());
                            ActivityNavigator.startActivityWithBundle(this.fragment.getActivity(), GoodsDetailActivity.class, bundle);
                        } else if ("url".equals(((Ad) this.fragment.banners.get(position)).getType())) {
                            bundle = new Bundle();
                            bundle.putString(this.fragment.getString(R.string.intent_key_index), "banner_url");
                            bundle.putString(this.fragment.getString(R.string.intent_key_title), ((Ad) this.fragment.banners.get(position)).getTitle());
                            bundle.putString(this.fragment.getString(R.string.intent_key_url), ((Ad) this.fragment.banners.get(position)).getTarget());
                            ActivityNavigator.startActivityWithBundle(this.fragment.getActivity(), WebViewActivity.class, bundle);
                        }
                    }
                }
                // Resumes whether or not the touch was a tap, after 1000 ms instead of the usual
                // 2000.
                this.fragment.handler.postDelayed(this.fragment.autoScrollTask, 1000);
                break;
            case MotionEvent.ACTION_CANCEL:
                // ACTION_CANCEL (e.g. the parent scroll view took the drag) resumes auto-scroll too.
                this.fragment.handler.postDelayed(this.fragment.autoScrollTask, 1000);
                break;
        }
        return false;
    }
}
