/*
 * Pager adapter over a fixed list of ready-made views, adding each page's view to the pager when
 * the page is created and removing it when the page is destroyed. The view itself is the page key,
 * so isViewFromObject compares by identity.
 */
package com.dortevel.daojia.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

    public ViewPagerAdapter(ArrayList arraylist) {
        views = arraylist;
    }

    @Override
    public Object instantiateItem(View view, int i) {
        ((ViewPager)view).addView((View)views.get(i));
        // Returning the view itself is what lets isViewFromObject match it to its page.
        return views.get(i);
    }

    // takes the page's view out of the pager
    @Override
    public void destroyItem(ViewGroup viewgroup, int i, Object obj) {
        ((ViewPager)viewgroup).removeView((View)views.get(i));
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup viewgroup, int i, Object obj) {
        super.setPrimaryItem(viewgroup, i, obj);
    }

    private ArrayList views;
}
