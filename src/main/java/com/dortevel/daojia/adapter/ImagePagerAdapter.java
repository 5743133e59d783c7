/*
 * Pages through a list of ready-made Views, using each View itself as the page object, so
 * isViewFromObject is an identity check.
 */
package com.dortevel.daojia.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

    /**
     * Stored by reference, so the caller's list decides the page count. Every element must be a
     * View, or the casts below fail.
     */
    private ArrayList views;

    public ImagePagerAdapter(ArrayList views) {
        super();
        this.views = views;
    }

    @Override
    public Object instantiateItem(ViewGroup containers, int position) {
        View vPager = (View) views.get(position);
        // Detach the page first in case it is still attached to the container
        containers.removeView(vPager);
        containers.addView(vPager);
        return vPager;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        // Removes the same View the list holds at that position; the list keeps it, so
        // instantiateItem can add it again later.
        container.removeView((View) views.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public int getCount() {
        return views.size();
    }
}
