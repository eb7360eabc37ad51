/*
 * Feeds a ViewPager from a fixed list of fragments. getItem returns the fragment at the page index
 * and getCount is the list size, so the list's order sets the page order.
 */
package com.tortenex.gamecenter.view.trading.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MyGamesPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    protected MyGamesPagerAdapter() {
        super(null);
    }

    public MyGamesPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }
}
