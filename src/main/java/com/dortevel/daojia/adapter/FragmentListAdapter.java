/*
 * Pager adapter that serves fragments from a list supplied by the caller, with one page per entry.
 */
package com.dortevel.daojia.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {

    public FragmentListAdapter(FragmentManager fragmentmanager, List list) {
        super(fragmentmanager);
        fragments = list;
        manager = fragmentmanager;
    }

    // POSITION_NONE, so pages are rebuilt whenever the data changes
    @Override
    public int getItemPosition(Object obj) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int i) {
        // The modulo wraps the index into the list, so 5 with 3 fragments gives 2, and an in-range
        // index is unchanged.
        return (Fragment)fragments.get(i % fragments.size());
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * The list is stored as given and not copied, so later changes to it reach the pager.
     */
    private List fragments;
    private FragmentManager manager;
}
